/*
 * Exposes the views of the photo preview screen as final fields and builds them through static
 * helpers. The inflate overloads that take a component end in ViewDataBinding.inflateInternal for
 * R.layout.activity_photo_preview; the shorter ones only add
 * DataBindingUtil.getDefaultComponent(). The bind overloads take a view that is already inflated.
 * The runtime decides which subclass comes back, so callers see only this abstract type.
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

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.activity_photo_preview: header, the photo and the share button.
 */
public abstract class ActivityPhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnConnectDevice;

  @NonNull
  public final RippleView btnShareTo;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatImageView ivConnectDevice;

  @NonNull
  public final AppCompatImageView ivImagePreview;

  @NonNull
  public final TextView tvShareTo;

  /**
   * Arguments are stored by position. ivConnectDevice and ivImagePreview share a type, as do
   * btnBack, btnConnectDevice and btnShareTo, so an order slip in a subclass would compile and
   * bind the wrong view.
   */
  protected ActivityPhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnBack, RippleView btnConnectDevice, RippleView btnShareTo, TextView headerTitle,
      AppCompatImageView ivConnectDevice, AppCompatImageView ivImagePreview, TextView tvShareTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConnectDevice = btnConnectDevice;
    this.btnShareTo = btnShareTo;
    this.headerTitle = headerTitle;
    this.ivConnectDevice = ivConnectDevice;
    this.ivImagePreview = ivImagePreview;
    this.tvShareTo = tvShareTo;
  }

  /**
   * attachToRoot decides whether the inflated tree becomes a child of root. root may be null, and
   * then nothing is attached.
   */
  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_photo_preview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_preview, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching: the returned binding's root stays detached until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_photo_preview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_preview, null, false, component);
  }

  public static ActivityPhotoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated R.layout.activity_photo_preview.
   */
  @Deprecated
  public static ActivityPhotoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.activity_photo_preview so the runtime knows which binding to build; the
    // result is cast back to this type.
    return (ActivityPhotoPreviewBinding)bind(component, view, R.layout.activity_photo_preview);
  }
}
