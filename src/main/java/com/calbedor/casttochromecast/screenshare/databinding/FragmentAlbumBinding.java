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

/**
 * Binding base for the fragment_album layout, whose only exposed view is the folder list.
 */
public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFolder;

  /**
   * rvFolder is fixed once set; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFolder = rvFolder;
  }

  /**
   * Uses the default binding component; with a null root, attachToRoot has no effect.
   */
  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params from a parent are not applied and the view is not
   * attached.
   */
  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, null, false, component);
  }

  /**
   * Binds a view that must have been inflated from fragment_album.
   */
  public static FragmentAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  public static FragmentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; a view from another layout makes this cast throw.
    return (FragmentAlbumBinding)bind(component, view, R.layout.fragment_album);
  }
}
