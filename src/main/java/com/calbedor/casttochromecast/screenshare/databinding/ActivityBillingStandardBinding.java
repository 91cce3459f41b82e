/*
 * Holds typed references to the views of the activity_billing_standard layout and offers static
 * factories that either inflate that layout or bind a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_billing_standard, using DataBindingUtil's default component unless the caller
 * passes one. The constructor only stores the views it is handed;
 * ActivityBillingStandardBindingImpl locates them and passes them in, so callers get instances
 * from inflate or bind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Abstract because ViewDataBinding's rebinding methods (invalidateAll, executeBindings,
 * setVariable and the rest) are left to a subclass; this class adds only the view fields and the
 * factories.
 */
public abstract class ActivityBillingStandardBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it points at the same view
   * for the binding's whole lifetime.
   */
  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnFreeTrial;

  @NonNull
  public final RippleView btnMonthly;

  @NonNull
  public final RippleView btnWeekly;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final DiscreteScrollView pickerScrollView;

  @NonNull
  public final TextView tvButtonFreeTrialDesc;

  @NonNull
  public final TextView tvButtonFreeTrialLabel;

  @NonNull
  public final TextView tvButtonLifetimeLabel;

  @NonNull
  public final TextView tvButtonMonthlyDesc;

  @NonNull
  public final TextView tvButtonMonthlyLabel;

  @NonNull
  public final TextView tvButtonWeeklyDesc;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPolicyDesc;

  /**
   * Arguments after _localFieldCount are stored in the field of the same name, in this order.
   * Several share a type, for example the seven TextViews, so a subclass that swaps two of them
   * still compiles but wires the wrong view. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ActivityBillingStandardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnClose, RippleView btnFreeTrial, RippleView btnMonthly, RippleView btnWeekly,
      RelativeLayout closeLayout, AppCompatImageView ivBanner, AppCompatImageView ivClose,
      AppCompatImageView ivMove, DiscreteScrollView pickerScrollView, TextView tvButtonFreeTrialDesc,
      TextView tvButtonFreeTrialLabel, TextView tvButtonLifetimeLabel, TextView tvButtonMonthlyDesc,
      TextView tvButtonMonthlyLabel, TextView tvButtonWeeklyDesc, TextView tvClose,
      TextView tvPolicyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.btnMonthly = btnMonthly;
    this.btnWeekly = btnWeekly;
    this.closeLayout = closeLayout;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivMove = ivMove;
    this.pickerScrollView = pickerScrollView;
    this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
    this.tvButtonFreeTrialLabel = tvButtonFreeTrialLabel;
    this.tvButtonLifetimeLabel = tvButtonLifetimeLabel;
    this.tvButtonMonthlyDesc = tvButtonMonthlyDesc;
    this.tvButtonMonthlyLabel = tvButtonMonthlyLabel;
    this.tvButtonWeeklyDesc = tvButtonWeeklyDesc;
    this.tvClose = tvClose;
    this.tvPolicyDesc = tvPolicyDesc;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityBillingStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller choose the binding component; the three-argument form
   * passes the default one here.
   */
  @NonNull
  @Deprecated
  public static ActivityBillingStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingStandardBinding>inflateInternal(inflater, R.layout.activity_billing_standard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ActivityBillingStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, like the parentless form, but with an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityBillingStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingStandardBinding>inflateInternal(inflater, R.layout.activity_billing_standard, null, false, component);
  }

  /**
   * Wraps an existing view from this layout instead of inflating a new one.
   */
  public static ActivityBillingStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillingStandardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast to this layout's type.
    return (ActivityBillingStandardBinding)bind(component, view, R.layout.activity_billing_standard);
  }
}
