/*
 * Binds the native_admob_ad_full layout, rooted in a NativeAdView, to typed fields for its icon,
 * body, call-to-action button, headline, label, media view and content layout. inflate builds the
 * tree and passes its root to bind, which looks up the seven children in a fixed order and stops
 * at the first one missing. Only when all are found is the root cast and the binding built.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.casttochromecast.screenshare.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * View binding for native_admob_ad_full: the home screen's native ad, with its media view.
 */
public final class NativeAdmobAdFullBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adLabel;

  /**
   * Holds the MediaView found under R.id.ad_media; NativeAdmobAdMediumBinding has no such field.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final LinearLayout adUnitContent;

  private NativeAdmobAdFullBinding(@NonNull NativeAdView rootView,
      @NonNull ImageView adAppIcon,
      @NonNull TextView adBody,
      @NonNull Button adCallToAction,
      @NonNull TextView adHeadline,
      @NonNull TextView adLabel,
      @NonNull MediaView adMedia,
      @NonNull LinearLayout adUnitContent) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adLabel = adLabel;
    this.adMedia = adMedia;
    this.adUnitContent = adUnitContent;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdmobAdFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdmobAdFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds by hand so root is the inflated view; an attached inflate would
    // return the parent.
    View root = inflater.inflate(R.layout.native_admob_ad_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view must be a NativeAdView; otherwise the cast below throws.
   */
  @NonNull
  public static NativeAdmobAdFullBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in field order, so with both ad_body and ad_media absent the exception names
      // ad_body, the first one reached.
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_unit_content;
      LinearLayout adUnitContent = ViewBindings.findChildViewById(rootView, id);
      if (adUnitContent == null) {
        break missingId;
      }

      // The NativeAdView cast comes after every lookup, so a missing child is reported before a
      // wrong root type can throw.
      return new NativeAdmobAdFullBinding((NativeAdView) rootView, adAppIcon, adBody, adCallToAction, adHeadline, adLabel, adMedia, adUnitContent);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
