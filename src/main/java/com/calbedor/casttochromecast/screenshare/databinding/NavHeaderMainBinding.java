/*
 * Declares the abstract data binding type for the nav_header_main layout, with static factories
 * that either inflate that layout or bind an already inflated view. Each non-deprecated overload
 * supplies DataBindingUtil's default component and forwards to a deprecated overload that takes
 * the component as Object. Those overloads call ViewDataBinding's inflateInternal or bind with the
 * layout id, and that call produces the concrete binding. The type exposes no view fields of its
 * own.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

public abstract class NavHeaderMainBinding extends ViewDataBinding {
      protected NavHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @NonNull
      public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
       * This method receives DataBindingComponent instance as type Object instead of
      * type DataBindingComponent.
     */
  @NonNull
  @Deprecated
      public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component){
    return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, root, attachToRoot, component);
  }
  @NonNull
      public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
       * This method receives DataBindingComponent instance as type Object instead of
      * type DataBindingComponent.
     */
  @NonNull
  @Deprecated
      public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
  @Nullable Object component){
    // A null parent with attachToRoot false leaves the inflated view detached and without parent
    // layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, null, false, component);
  }
  public static NavHeaderMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
       * This method receives DataBindingComponent instance as type Object instead of
      * type DataBindingComponent.
     */
  @Deprecated
      public static NavHeaderMainBinding bind(@NonNull View view,
  @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is cast
    // to this type.
    return (NavHeaderMainBinding)bind(component, view, R.layout.nav_header_main);
  }
}
