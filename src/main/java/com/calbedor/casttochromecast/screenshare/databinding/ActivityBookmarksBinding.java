/*
 * Holds the views of the activity_bookmarks layout as typed final fields and provides static
 * factories that inflate that layout or bind a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_bookmarks, using
 * DataBindingUtil's default component unless one is passed. ActivityBookmarksBindingImpl supplies
 * the views through the protected constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

public abstract class ActivityBookmarksBinding extends ViewDataBinding {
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
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RecyclerView rvBookmark;

  /**
   * Each view argument goes into the field of the same name once the base class is set up with
   * _localFieldCount; the fields are final, so they cannot be reassigned later.
   */
  protected ActivityBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnBack, RippleView btnDelete, LinearLayout emptyLayout,
      RelativeLayout headerLayout, TextView headerTitle, AppCompatImageView ivDelete,
      RecyclerView rvBookmark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.emptyLayout = emptyLayout;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.ivDelete = ivDelete;
    this.rvBookmark = rvBookmark;
  }

  @NonNull
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form taking an explicit binding component.
    return ViewDataBinding.<ActivityBookmarksBinding>inflateInternal(inflater, R.layout.activity_bookmarks, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parentless form but with a caller-chosen component.
    return ViewDataBinding.<ActivityBookmarksBinding>inflateInternal(inflater, R.layout.activity_bookmarks, null, false, component);
  }

  /**
   * Wraps an existing activity_bookmarks view instead of inflating a new one.
   */
  public static ActivityBookmarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this layout's binding type.
    return (ActivityBookmarksBinding)bind(component, view, R.layout.activity_bookmarks);
  }
}
