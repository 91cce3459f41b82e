/*
 * Gives typed access to the nine views of the settings layout and builds bindings for
 * R.layout.activity_setting. Inflate overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward, ending in ViewDataBinding.inflateInternal.
 * Bind overloads do the same for an inflated root through the base bind(component, view,
 * layoutId). The runtime picks the concrete subclass.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.activity_setting; each field is a view from that layout, fixed at
 * construction and never reassigned.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnContact;

  @NonNull
  public final RippleView btnPremium;

  @NonNull
  public final RippleView btnRate;

  @NonNull
  public final RippleView btnShare;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView tvPremiumTitle;

  @NonNull
  public final TextView tvScrollTime;

  /**
   * Assignment is positional. Five parameters are RippleView and three are TextView, so reordering
   * arguments in a subclass would compile and mix up fields such as tvPremiumTitle and
   * tvScrollTime.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnBack, RippleView btnContact, RippleView btnPremium, RippleView btnRate, RippleView btnShare, RelativeLayout headerLayout, TextView headerTitle, TextView tvPremiumTitle, TextView tvScrollTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnContact = btnContact;
    this.btnPremium = btnPremium;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.tvPremiumTitle = tvPremiumTitle;
    this.tvScrollTime = tvScrollTime;
  }

  /**
   * attachToRoot true makes the inflated tree a child of root; false uses root, if not null, only
   * for layout parameters.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * The result's root has no parent, so the caller must attach it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the runtime returns for this layout; the view must be an inflated root of
    // R.layout.activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
