/*
 * Declares the more-apps screen's views and the static entry points that produce a binding for
 * R.layout.activity_more_app. Component-less inflate and bind calls add
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take a component. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The
 * subclass supplies the five resolved views through the protected constructor.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.activity_more_app; each field is a view from that layout, fixed at
 * construction and never reassigned.
 */
public abstract class ActivityMoreAppBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvApp;

  /**
   * Stores views the subclass has already resolved. _localFieldCount, 0 from the subclass, sizes
   * the parent's tracking of observable fields.
   */
  protected ActivityMoreAppBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnBack, RelativeLayout headerLayout, TextView headerTitle, ProgressBar progressBar, RecyclerView rvApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.progressBar = progressBar;
    this.rvApp = rvApp;
  }

  @NonNull
  public static ActivityMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set for the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityMoreAppBinding>inflateInternal(inflater, R.layout.activity_more_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no container layout params.
    return ViewDataBinding.<ActivityMoreAppBinding>inflateInternal(inflater, R.layout.activity_more_app, null, false, component);
  }

  public static ActivityMoreAppBinding bind(@NonNull View view) {
    // Binds using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type; view must be the root of the more-apps layout.
    return (ActivityMoreAppBinding)bind(component, view, R.layout.activity_more_app);
  }
}
