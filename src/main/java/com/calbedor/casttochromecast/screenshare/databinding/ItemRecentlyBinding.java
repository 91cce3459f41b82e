/*
 * Abstract binding for the recently-used row layout, holding no view fields, only what the parent
 * ViewDataBinding keeps. Its inflate overloads fill in the default component when none is given
 * and inflate R.layout.item_recently through inflateInternal. bind wraps a view already inflated
 * from that layout. The concrete subclass passes 0 for the local field count.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.item_recently; each field is a view from that layout, fixed at
 * construction and never reassigned.
 */
public abstract class ItemRecentlyBinding extends ViewDataBinding {
  protected ItemRecentlyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root during inflation. With false, root only
    // supplies layout params and may be null.
    return ViewDataBinding.<ItemRecentlyBinding>inflateInternal(inflater, R.layout.item_recently, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the row detached and without layout params from a container.
    return ViewDataBinding.<ItemRecentlyBinding>inflateInternal(inflater, R.layout.item_recently, null, false, component);
  }

  public static ItemRecentlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentlyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from item_recently.
    return (ItemRecentlyBinding)bind(component, view, R.layout.item_recently);
  }
}
