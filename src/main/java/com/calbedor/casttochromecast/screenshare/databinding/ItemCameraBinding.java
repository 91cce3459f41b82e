/*
 * Declares a single typed handle, a RelativeLayout, for the item_camera layout, together with
 * static factories that inflate that layout or attach to an existing view. Every path ends in the
 * library with R.layout.item_camera. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). ItemCameraBindingImpl sets the one final field through
 * the protected constructor.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.item_camera: the camera tile that opens the capture screen.
 */
public abstract class ItemCameraBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemCamera;

  protected ItemCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemCamera) {
    // _localFieldCount is how many observable fields the subclass tracks. ItemCameraBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // In ItemCameraBindingImpl this is the layout's root view itself, taken from slot 0.
    this.itemCamera = itemCamera;
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_camera, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding with the given component, which may be null.
    return ViewDataBinding.<ItemCameraBinding>inflateInternal(inflater, R.layout.item_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_camera, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is left unattached and gets no parent layout parameters.
    return ViewDataBinding.<ItemCameraBinding>inflateInternal(inflater, R.layout.item_camera, null, false, component);
  }

  public static ItemCameraBinding bind(@NonNull View view) {
    // The default component is the app-wide one and may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated R.layout.item_camera.
   */
  @Deprecated
  public static ItemCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view already has a binding stored on it, that binding is returned instead of a new
    // one.
    return (ItemCameraBinding)bind(component, view, R.layout.item_camera);
  }
}
