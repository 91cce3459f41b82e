/*
 * Declares the views of the help screen and the static entry points that inflate or bind that
 * layout into a binding object. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_help, filling in the default DataBindingComponent when none is given. bind
 * does the same for a view that is already inflated. The concrete subclass looks up the views and
 * passes them to the constructor.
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
 * Binding for R.layout.activity_help; each field is a view from that layout, fixed at
 * construction and never reassigned.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  /**
   * Receives views the subclass has already resolved. _localFieldCount tells the parent how many
   * observable fields to track, and the subclass passes 0.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnBack, RelativeLayout headerLayout, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless one was set for
    // the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached and gets no layout params from a container.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so view must be the root of the help layout.
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
