/*
 * Declares the typed view holder for the activity_video_show playback screen. It exposes 21 final
 * view fields: header, stop, queue and repeat-mode buttons, volume up, down and toggle controls, a
 * seek bar with position and duration texts, and previous, rewind, play, forward and next buttons.
 * Instances come from the inflate overloads, which inflate R.layout.activity_video_show, or from
 * bind on a view that already exists. In both cases ViewDataBinding creates the concrete subclass,
 * which passes its looked-up views into the protected constructor.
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

public abstract class ActivityVideoShowBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnBack;

  /**
   * Declared as a RelativeLayout rather than a RippleView, unlike the other buttons, so
   * ripple-specific listeners are not available on it.
   */
  @NonNull
  public final RelativeLayout btnDecreaseVolume;

  @NonNull
  public final RippleView btnForwardTo;

  /**
   * Also a plain RelativeLayout, like btnDecreaseVolume.
   */
  @NonNull
  public final RelativeLayout btnIncreaseVolume;

  @NonNull
  public final RippleView btnNext;

  @NonNull
  public final RippleView btnPlay;

  @NonNull
  public final RippleView btnPrevious;

  @NonNull
  public final RippleView btnRepeatMode;

  @NonNull
  public final RippleView btnRewind;

  @NonNull
  public final RippleView btnStop;

  @NonNull
  public final RippleView btnVideoQueue;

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

  /**
   * Holds the seek bar only; its range and listeners are configured outside this class.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvVolume;

  /**
   * The parameters are in alphabetical order of field name, and the subclass must pass its slots
   * in this same order. Because several parameters share a type, a swapped argument still compiles
   * and silently binds the wrong view.
   */
  protected ActivityVideoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnBack, RelativeLayout btnDecreaseVolume, RippleView btnForwardTo,
      RelativeLayout btnIncreaseVolume, RippleView btnNext, RippleView btnPlay,
      RippleView btnPrevious, RippleView btnRepeatMode, RippleView btnRewind, RippleView btnStop,
      RippleView btnVideoQueue, RippleView btnVolume, RelativeLayout headerLayout,
      TextView headerTitle, AppCompatImageView icPlay, AppCompatImageView icRepeatMode,
      AppCompatImageView icVolume, SeekBar seekBar, TextView tvCurrentPosition, TextView tvDuration,
      TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDecreaseVolume = btnDecreaseVolume;
    this.btnForwardTo = btnForwardTo;
    this.btnIncreaseVolume = btnIncreaseVolume;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnRepeatMode = btnRepeatMode;
    this.btnRewind = btnRewind;
    this.btnStop = btnStop;
    this.btnVideoQueue = btnVideoQueue;
    this.btnVolume = btnVolume;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.icPlay = icPlay;
    this.icRepeatMode = icRepeatMode;
    this.icVolume = icVolume;
    this.seekBar = seekBar;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvDuration = tvDuration;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Applies the component from DataBindingUtil.getDefaultComponent(), so an app-wide component
    // takes effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends layout parameters unless attachToRoot is true, in which case the tree is
    // also added to it.
    return ViewDataBinding.<ActivityVideoShowBinding>inflateInternal(inflater, R.layout.activity_video_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityVideoShowBinding>inflateInternal(inflater, R.layout.activity_video_show, null, false, component);
  }

  public static ActivityVideoShowBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands over the layout id so ViewDataBinding builds the concrete binding; the downcast relies
    // on that binding extending this class.
    return (ActivityVideoShowBinding) bind(component, view, R.layout.activity_video_show);
  }
}
