/*
 * Abstract binding for the folder row layout that exposes its five views as final fields and
 * offers static ways to obtain an instance. Each inflate overload without a component fills in the
 * default component from DataBindingUtil and forwards to the matching deprecated overload. That
 * overload inflates R.layout.item_folder through inflateInternal. bind does the same for a view
 * already inflated from that layout. A subclass supplies the views through the protected
 * constructor.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.item_folder: one folder row with thumbnail, name and item count.
 */
public abstract class ItemFolderBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvThumbAudio;

  @NonNull
  public final LinearLayout itemFolder;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final TextView tvCountItem;

  @NonNull
  public final TextView tvFolderName;

  /**
   * The views arrive already resolved by the subclass, and _localFieldCount goes straight to the
   * parent; the folder subclass passes 0.
   */
  protected ItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvThumbAudio, LinearLayout itemFolder, AppCompatImageView ivThumb,
      TextView tvCountItem, TextView tvFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvThumbAudio = cvThumbAudio;
    this.itemFolder = itemFolder;
    this.ivThumb = ivThumb;
    this.tvCountItem = tvCountItem;
    this.tvFolderName = tvFolderName;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_folder, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root during inflation. With false, root
    // only supplies layout params and may be null.
    return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_folder, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated row gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, null, false, component);
  }

  public static ItemFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated R.layout.item_folder.
   */
  @Deprecated
  public static ItemFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build. The cast to ItemFolderBinding relies
    // on the view having been inflated from item_folder.
    return (ItemFolderBinding)bind(component, view, R.layout.item_folder);
  }
}
