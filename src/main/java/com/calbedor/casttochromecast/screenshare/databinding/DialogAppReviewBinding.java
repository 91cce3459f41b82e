/*
 * Declares the review dialog's view fields and the static methods that give a binding for the
 * dialog_app_review layout. The inflate overloads end in ViewDataBinding.inflateInternal, and the
 * bind overloads end in ViewDataBinding.bind. The shorter forms supply DataBindingUtil's default
 * component. The class is abstract, and DialogAppReviewBindingImpl in this document extends it
 * with the dirty-flag handling and the slot mapping that fills these fields.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

/**
 * Fields are public and final and are set once by the constructor, so a binding keeps pointing at
 * the views it was created for.
 */
public abstract class DialogAppReviewBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnRate1;

  @NonNull
  public final RippleView btnRate2;

  @NonNull
  public final RippleView btnRate3;

  @NonNull
  public final RippleView btnRate4;

  @NonNull
  public final RippleView btnRate5;

  @NonNull
  public final RippleView btnSubmit;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final AppCompatImageView ivRate1;

  @NonNull
  public final AppCompatImageView ivRate2;

  @NonNull
  public final AppCompatImageView ivRate3;

  @NonNull
  public final AppCompatImageView ivRate4;

  @NonNull
  public final AppCompatImageView ivRate5;

  /**
   * _localFieldCount sizes the superclass's per-field listener storage. The Impl in this document
   * passes 0 because it observes nothing.
   */
  protected DialogAppReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnClose, RippleView btnRate1, RippleView btnRate2, RippleView btnRate3,
      RippleView btnRate4, RippleView btnRate5, RippleView btnSubmit, AppCompatImageView ivMove,
      AppCompatImageView ivRate1, AppCompatImageView ivRate2, AppCompatImageView ivRate3,
      AppCompatImageView ivRate4, AppCompatImageView ivRate5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRate1 = btnRate1;
    this.btnRate2 = btnRate2;
    this.btnRate3 = btnRate3;
    this.btnRate4 = btnRate4;
    this.btnRate5 = btnRate5;
    this.btnSubmit = btnSubmit;
    this.ivMove = ivMove;
    this.ivRate1 = ivRate1;
    this.ivRate2 = ivRate2;
    this.ivRate3 = ivRate3;
    this.ivRate4 = ivRate4;
    this.ivRate5 = ivRate5;
  }

  @NonNull
  public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set on DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, so no cast is written here.
    return ViewDataBinding.<DialogAppReviewBinding>inflateInternal(inflater, R.layout.dialog_app_review, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the dialog view is created detached and has no layout
    // params from a container.
    return ViewDataBinding.<DialogAppReviewBinding>inflateInternal(inflater, R.layout.dialog_app_review, null, false, component);
  }

  public static DialogAppReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id travels with the view so the binding is resolved for dialog_app_review. The
    // cast assumes the view came from that layout.
    return (DialogAppReviewBinding)bind(component, view, R.layout.dialog_app_review);
  }
}
