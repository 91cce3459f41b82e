/*
 * Binds the item_website layout to typed fields without data binding's rebind state. inflate
 * builds the tree and hands its root to bind. bind looks up each required child by id and either
 * returns a new binding holding them or throws naming the first id it could not find. The root
 * itself serves as both rootView and itemRecentWebsite.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * View binding for item_website: holds the root and the views with ids.
 */
public final class ItemWebsiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemRecentWebsite;

  @NonNull
  public final AppCompatImageView ivLogoWebsite;

  @NonNull
  public final TextView tvWebsite;

  private ItemWebsiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRecentWebsite,
      @NonNull AppCompatImageView ivLogoWebsite,
      @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.itemRecentWebsite = itemRecentWebsite;
    this.ivLogoWebsite = ivLogoWebsite;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root pointing at the inflated view; an
    // attached inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebsiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemRecentWebsite = (LinearLayout) rootView;
      id = R.id.ivLogoWebsite;
      AppCompatImageView ivLogoWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoWebsite == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      return new ItemWebsiteBinding((LinearLayout) rootView, itemRecentWebsite, ivLogoWebsite, tvWebsite);
    }
    // id still holds the lookup that failed; with ivLogoWebsite found and tvWebsite missing, the
    // message names R.id.tvWebsite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
