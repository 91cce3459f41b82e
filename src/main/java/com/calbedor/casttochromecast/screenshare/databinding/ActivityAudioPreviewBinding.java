/*
 * Holds final typed references to twelve views of the activity_audio_preview layout: three
 * RippleViews, a LinearLayout, a RelativeLayout, four TextViews, two image views and a SeekBar.
 * Callers use the static inflate or bind methods, which reach a ViewDataBinding helper keyed by
 * R.layout.activity_audio_preview. That helper yields the registered subclass, which locates the
 * views and calls the protected constructor. Nothing reassigns the fields afterwards.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class ActivityAudioPreviewBinding extends ViewDataBinding {

  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnConnectDevice;

  @NonNull
  public final RippleView btnShareTo;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatImageView ivConnectDevice;

  @NonNull
  public final AppCompatImageView ivImagePreview;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvShareTo;

  /**
   * Views are passed sorted by field name, from btnBack to tvShareTo, independent of their slot
   * numbers. _localFieldCount is handed to ViewDataBinding as is.
   */
  protected ActivityAudioPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnBack, RippleView btnConnectDevice, RippleView btnShareTo,
      LinearLayout footerLayout, RelativeLayout headerLayout, TextView headerTitle,
      AppCompatImageView ivConnectDevice, AppCompatImageView ivImagePreview, SeekBar seekBar,
      TextView tvCurrentPosition, TextView tvDuration, TextView tvShareTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConnectDevice = btnConnectDevice;
    this.btnShareTo = btnShareTo;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.ivConnectDevice = ivConnectDevice;
    this.ivImagePreview = ivImagePreview;
    this.seekBar = seekBar;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvDuration = tvDuration;
    this.tvShareTo = tvShareTo;
  }

  /**
   * Delegates with DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the tree stays detached.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_audio_preview, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always detached: the root is null and attachToRoot is false.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_audio_preview, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_audio_preview, using the default component.
   */
  public static ActivityAudioPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the library returns the class registered for this layout.
   */
  @Deprecated
  public static ActivityAudioPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudioPreviewBinding)bind(component, view, R.layout.activity_audio_preview);
  }
}
