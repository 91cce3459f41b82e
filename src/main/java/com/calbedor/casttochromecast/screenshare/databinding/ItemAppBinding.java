/*
 * Holds typed references to the views of the item_app layout and gives the static ways to obtain
 * them. Each inflate overload either adds the default binding component from DataBindingUtil or
 * supplies a null parent with attachToRoot false, and every path ends in
 * ViewDataBinding.inflateInternal with R.layout.item_app. bind wraps a view that is already
 * inflated in the same way. The subclass passes the views to the constructor, so each field is set
 * once and the final modifier keeps it from being reassigned.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

/**
 * Abstract, so callers get an instance only through inflate or bind, which return the concrete
 * subclass built for this layout.
 */
public abstract class ItemAppBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnInstallApp;

  @NonNull
  public final CardView itemApp;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final RelativeLayout labelAdsLayout;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvShortDescription;

  /**
   * The eight views arrive already found and cast, in this parameter order, which is by field name
   * and not by layout position. Two AppCompatImageView and two RelativeLayout arguments share a
   * type, so swapping a pair would compile and put a view in the wrong field.
   */
  protected ItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnInstallApp, CardView itemApp, AppCompatImageView ivIcon,
      AppCompatImageView ivThumb, RelativeLayout labelAdsLayout, RelativeLayout textLayout,
      TextView tvAppName, TextView tvShortDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInstallApp = btnInstallApp;
    this.itemApp = itemApp;
    this.ivIcon = ivIcon;
    this.ivThumb = ivThumb;
    this.labelAdsLayout = labelAdsLayout;
    this.textLayout = textLayout;
    this.tvAppName = tvAppName;
    this.tvShortDescription = tvShortDescription;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that all three-argument calls use the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_app, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppBinding>inflateInternal(inflater, R.layout.item_app, root, attachToRoot, component);
  }

  /**
   * With no parent the inflated root is not attached to any container and gets no layout params
   * from one; the caller adds it to a hierarchy.
   */
  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_app, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAppBinding>inflateInternal(inflater, R.layout.item_app, null, false, component);
  }

  public static ItemAppBinding bind(@NonNull View view) {
    // The view must come from item_app; the layout id is passed on so the runtime can match the
    // view to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAppBinding)bind(component, view, R.layout.item_app);
  }
}
