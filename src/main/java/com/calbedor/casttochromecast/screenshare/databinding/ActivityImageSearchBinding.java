/*
 * Declares the image search screen's views and the static helpers that inflate or bind
 * R.layout.activity_image_search into this type. The inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and then pass through to ViewDataBinding.inflateInternal.
 * bind wraps an existing view the same way. The concrete subclass looks up the eight views and
 * passes them to the protected constructor, which fixes them in final fields.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.activity_image_search: header, search field and result grid.
 */
public abstract class ActivityImageSearchBinding extends ViewDataBinding {
  /**
   * Each field below is set once by the constructor and is marked non-null.
   */
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnConnectDevice;

  @NonNull
  public final RippleView btnSearch;

  /**
   * An AppCompatEditText, not a plain EditText. Code reading it uses the AppCompat type.
   */
  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatImageView ivConnectDevice;

  /**
   * Single progress indicator for the screen.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Grid of results; its adapter and layout manager are set outside this class.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * The parameters are ordered by field name, not by layout position. The subclass reads array
   * slots in that order, for example btnSearch from slot 6 before edSearch from slot 5.
   */
  protected ActivityImageSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnBack, RippleView btnConnectDevice, RippleView btnSearch,
      AppCompatEditText edSearch, TextView headerTitle, AppCompatImageView ivConnectDevice,
      ProgressBar progress, RecyclerView rvImage) {
    // _localFieldCount tells the parent how many observable fields to track; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConnectDevice = btnConnectDevice;
    this.btnSearch = btnSearch;
    this.edSearch = edSearch;
    this.headerTitle = headerTitle;
    this.ivConnectDevice = ivConnectDevice;
    this.progress = progress;
    this.rvImage = rvImage;
  }

  @NonNull
  public static ActivityImageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() is null unless an app-wide component was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_image_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityImageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added under root; otherwise root only provides layout
    // params.
    return ViewDataBinding.<ActivityImageSearchBinding>inflateInternal(inflater, R.layout.activity_image_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_image_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityImageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated tree is returned detached.
    return ViewDataBinding.<ActivityImageSearchBinding>inflateInternal(inflater, R.layout.activity_image_search, null, false, component);
  }

  public static ActivityImageSearchBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated R.layout.activity_image_search.
   */
  @Deprecated
  public static ActivityImageSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type.
    return (ActivityImageSearchBinding)bind(component, view, R.layout.activity_image_search);
  }
}
