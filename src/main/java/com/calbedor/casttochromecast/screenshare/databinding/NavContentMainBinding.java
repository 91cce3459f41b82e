/*
 * Gives typed access to the views of the nav_content_main layout: fourteen RippleView entries and
 * fourteen image views, handed to the constructor and kept in final fields. Callers get an
 * instance either by inflating the layout through an inflate overload or by wrapping an already
 * inflated view with bind. The overloads without a component argument fetch DataBindingUtil's
 * default component and pass it to the deprecated overloads, which do the actual work through
 * ViewDataBinding.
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

/**
 * Binding for R.layout.nav_content_main; each field is a view from that layout, fixed at
 * construction and never reassigned.
 */
public abstract class NavContentMainBinding extends ViewDataBinding {
  /**
   * The btn and iv fields share the same fourteen names; the constructor takes all RippleView
   * arguments first and then all image arguments, each group in the order the fields are declared
   * here.
   */
  @NonNull
  public final RippleView btnMenuAudio;

  @NonNull
  public final RippleView btnMenuBookmarks;

  @NonNull
  public final RippleView btnMenuDropbox;

  @NonNull
  public final RippleView btnMenuGoogleDrive;

  @NonNull
  public final RippleView btnMenuHelp;

  @NonNull
  public final RippleView btnMenuHistory;

  @NonNull
  public final RippleView btnMenuImageSearch;

  @NonNull
  public final RippleView btnMenuPhoto;

  @NonNull
  public final RippleView btnMenuPremium;

  @NonNull
  public final RippleView btnMenuRate;

  @NonNull
  public final RippleView btnMenuSetting;

  @NonNull
  public final RippleView btnMenuShare;

  @NonNull
  public final RippleView btnMenuVideo;

  @NonNull
  public final RippleView btnMenuWeb;

  @NonNull
  public final AppCompatImageView ivMenuAudio;

  @NonNull
  public final AppCompatImageView ivMenuBookmarks;

  @NonNull
  public final AppCompatImageView ivMenuDropbox;

  @NonNull
  public final AppCompatImageView ivMenuGoogleDrive;

  @NonNull
  public final AppCompatImageView ivMenuHelp;

  @NonNull
  public final AppCompatImageView ivMenuHistory;

  @NonNull
  public final AppCompatImageView ivMenuImageSearch;

  @NonNull
  public final AppCompatImageView ivMenuPhoto;

  @NonNull
  public final AppCompatImageView ivMenuPremium;

  @NonNull
  public final AppCompatImageView ivMenuRate;

  @NonNull
  public final AppCompatImageView ivMenuSetting;

  @NonNull
  public final AppCompatImageView ivMenuShare;

  @NonNull
  public final AppCompatImageView ivMenuVideo;

  @NonNull
  public final AppCompatImageView ivMenuWeb;

  /**
   * Arguments are matched by position only, so two RippleView or two image arguments swapped by a
   * caller still compile but leave fields pointing at the wrong views. The first three values go
   * unchanged to ViewDataBinding, which keeps the component and root view and uses
   * _localFieldCount as the number of observable fields it tracks.
   */
  protected NavContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnMenuAudio, RippleView btnMenuBookmarks, RippleView btnMenuDropbox, RippleView btnMenuGoogleDrive, RippleView btnMenuHelp, RippleView btnMenuHistory, RippleView btnMenuImageSearch, RippleView btnMenuPhoto, RippleView btnMenuPremium, RippleView btnMenuRate, RippleView btnMenuSetting, RippleView btnMenuShare, RippleView btnMenuVideo, RippleView btnMenuWeb, AppCompatImageView ivMenuAudio, AppCompatImageView ivMenuBookmarks, AppCompatImageView ivMenuDropbox, AppCompatImageView ivMenuGoogleDrive, AppCompatImageView ivMenuHelp, AppCompatImageView ivMenuHistory, AppCompatImageView ivMenuImageSearch, AppCompatImageView ivMenuPhoto, AppCompatImageView ivMenuPremium, AppCompatImageView ivMenuRate, AppCompatImageView ivMenuSetting, AppCompatImageView ivMenuShare, AppCompatImageView ivMenuVideo, AppCompatImageView ivMenuWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenuAudio = btnMenuAudio;
    this.btnMenuBookmarks = btnMenuBookmarks;
    this.btnMenuDropbox = btnMenuDropbox;
    this.btnMenuGoogleDrive = btnMenuGoogleDrive;
    this.btnMenuHelp = btnMenuHelp;
    this.btnMenuHistory = btnMenuHistory;
    this.btnMenuImageSearch = btnMenuImageSearch;
    this.btnMenuPhoto = btnMenuPhoto;
    this.btnMenuPremium = btnMenuPremium;
    this.btnMenuRate = btnMenuRate;
    this.btnMenuSetting = btnMenuSetting;
    this.btnMenuShare = btnMenuShare;
    this.btnMenuVideo = btnMenuVideo;
    this.btnMenuWeb = btnMenuWeb;
    this.ivMenuAudio = ivMenuAudio;
    this.ivMenuBookmarks = ivMenuBookmarks;
    this.ivMenuDropbox = ivMenuDropbox;
    this.ivMenuGoogleDrive = ivMenuGoogleDrive;
    this.ivMenuHelp = ivMenuHelp;
    this.ivMenuHistory = ivMenuHistory;
    this.ivMenuImageSearch = ivMenuImageSearch;
    this.ivMenuPhoto = ivMenuPhoto;
    this.ivMenuPremium = ivMenuPremium;
    this.ivMenuRate = ivMenuRate;
    this.ivMenuSetting = ivMenuSetting;
    this.ivMenuShare = ivMenuShare;
    this.ivMenuVideo = ivMenuVideo;
    this.ivMenuWeb = ivMenuWeb;
  }

  @NonNull
  public static NavContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil, and is null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters for the layout's top view and the tree stays detached.
    return ViewDataBinding.<NavContentMainBinding>inflateInternal(inflater, R.layout.nav_content_main, root, attachToRoot, component);
  }

  @NonNull
  public static NavContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and the top view's layout attributes
    // become layout parameters only once it is added to a parent.
    return ViewDataBinding.<NavContentMainBinding>inflateInternal(inflater, R.layout.nav_content_main, null, false, component);
  }

  public static NavContentMainBinding bind(@NonNull View view) {
    // Wraps a view already inflated from nav_content_main instead of inflating a new tree, so the
    // same views are reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the layout id tells it which
    // binding to create for this view.
    return (NavContentMainBinding)bind(component, view, R.layout.nav_content_main);
  }
}
