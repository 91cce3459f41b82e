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
 * Binding base for the dialog_reward layout with two ripple buttons and three images, all fixed
 * after construction.
 */
public abstract class DialogRewardBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnWatchAds;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMove;

  /**
   * The subclass passes the views in this order: btnClose, btnWatchAds, ivBanner, ivClose, ivMove.
   */
  protected DialogRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnClose, RippleView btnWatchAds, AppCompatImageView ivBanner,
      AppCompatImageView ivClose, AppCompatImageView ivMove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnWatchAds = btnWatchAds;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivMove = ivMove;
  }

  /**
   * Uses the default binding component; with a null root, attachToRoot has no effect.
   */
  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardBinding>inflateInternal(inflater, R.layout.dialog_reward, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewardBinding>inflateInternal(inflater, R.layout.dialog_reward, null, false, component);
  }

  /**
   * The view must come from dialog_reward, and the default component is used.
   */
  public static DialogRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  public static DialogRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation; a view from another layout fails the cast.
    return (DialogRewardBinding)bind(component, view, R.layout.dialog_reward);
  }
}
