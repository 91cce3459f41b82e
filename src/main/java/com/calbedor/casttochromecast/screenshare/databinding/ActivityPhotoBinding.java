/*
 * Keeps one final reference per view of the photo screen and offers static entry points that
 * either inflate the layout or attach to a root that is already inflated. Each inflate overload
 * ends in ViewDataBinding.inflateInternal, and each bind overload ends in the base bind(component,
 * view, layoutId). The runtime, not this class, picks the concrete subclass to build. A subclass
 * must hand the views to the constructor in its parameter order.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.activity_photo: header and the all/album tabs over a pager.
 */
public abstract class ActivityPhotoBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnAlbum;

  @NonNull
  public final CardView btnAll;

  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnConnectDevice;

  @NonNull
  public final AppCompatImageView ivConnectDevice;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views after _localFieldCount are assigned by position only. Swapping two arguments of one
   * type, such as tvAlbum and tvAll, still compiles but wires each field to the other view.
   */
  protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnAlbum, CardView btnAll, RippleView btnBack, RippleView btnConnectDevice,
      AppCompatImageView ivConnectDevice, TextView tvAlbum, TextView tvAll, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlbum = btnAlbum;
    this.btnAll = btnAll;
    this.btnBack = btnBack;
    this.btnConnectDevice = btnConnectDevice;
    this.ivConnectDevice = ivConnectDevice;
    this.tvAlbum = tvAlbum;
    this.tvAll = tvAll;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters. The default component fills in the fourth argument.
   */
  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_photo, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself, for example as an activity's content view.
   */
  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_photo, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, null, false, component);
  }

  public static ActivityPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated R.layout.activity_photo.
   */
  @Deprecated
  public static ActivityPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the runtime must resolve the view to this layout's
    // binding.
    return (ActivityPhotoBinding)bind(component, view, R.layout.activity_photo);
  }
}
