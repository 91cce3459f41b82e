/*
 * Binding type for the video album screen that holds twelve final view references and offers
 * static factories. The constructor stores the views it is handed, already cast by the
 * implementation class, and they are never reassigned. The inflate overloads without a component
 * pass DataBindingUtil's default component on to the deprecated overloads, which inflate
 * R.layout.activity_video_album through ViewDataBinding.inflateInternal. bind attaches a binding
 * to a view that is already inflated by going through ViewDataBinding.bind with the same layout
 * id.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
 * Binding for R.layout.activity_video_album: normal and search headers over the video grid.
 */
public abstract class ActivityVideoAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnCloseSearch;

  @NonNull
  public final RippleView btnConnectDevice;

  @NonNull
  public final RippleView btnResetSearch;

  @NonNull
  public final RippleView btnSearch;

  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final RelativeLayout headerLayoutNormal;

  @NonNull
  public final RelativeLayout headerLayoutSearch;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatImageView icResetSearch;

  @NonNull
  public final AppCompatImageView ivConnectDevice;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * The view parameters come in alphabetical name order, which is not the order of the slots in
   * the mapped bindings array. To add a view, extend this list and also the matching cast in the
   * implementation, keeping both in the same position.
   */
  protected ActivityVideoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnBack, RippleView btnCloseSearch, RippleView btnConnectDevice,
      RippleView btnResetSearch, RippleView btnSearch, AppCompatEditText edSearch,
      RelativeLayout headerLayoutNormal, RelativeLayout headerLayoutSearch, TextView headerTitle,
      AppCompatImageView icResetSearch, AppCompatImageView ivConnectDevice, RecyclerView rvVideo) {
    // The implementation passes 0 here, because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCloseSearch = btnCloseSearch;
    this.btnConnectDevice = btnConnectDevice;
    this.btnResetSearch = btnResetSearch;
    this.btnSearch = btnSearch;
    this.edSearch = edSearch;
    this.headerLayoutNormal = headerLayoutNormal;
    this.headerLayoutSearch = headerLayoutSearch;
    this.headerTitle = headerTitle;
    this.icResetSearch = icResetSearch;
    this.ivConnectDevice = ivConnectDevice;
    this.rvVideo = rvVideo;
  }

  @NonNull
  public static ActivityVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_video_album, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for the inflated root, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivityVideoAlbumBinding>inflateInternal(inflater, R.layout.activity_video_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_video_album, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ActivityVideoAlbumBinding>inflateInternal(inflater, R.layout.activity_video_album, null, false, component);
  }

  public static ActivityVideoAlbumBinding bind(@NonNull View view) {
    // Looks up the binding for a view that was inflated without one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated R.layout.activity_video_album.
   */
  @Deprecated
  public static ActivityVideoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is the only type check made at this point.
    return (ActivityVideoAlbumBinding)bind(component, view, R.layout.activity_video_album);
  }
}
