/*
 * Holds typed references to the twelve views of the activity_photo_show layout for data binding.
 * Every static inflate and bind entry point ends in the ViewDataBinding machinery keyed by
 * R.layout.activity_photo_show. That machinery returns an instance of a subclass, since this class
 * is abstract, and the subclass hands the views to the protected constructor. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that take one. The view fields are final and set once during construction, so callers
 * read them directly after inflation.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.smarteist.autoimageslider.SliderView;

public abstract class ActivityPhotoShowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnNext;

  @NonNull
  public final RippleView btnPlay;

  @NonNull
  public final RippleView btnPrevious;

  @NonNull
  public final RippleView btnStop;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final SliderView sliderView;

  /**
   * The view arguments are stored as given, so a subclass must pass them in exactly this parameter
   * order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityPhotoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, RippleView btnBack, RippleView btnNext, RippleView btnPlay,
      RippleView btnPrevious, RippleView btnStop, LinearLayout controlLayout,
      RelativeLayout headerLayout, TextView headerTitle, AppCompatImageView icPlay,
      RecyclerView rvPhoto, SliderView sliderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnStop = btnStop;
    this.controlLayout = controlLayout;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.icPlay = icPlay;
    this.rvPhoto = rvPhoto;
    this.sliderView = sliderView;
  }

  @NonNull
  public static ActivityPhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point; the overload below takes an explicit component instead of the
    // default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding for the inflated tree rather than root.
    return ViewDataBinding.<ActivityPhotoShowBinding>inflateInternal(inflater, R.layout.activity_photo_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the tree detached, so the root's XML layout params are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityPhotoShowBinding>inflateInternal(inflater, R.layout.activity_photo_show, null, false, component);
  }

  public static ActivityPhotoShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for view by this layout id, and the cast narrows its
    // ViewDataBinding result to this type.
    return (ActivityPhotoShowBinding)bind(component, view, R.layout.activity_photo_show);
  }
}
