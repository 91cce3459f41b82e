/*
 * Declares the abstract data binding type for slider_photo_item, exposing its FrameLayout and
 * RoundedImageView as public final fields that the constructor sets once. Static inflate and bind
 * overloads supply DataBindingUtil's default component when none is given and forward to
 * deprecated overloads that take the component as Object. Those overloads call ViewDataBinding's
 * inflateInternal or bind with the layout id, and that call produces the concrete binding.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class SliderPhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RoundedImageView ivImageSlider;

  protected SliderPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RoundedImageView ivImageSlider) {
    // Both views arrive already resolved from the caller; the constructor does no lookup, so the
    // fields are exactly what was passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivImageSlider = ivImageSlider;
  }

  @NonNull
  public static SliderPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SliderPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SliderPhotoItemBinding>inflateInternal(inflater, R.layout.slider_photo_item, root, attachToRoot, component);
  }

  @NonNull
  public static SliderPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SliderPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view that has no parent layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<SliderPhotoItemBinding>inflateInternal(inflater, R.layout.slider_photo_item, null, false, component);
  }

  public static SliderPhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SliderPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding ViewDataBinding builds for view, and the result is cast to
    // this type.
    return (SliderPhotoItemBinding)bind(component, view, R.layout.slider_photo_item);
  }
}
