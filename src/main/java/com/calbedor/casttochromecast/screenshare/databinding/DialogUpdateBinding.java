/*
 * Binding type for the update dialog that holds four final view references: two RippleView
 * buttons, an image and a version text. The constructor stores the views passed by the
 * implementation. The inflate overloads without a component insert DataBindingUtil's default
 * component and delegate to the deprecated ones, which inflate R.layout.dialog_update through
 * ViewDataBinding.inflateInternal. bind attaches a binding to an existing view through
 * ViewDataBinding.bind.
 */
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

import com.andexert.library.RippleView;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.dialog_update; each field is a view from that layout, fixed at
 * construction and never reassigned.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnUpdate;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final TextView tvCurrentVersion;

  /**
   * The implementation passes these from its mapped array as bindings[2], [3], [4] and [1], so the
   * parameter order here is not the slot order.
   */
  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnClose, RippleView btnUpdate, AppCompatImageView ivMove, TextView tvCurrentVersion) {
    // The implementation passes 0 here, because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnUpdate = btnUpdate;
    this.ivMove = ivMove;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only when attachToRoot is true does the inflated view join root. Otherwise root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding for the inflated root, and the type argument fixes its
    // static type.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root without parent layout params.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated dialog_update layout.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
