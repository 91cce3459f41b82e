/*
 * Declares the typed handles for the item_video layout's four views and the static ways to obtain
 * them. The constructor takes each view once into a final field. inflate builds a new view tree
 * and its binding, bind wraps a tree that already exists, and each form without a component
 * forwards with DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.item_video: one video cell with thumbnail, name and duration.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemVideo;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeDuration;

  /**
   * Subclasses supply the views already found in the tree; the field count is handed to
   * ViewDataBinding unchanged.
   */
  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemVideo, AppCompatImageView ivThumb, TextView tvName, TextView tvTimeDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVideo = itemVideo;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
    this.tvTimeDuration = tvTimeDuration;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root as it is
    // created.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_video, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned tree is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_video, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
  }

  public static ItemVideoBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the one- and three-argument inflate forms
    // use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated R.layout.item_video.
   */
  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }
}
