/*
 * Exposes the fragment_home_page_2 layout as six RippleView buttons and six AppCompatImageViews
 * that pair with them by name. Callers get an instance through the static inflate or bind
 * factories, which resolve to ViewDataBinding calls with R.layout.fragment_home_page_2.
 * FragmentHomePage2BindingImpl extends this class and fills the fields from its binding array. The
 * view fields are final and set once in the constructor.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

public abstract class FragmentHomePage2Binding extends ViewDataBinding {
  @NonNull
  public final RippleView btnBuzzVideos;

  @NonNull
  public final RippleView btnFOX;

  @NonNull
  public final RippleView btnIMDB;

  @NonNull
  public final RippleView btnSoundCloud;

  @NonNull
  public final RippleView btnVimeo;

  @NonNull
  public final RippleView btnYahoo;

  @NonNull
  public final AppCompatImageView ivBuzzVideos;

  @NonNull
  public final AppCompatImageView ivFOX;

  @NonNull
  public final AppCompatImageView ivIMDB;

  @NonNull
  public final AppCompatImageView ivSoundCloud;

  @NonNull
  public final AppCompatImageView ivVimeo;

  @NonNull
  public final AppCompatImageView ivYahoo;

  protected FragmentHomePage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnBuzzVideos, RippleView btnFOX, RippleView btnIMDB, RippleView btnSoundCloud,
      RippleView btnVimeo, RippleView btnYahoo, AppCompatImageView ivBuzzVideos,
      AppCompatImageView ivFOX, AppCompatImageView ivIMDB, AppCompatImageView ivSoundCloud,
      AppCompatImageView ivVimeo, AppCompatImageView ivYahoo) {
    // The superclass is built first; FragmentHomePage2BindingImpl passes a local field count of 0
    // because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    // All twelve parameters share two types, so the subclass's argument order is the only thing
    // that ties each array entry to the right field; a swap still compiles but binds the wrong
    // view.
    this.btnBuzzVideos = btnBuzzVideos;
    this.btnFOX = btnFOX;
    this.btnIMDB = btnIMDB;
    this.btnSoundCloud = btnSoundCloud;
    this.btnVimeo = btnVimeo;
    this.btnYahoo = btnYahoo;
    this.ivBuzzVideos = ivBuzzVideos;
    this.ivFOX = ivFOX;
    this.ivIMDB = ivIMDB;
    this.ivSoundCloud = ivSoundCloud;
    this.ivVimeo = ivVimeo;
    this.ivYahoo = ivYahoo;
  }

  @NonNull
  public static FragmentHomePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so the non-deprecated overload and the deprecated one
    // share a single path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentHomePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentHomePage2Binding>inflateInternal(inflater, R.layout.fragment_home_page_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomePage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the parentless overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentHomePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root gets no container LayoutParams, so the caller adds it to
    // a view group later.
    return ViewDataBinding.<FragmentHomePage2Binding>inflateInternal(inflater, R.layout.fragment_home_page_2, null, false, component);
  }

  public static FragmentHomePage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentHomePage2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind works from the layout id and returns a ViewDataBinding, which is cast to
    // this type.
    return (FragmentHomePage2Binding)bind(component, view, R.layout.fragment_home_page_2);
  }
}
