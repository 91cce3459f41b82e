package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.item_billing_desc, exposing an icon and a name view.
 */
public abstract class ItemBillingDescBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * The two views are passed in the order the subclass supplies them.
   */
  protected ItemBillingDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, TextView tvName) {
    // Base initialization comes before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemBillingDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_billing_desc, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBillingDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot must be false when root is null.
    return ViewDataBinding.<ItemBillingDescBinding>inflateInternal(inflater, R.layout.item_billing_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBillingDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the container's layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_billing_desc, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBillingDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBillingDescBinding>inflateInternal(inflater, R.layout.item_billing_desc, null, false, component);
  }

  /**
   * The view must be the root of an inflated R.layout.item_billing_desc.
   */
  public static ItemBillingDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBillingDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from R.layout.item_billing_desc.
    return (ItemBillingDescBinding)bind(component, view, R.layout.item_billing_desc);
  }
}
