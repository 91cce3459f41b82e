/*
 * Holds typed references to the 23 views of the activity_resource_show layout: thirteen RippleView
 * buttons, a header, four image views, a SeekBar and three text views. Every static inflate and
 * bind method resolves through ViewDataBinding using R.layout.activity_resource_show. Because this
 * class is abstract, the returned object is a subclass instance that has passed the views to the
 * protected constructor. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. After
 * construction the final fields never change, so callers use them directly.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

public abstract class ActivityResourceShowBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnConnectDevice;

  @NonNull
  public final RippleView btnDecreaseVolume;

  @NonNull
  public final RippleView btnForwardTo;

  @NonNull
  public final RippleView btnIncreaseVolume;

  @NonNull
  public final RippleView btnNext;

  @NonNull
  public final RippleView btnPlay;

  @NonNull
  public final RippleView btnPrevious;

  @NonNull
  public final RippleView btnRepeatMode;

  @NonNull
  public final RippleView btnResolution;

  @NonNull
  public final RippleView btnRewind;

  @NonNull
  public final RippleView btnStop;

  @NonNull
  public final RippleView btnVolume;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final AppCompatImageView icRepeatMode;

  @NonNull
  public final AppCompatImageView icVolume;

  @NonNull
  public final AppCompatImageView ivConnectDevice;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvVolume;

  /**
   * Stores each view argument unchanged, so the subclass must supply them in this exact order,
   * since many share the RippleView type and a swap would still compile. _localFieldCount is
   * handed straight to ViewDataBinding.
   */
  protected ActivityResourceShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnBack, RippleView btnConnectDevice, RippleView btnDecreaseVolume,
      RippleView btnForwardTo, RippleView btnIncreaseVolume, RippleView btnNext, RippleView btnPlay,
      RippleView btnPrevious, RippleView btnRepeatMode, RippleView btnResolution, RippleView btnRewind,
      RippleView btnStop, RippleView btnVolume, RelativeLayout headerLayout, TextView headerTitle,
      AppCompatImageView icPlay, AppCompatImageView icRepeatMode, AppCompatImageView icVolume,
      AppCompatImageView ivConnectDevice, SeekBar seekBar, TextView tvCurrentPosition,
      TextView tvDuration, TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConnectDevice = btnConnectDevice;
    this.btnDecreaseVolume = btnDecreaseVolume;
    this.btnForwardTo = btnForwardTo;
    this.btnIncreaseVolume = btnIncreaseVolume;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnRepeatMode = btnRepeatMode;
    this.btnResolution = btnResolution;
    this.btnRewind = btnRewind;
    this.btnStop = btnStop;
    this.btnVolume = btnVolume;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.icPlay = icPlay;
    this.icRepeatMode = icRepeatMode;
    this.icVolume = icVolume;
    this.ivConnectDevice = ivConnectDevice;
    this.seekBar = seekBar;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvDuration = tvDuration;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static ActivityResourceShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default-component path; the next overload is the one that actually inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourceShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_resource_show under root and attaches it only if
    // attachToRoot is true. The result is the binding for the new tree, never root itself.
    return ViewDataBinding.<ActivityResourceShowBinding>inflateInternal(inflater, R.layout.activity_resource_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResourceShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourceShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false leave the inflated tree unattached, so the caller must add getRoot() to a
    // parent or content view itself.
    return ViewDataBinding.<ActivityResourceShowBinding>inflateInternal(inflater, R.layout.activity_resource_show, null, false, component);
  }

  public static ActivityResourceShowBinding bind(@NonNull View view) {
    // For a view inflated elsewhere; the default component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResourceShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind finds the binding for view by the resource_show layout id, and the cast
    // narrows its ViewDataBinding result to this type.
    return (ActivityResourceShowBinding)bind(component, view, R.layout.activity_resource_show);
  }
}
