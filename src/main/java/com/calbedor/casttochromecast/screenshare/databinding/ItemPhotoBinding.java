/*
 * Abstract binding for the photo cell layout that exposes its root RelativeLayout and image view
 * as final fields. Callers get an instance through inflate, which fills in the default component
 * and inflates R.layout.item_photo. They can also use bind for a view already inflated from that
 * layout. A subclass supplies the two views through the protected constructor.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.item_photo: one photo cell.
 */
public abstract class ItemPhotoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemPhoto;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * The subclass passes 0 for _localFieldCount and the root as itemPhoto, so itemPhoto and the
   * binding's root are the same view.
   */
  protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemPhoto, AppCompatImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPhoto = itemPhoto;
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_photo, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the cell is added to root during inflation. With false, root only
    // supplies layout params.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_photo, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent leaves the cell detached and without parent layout params; the
    // three-argument overload with a parent supplies them.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, null, false, component);
  }

  public static ItemPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated R.layout.item_photo.
   */
  @Deprecated
  public static ItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_photo, since the layout id
    // decides which binding the runtime builds.
    return (ItemPhotoBinding)bind(component, view, R.layout.item_photo);
  }
}
