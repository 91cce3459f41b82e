/*
 * Declares the typed view handles for the item_suggest layout and the static entry points that
 * produce them. Every inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.item_suggest. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent(), and the library builds the concrete binding for that
 * layout.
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
 * Binding for R.layout.item_suggest; each field is a view from that layout, fixed at
 * construction and never reassigned.
 */
public abstract class ItemSuggestBinding extends ViewDataBinding {
  @NonNull
  public final RippleView itemSuggest;

  @NonNull
  public final TextView tvUrl;

  protected ItemSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView itemSuggest, TextView tvUrl) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed fields with
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSuggest = itemSuggest;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component form, so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestBinding>inflateInternal(inflater, R.layout.item_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the detached layout root, whose own layout params
    // are not filled from any parent.
    return ViewDataBinding.<ItemSuggestBinding>inflateInternal(inflater, R.layout.item_suggest, null, false, component);
  }

  public static ItemSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSuggestBinding)bind(component, view, R.layout.item_suggest);
  }
}
