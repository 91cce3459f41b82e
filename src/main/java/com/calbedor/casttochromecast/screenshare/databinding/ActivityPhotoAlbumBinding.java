/*
 * Declares the photo album screen's views and the static helpers that inflate or bind
 * R.layout.activity_photo_album into this type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The concrete
 * subclass resolves the five views and passes them to the protected constructor, which keeps them
 * in final fields.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.activity_photo_album: header and the folder's photo grid.
 */
public abstract class ActivityPhotoAlbumBinding extends ViewDataBinding {
  /**
   * Each field below is set once in the constructor and is marked non-null.
   */
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnConnectDevice;

  @NonNull
  public final TextView headerTitle;

  /**
   * An AppCompatImageView sitting beside btnConnectDevice in the header.
   */
  @NonNull
  public final AppCompatImageView ivConnectDevice;

  /**
   * Photo grid; its adapter and layout manager are set outside this class.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Parameters are ordered by field name, so the subclass reads slots out of layout order, for
   * example btnConnectDevice (slot 3) before headerTitle (slot 2).
   */
  protected ActivityPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnBack, RippleView btnConnectDevice, TextView headerTitle,
      AppCompatImageView ivConnectDevice, RecyclerView rvPhoto) {
    // _localFieldCount is 0 from the subclass, so the parent tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConnectDevice = btnConnectDevice;
    this.headerTitle = headerTitle;
    this.ivConnectDevice = ivConnectDevice;
    this.rvPhoto = rvPhoto;
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns null unless an app-wide component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_photo_album, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree is added under root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityPhotoAlbumBinding>inflateInternal(inflater, R.layout.activity_photo_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_photo_album, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the inflated tree detached.
    return ViewDataBinding.<ActivityPhotoAlbumBinding>inflateInternal(inflater, R.layout.activity_photo_album, null, false, component);
  }

  public static ActivityPhotoAlbumBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated R.layout.activity_photo_album.
   */
  @Deprecated
  public static ActivityPhotoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type.
    return (ActivityPhotoAlbumBinding)bind(component, view, R.layout.activity_photo_album);
  }
}
