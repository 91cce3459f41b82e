/*
 * Builds the playback screen's binding by sorting each view with a known id into a numbered slot
 * and passing those slots, in field order, to the parent constructor. The screen binds no
 * variables and observes no fields. The only mutable state is a dirty flag: the constructor sets
 * it, executeBindings clears it, and hasPendingBindings reports it. A new instance therefore
 * reports pending work until the framework's first binding pass runs.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAudioShowBindingImpl extends ActivityAudioShowBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps view ids to slots 1 to 23, with slot 0 kept for the root RelativeLayout. To add a
		// view, give it the next free slot and raise the array size passed to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.headerLayout, 1);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnBack, 2);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.headerTitle, 3);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnConnectDevice, 4);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivConnectDevice, 5);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnStop, 6);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnAudioQueue, 7);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnRepeatMode, 8);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.icRepeatMode, 9);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnIncreaseVolume, 10);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnVolume, 11);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.icVolume, 12);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnDecreaseVolume, 13);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.tvVolume, 14);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.seekBar, 15);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.tvCurrentPosition, 16);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.tvDuration, 17);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnPrevious, 18);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnRewind, 19);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnPlay, 20);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.icPlay, 21);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnForwardTo, 22);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnNext, 23);
	}
	// views
	@NonNull
	private final android.widget.RelativeLayout mboundView0;
	/**
	 * Starts with every bit set, but the constructor's call to invalidateAll replaces this value
	 * with 1 before the instance is handed out.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityAudioShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size of 24 is the 23 mapped ids plus the root, which makes slot 23 (btnNext)
		// the highest valid index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
	}
	private ActivityAudioShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments follow the parent's alphabetical parameter list, not the slot numbers. For
		// example, btnAudioQueue is first but reads slot 7, and seekBar is twentieth but reads
		// slot 15, matching sViewsWithIds.
		super(bindingComponent, root, 0
			, (com.andexert.library.RippleView) bindings[7]
			, (com.andexert.library.RippleView) bindings[2]
			, (com.andexert.library.RippleView) bindings[4]
			, (android.widget.RelativeLayout) bindings[13]
			, (com.andexert.library.RippleView) bindings[22]
			, (android.widget.RelativeLayout) bindings[10]
			, (com.andexert.library.RippleView) bindings[23]
			, (com.andexert.library.RippleView) bindings[20]
			, (com.andexert.library.RippleView) bindings[18]
			, (com.andexert.library.RippleView) bindings[8]
			, (com.andexert.library.RippleView) bindings[19]
			, (com.andexert.library.RippleView) bindings[6]
			, (com.andexert.library.RippleView) bindings[11]
			, (android.widget.RelativeLayout) bindings[1]
			, (android.widget.TextView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[21]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[9]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[12]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[5]
			, (android.widget.SeekBar) bindings[15]
			, (android.widget.TextView) bindings[16]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[14]
			);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Clears the root tag that mapBindings consumed, and then setRootTag records this binding
		// on the root so it can be found from the view later.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Leaves the binding dirty with a rebind requested.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Reads and writes of mDirtyFlags share the binding's lock, which keeps invalidation and
		// execution from racing. requestRebind is called only after the lock is released.
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero flag counts as pending. Only executeBindings resets the flag to 0.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The parent is constructed with zero observed fields, so there is never a field change to
		// react to, and this always reports no rebind needed.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// With no expressions to evaluate, executing only marks the binding clean.
			mDirtyFlags = 0;
		}
	}
}
