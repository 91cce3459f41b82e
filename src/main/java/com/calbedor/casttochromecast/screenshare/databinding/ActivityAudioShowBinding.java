/*
 * Holds typed references to the views of the activity_audio_show playback screen. These cover the
 * header with its back control, a device connection control, transport buttons, repeat mode,
 * queue, volume controls, and a seek bar with position and duration labels. Callers get an
 * instance from a static inflate method, which builds a new tree from the layout, or from bind,
 * which wraps an existing tree. Every non-deprecated overload forwards to its deprecated twin with
 * the default binding component. The concrete subclass supplies all twenty-three views through the
 * protected constructor.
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

public abstract class ActivityAudioShowBinding extends ViewDataBinding {
	@NonNull

	public final RippleView btnAudioQueue;

	@NonNull

	public final RippleView btnBack;

	@NonNull

	public final RippleView btnConnectDevice;

	/**
	 * Unlike most controls here, this one is typed as a RelativeLayout rather than a RippleView,
	 * so only plain view and layout methods are available on it; the same holds for
	 * btnIncreaseVolume.
	 */
	@NonNull

	public final RelativeLayout btnDecreaseVolume;

	@NonNull

	public final RippleView btnForwardTo;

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

	/**
	 * Only the widget reference is held here. Its range, progress and listener are left to whoever
	 * uses the binding.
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
	 * Takes the twenty-three views in alphabetical field order, and the subclass supplies its
	 * arguments in that same order. Any change to this list must be matched there, or the views
	 * will be cast from the wrong slots.
	 */
	protected ActivityAudioShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RippleView btnAudioQueue, RippleView btnBack, RippleView btnConnectDevice,
			RelativeLayout btnDecreaseVolume, RippleView btnForwardTo, RelativeLayout btnIncreaseVolume,
			RippleView btnNext, RippleView btnPlay, RippleView btnPrevious, RippleView btnRepeatMode,
			RippleView btnRewind, RippleView btnStop, RippleView btnVolume, RelativeLayout headerLayout,
			TextView headerTitle, AppCompatImageView icPlay, AppCompatImageView icRepeatMode,
			AppCompatImageView icVolume, AppCompatImageView ivConnectDevice, SeekBar seekBar,
			TextView tvCurrentPosition, TextView tvDuration, TextView tvVolume) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnAudioQueue = btnAudioQueue;
		this.btnBack = btnBack;
		this.btnConnectDevice = btnConnectDevice;
		this.btnDecreaseVolume = btnDecreaseVolume;
		this.btnForwardTo = btnForwardTo;
		this.btnIncreaseVolume = btnIncreaseVolume;
		this.btnNext = btnNext;
		this.btnPlay = btnPlay;
		this.btnPrevious = btnPrevious;
		this.btnRepeatMode = btnRepeatMode;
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

	/**
	 * With attachToRoot false, the parent only provides layout parameters and the returned root
	 * stays detached.
	 */
	@NonNull

	public static ActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater, 
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull

	@Deprecated

	public static ActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater, 
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates activity_audio_show and returns the matching binding, and the
		// cast narrows it to this type.
		return (ActivityAudioShowBinding) ViewDataBinding. <ActivityAudioShowBinding>inflateInternal
				(
				inflater, com.calbedor.casttochromecast.screenshare.R.layout.activity_audio_show, root, attachToRoot, component);
	}

	@NonNull

	public static ActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and without attaching, so the root's XML layout parameters are
	 * ignored until the caller places it in a parent.
	 */
	@NonNull

	@Deprecated

	public static ActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (ActivityAudioShowBinding) ViewDataBinding. <ActivityAudioShowBinding>inflateInternal
				(
				inflater, com.calbedor.casttochromecast.screenshare.R.layout.activity_audio_show, null, false, component);
	}

	/**
	 * Wraps a tree already inflated from activity_audio_show rather than creating new views.
	 */
	public static ActivityAudioShowBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated

	public static ActivityAudioShowBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityAudioShowBinding)bind(component, view, com.calbedor.casttochromecast.screenshare.R.layout.activity_audio_show);
	}
}
