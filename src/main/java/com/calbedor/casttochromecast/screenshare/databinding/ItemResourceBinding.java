/*
 * Abstract binding for the resource row layout that exposes seven of its views as final fields.
 * They are the row container, thumbnail, name, type, resolution text and its layout, and a
 * download text view. The inflate overloads fill in the default component when none is given and
 * inflate R.layout.item_resource through inflateInternal. bind wraps a view already inflated from
 * that layout. A subclass supplies all seven views through the protected constructor in the order
 * of its parameters.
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
 * Binding for R.layout.item_resource; each field is a view from that layout, fixed at
 * construction and never reassigned.
 */
public abstract class ItemResourceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final LinearLayout itemResource;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final LinearLayout resolutionLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvType;

  /**
   * Arguments are positional and several share a type: two LinearLayouts and four TextViews.
   * Swapping two of the same type compiles yet wires the wrong view to the field.
   */
  protected ItemResourceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDownload, LinearLayout itemResource, AppCompatImageView ivThumb, LinearLayout resolutionLayout, TextView tvName, TextView tvResolution, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.itemResource = itemResource;
    this.ivThumb = ivThumb;
    this.resolutionLayout = resolutionLayout;
    this.tvName = tvName;
    this.tvResolution = tvResolution;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root during inflation. With false, root only
    // supplies layout params and may be null.
    return ViewDataBinding.<ItemResourceBinding>inflateInternal(inflater, R.layout.item_resource, root, attachToRoot, component);
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the row detached and without layout params from a container.
    return ViewDataBinding.<ItemResourceBinding>inflateInternal(inflater, R.layout.item_resource, null, false, component);
  }

  public static ItemResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_resource, since the layout id decides which
    // binding the runtime builds.
    return (ItemResourceBinding)bind(component, view, R.layout.item_resource);
  }
}
