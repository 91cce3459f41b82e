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
 * Binding base for the dialog_warring_resource layout with an OK button and a content text view.
 */
public abstract class DialogWarringResourceBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnOK;

  @NonNull
  public final TextView tvContent;

  /**
   * The views are stored as passed; _localFieldCount goes straight to ViewDataBinding.
   */
  protected DialogWarringResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnOK, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOK = btnOK;
    this.tvContent = tvContent;
  }

  /**
   * Uses the default binding component; attachToRoot only matters when a root is given.
   */
  @NonNull
  public static DialogWarringResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static DialogWarringResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWarringResourceBinding>inflateInternal(inflater, R.layout.dialog_warring_resource, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  @NonNull
  public static DialogWarringResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static DialogWarringResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWarringResourceBinding>inflateInternal(inflater, R.layout.dialog_warring_resource, null, false, component);
  }

  /**
   * The view must come from dialog_warring_resource, and the default component is used.
   */
  public static DialogWarringResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  public static DialogWarringResourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from dialog_warring_resource.
    return (DialogWarringResourceBinding)bind(component, view, R.layout.dialog_warring_resource);
  }
}
