/*
 * Declares the typed handles for the item_video_cloud layout's three views and the static calls
 * that produce them. Each inflate form ends in inflateInternal with R.layout.item_video_cloud, and
 * each bind form in ViewDataBinding.bind with the same id. Forms without a component pass
 * DataBindingUtil.getDefaultComponent(), and the constructor stores each view once in a final
 * field.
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
 * Binding for R.layout.item_video_cloud: one cloud video row with thumbnail and name.
 */
public abstract class ItemVideoCloudBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemVideo;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final TextView tvName;

  /**
   * Does no view lookups itself; the subclass resolves the views and passes them in.
   */
  protected ItemVideoCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemVideo, AppCompatImageView ivThumb, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVideo = itemVideo;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemVideoCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root may still be non-null and then only supplies layout params
    // to the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_video_cloud, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVideoCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoCloudBinding>inflateInternal(inflater, R.layout.item_video_cloud, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree stands alone until the caller adds it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_video_cloud, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVideoCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoCloudBinding>inflateInternal(inflater, R.layout.item_video_cloud, null, false, component);
  }

  public static ItemVideoCloudBinding bind(@NonNull View view) {
    // Delegates with the default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated R.layout.item_video_cloud.
   */
  @Deprecated
  public static ItemVideoCloudBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoCloudBinding)bind(component, view, R.layout.item_video_cloud);
  }
}
