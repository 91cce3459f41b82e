/*
 * Holds the single RecyclerView of the fragment_resource layout, with static factories that
 * inflate that layout or attach to a view already built from it. The two non-deprecated overloads
 * pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those hand
 * R.layout.fragment_resource to ViewDataBinding, which produces the concrete binding.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.R;

public abstract class FragmentResourceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvResource;

  protected FragmentResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvResource) {
    // Superclass state is set first; _localFieldCount is the number of observable fields the
    // concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvResource = rvResource;
  }

  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true; the type argument types the
    // returned binding.
    return ViewDataBinding.<FragmentResourceBinding>inflateInternal(inflater, R.layout.fragment_resource, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root has no container LayoutParams until the
    // caller adds it to a view group.
    return ViewDataBinding.<FragmentResourceBinding>inflateInternal(inflater, R.layout.fragment_resource, null, false, component);
  }

  public static FragmentResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentResourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind resolves the binding from the layout id and returns a ViewDataBinding,
    // so it is cast here.
    return (FragmentResourceBinding)bind(component, view, R.layout.fragment_resource);
  }
}
