/*
 * Declares the views of the history screen, including a delete button, a list and an empty-state
 * layout, and the static ways to create a binding for R.layout.activity_history. The inflate
 * overloads fill in the default DataBindingComponent and hand off to
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. The
 * subclass resolves the six views and passes them in through the protected constructor.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Binding for R.layout.activity_history; each field is a view from that layout, fixed at
 * construction and never reassigned.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnDelete;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Views arrive already resolved from the subclass. _localFieldCount sizes the parent's tracking
   * of observable fields and is 0 from the subclass.
   */
  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnBack, RippleView btnDelete, LinearLayout emptyLayout, RelativeLayout headerLayout, TextView headerTitle, RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.emptyLayout = emptyLayout;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.rvHistory = rvHistory;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is null unless an app-wide component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added under root; otherwise root only shapes the layout
    // params.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no container to supply layout params.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    // Fills in the default component before binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of the history layout.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
