/*
 * Declares typed handles for the item_bookmarks layout: two RippleView instances, one for the
 * whole item and one for delete, plus name and URL text views. Static factories either inflate
 * that layout or attach to an existing view, always with R.layout.item_bookmarks. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the versions that
 * take one. A subclass fills the four final fields through the protected constructor.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.item_bookmarks; each field is a view from that layout, fixed at
 * construction and never reassigned.
 */
public abstract class ItemBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnDelete;

  @NonNull
  public final RippleView itemBookmark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUrl;

  /**
   * Parameter order is btnDelete, itemBookmark, tvName, tvUrl. ItemBookmarksBindingImpl passes its
   * slots 3, 0, 1, 2 in that order.
   */
  protected ItemBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnDelete, RippleView itemBookmark, TextView tvName, TextView tvUrl) {
    // _localFieldCount is the number of observable fields tracked by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.itemBookmark = itemBookmark;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root. When it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_bookmarks and builds its binding with the given component, which may
    // be null.
    return ViewDataBinding.<ItemBookmarksBinding>inflateInternal(inflater, R.layout.item_bookmarks, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload with the app-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view stays unattached and gets no parent layout parameters.
    return ViewDataBinding.<ItemBookmarksBinding>inflateInternal(inflater, R.layout.item_bookmarks, null, false, component);
  }

  public static ItemBookmarksBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that already carries a binding gets that same instance back rather than a new one.
    return (ItemBookmarksBinding)bind(component, view, R.layout.item_bookmarks);
  }
}
