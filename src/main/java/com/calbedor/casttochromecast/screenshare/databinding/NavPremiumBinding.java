/*
 * Holds a view binding (not data binding) for nav_premium: the root LinearLayout and a required
 * MaterialButton found by id. Inflate overloads build the view tree and pass it to bind, which
 * looks up the button, throws if it is missing and otherwise returns the instance. premiumLayout
 * refers to the same object as the root view.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.casttochromecast.screenshare.R;
import com.google.android.material.button.MaterialButton;

public final class NavPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton getPremiumButton;

  @NonNull
  public final LinearLayout premiumLayout;

  private NavPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton getPremiumButton, @NonNull LinearLayout premiumLayout) {
    this.rootView = rootView;
    this.getPremiumButton = getPremiumButton;
    this.premiumLayout = premiumLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still takes layout parameters from parent, and the view is
    // then added by hand; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.nav_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavPremiumBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the missing view's
    // id, so the code after the block can name it.
    missingId: {
      id = R.id.getPremiumButton;
      MaterialButton getPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumButton == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here instead
      // of the missing-view error.
      LinearLayout premiumLayout = (LinearLayout) rootView;

      return new NavPremiumBinding((LinearLayout) rootView, getPremiumButton, premiumLayout);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
