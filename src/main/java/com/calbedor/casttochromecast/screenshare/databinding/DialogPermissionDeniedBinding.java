/*
 * Gives typed access to the five child views of the dialog_permission_denied layout under a
 * ConstraintLayout root. Callers either inflate the layout, which builds the tree and passes its
 * root to bind, or call bind on a view they already hold. bind looks up each child by id in a
 * fixed order and builds the binding only when all five are present. Otherwise it stops at the
 * first missing one and throws a NullPointerException carrying that view's resource name.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.casttochromecast.screenshare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogPermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialCardView closeButton;

  @NonNull
  public final MaterialButton goToSettingButton;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView icon;

  private DialogPermissionDeniedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyText, @NonNull MaterialCardView closeButton,
      @NonNull MaterialButton goToSettingButton, @NonNull TextView headlineText,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.closeButton = closeButton;
    this.goToSettingButton = goToSettingButton;
    this.headlineText = headlineText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's top view, so bind gets the
    // right view; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDeniedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order decides which id is reported. If both bodyText and icon were absent, only
    // bodyText would be named, since the block is left at the first null.
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialCardView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.goToSettingButton;
      MaterialButton goToSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingButton == null) {
        break missingId;
      }

      id = R.id.headlineText;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogPermissionDeniedBinding((ConstraintLayout) rootView, bodyText, closeButton,
          goToSettingButton, headlineText, icon);
    }
    // getResourceName turns the numeric id into its full name for the message and runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
