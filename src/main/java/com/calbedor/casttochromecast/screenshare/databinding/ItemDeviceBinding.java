/*
 * Declares typed handles for the item_device layout: a RippleView for the whole item and two text
 * views for the name and model. Static factories inflate that layout or attach to an existing
 * view, always with R.layout.item_device. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to those that take one. A subclass sets the three final
 * fields once through the protected constructor.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.item_device; each field is a view from that layout, fixed at
 * construction and never reassigned.
 */
public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RippleView itemDevice;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  /**
   * Parameter order is itemDevice, tvModel, tvName. A subclass must pass its views in this order,
   * because the types give no help telling the two TextView arguments apart.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView itemDevice, TextView tvModel, TextView tvName) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDevice = itemDevice;
    this.tvModel = tvModel;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root. When it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_device and builds its binding with the given component, which may be
    // null.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the view unattached and without parent layout parameters.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  public static ItemDeviceBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that already has a binding gets that existing instance back.
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
