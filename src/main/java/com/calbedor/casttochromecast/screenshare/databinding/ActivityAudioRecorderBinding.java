/*
 * Holds typed references to the views of the activity_audio_recorder layout, so callers reach the
 * header, the elapsed-time text and the record, reset, save and back controls without looking them
 * up by id. Callers get an instance from a static inflate method, which builds a new view tree
 * from the layout, or from bind, which wraps a tree that already exists. Each non-deprecated
 * overload forwards to its deprecated twin, passing the process-wide default binding component.
 * The concrete subclass fills the final fields through the protected constructor.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;

public abstract class ActivityAudioRecorderBinding extends ViewDataBinding {
	@NonNull

	public final RippleView btnBack;

	@NonNull

	public final RippleView btnReset;

	@NonNull

	public final RippleView btnSaveRecord;

	@NonNull

	public final RippleView btnStartRecord;

	@NonNull

	public final LinearLayout controlLayout;

	@NonNull

	public final RelativeLayout headerLayout;

	@NonNull

	public final TextView headerTitle;

	@NonNull

	public final AppCompatImageView icStartRecord;

	@NonNull

	public final TextView tvTimeDuration;

	/**
	 * Stores each view once in its final field. The subclass passes the views already cast and in
	 * alphabetical field order, so adding a view means changing this parameter list and the
	 * subclass's argument list together.
	 */
	protected ActivityAudioRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RippleView btnBack, RippleView btnReset, RippleView btnSaveRecord, RippleView btnStartRecord,
			LinearLayout controlLayout, RelativeLayout headerLayout, TextView headerTitle,
			AppCompatImageView icStartRecord, TextView tvTimeDuration) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnBack = btnBack;
		this.btnReset = btnReset;
		this.btnSaveRecord = btnSaveRecord;
		this.btnStartRecord = btnStartRecord;
		this.controlLayout = controlLayout;
		this.headerLayout = headerLayout;
		this.headerTitle = headerTitle;
		this.icStartRecord = icStartRecord;
		this.tvTimeDuration = tvTimeDuration;
	}

	/**
	 * When attachToRoot is false, the parent only supplies layout parameters and the returned root
	 * is not added to it.
	 */
	@NonNull

	public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater, 
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull

	@Deprecated

	public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater, 
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates the layout resource and returns the binding created for it, and
		// the cast narrows that binding to this type.
		return (ActivityAudioRecorderBinding) ViewDataBinding. <ActivityAudioRecorderBinding>inflateInternal
				(
				inflater, com.calbedor.casttochromecast.screenshare.R.layout.activity_audio_recorder, root, attachToRoot, component);
	}

	@NonNull

	public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Passes a null parent and false, so the tree is inflated detached and the root's XML layout
	 * parameters are not applied until the caller adds it to a parent.
	 */
	@NonNull

	@Deprecated

	public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (ActivityAudioRecorderBinding) ViewDataBinding. <ActivityAudioRecorderBinding>inflateInternal
				(
				inflater, com.calbedor.casttochromecast.screenshare.R.layout.activity_audio_recorder, null, false, component);
	}

	/**
	 * Wraps a view tree that was already inflated from activity_audio_recorder instead of
	 * inflating a new one.
	 */
	public static ActivityAudioRecorderBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated

	public static ActivityAudioRecorderBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityAudioRecorderBinding)bind(component, view, com.calbedor.casttochromecast.screenshare.R.layout.activity_audio_recorder);
	}
}
