/*
 * Declares typed handles for the fragment_photo layout's empty-state LinearLayout and its
 * RecyclerView. It also offers static factories that either inflate that layout or attach to a
 * view that already exists. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_photo, and each bind overload ends in the library's bind with the same id. The
 * shorter overloads only add DataBindingUtil.getDefaultComponent(). FragmentPhotoBindingImpl fills
 * both final fields through the protected constructor, so they are fixed for the life of each
 * instance.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.fragment_photo: the photo list and its empty-state layout.
 */
public abstract class FragmentPhotoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView rvPhoto;

  protected FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, RecyclerView rvPhoto) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    // FragmentPhotoBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.rvPhoto = rvPhoto;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root. When it is false, root, if given,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_photo, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_photo and builds the binding with the given component, which may
    // be null.
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same app-wide default component as the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_photo, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view is left unattached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, null, false, component);
  }

  public static FragmentPhotoBinding bind(@NonNull View view) {
    // The default component is the one set app-wide, and it may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated R.layout.fragment_photo.
   */
  @Deprecated
  public static FragmentPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view already carries a binding, the library returns that existing instance instead of
    // creating a new one.
    return (FragmentPhotoBinding)bind(component, view, R.layout.fragment_photo);
  }
}
