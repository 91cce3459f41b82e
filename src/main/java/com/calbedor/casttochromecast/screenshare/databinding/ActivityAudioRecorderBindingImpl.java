/*
 * Walks the inflated recorder tree once and stores each view whose id it knows in a fixed slot of
 * an array. It then hands those slots to the parent constructor to fill the typed fields. The
 * layout has no variables or observed fields, so the only state is a dirty flag. The constructor
 * sets that flag, and executeBindings clears it when the framework runs it, so hasPendingBindings
 * reports true between those two steps.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAudioRecorderBindingImpl extends ActivityAudioRecorderBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps each view id to its array slot. Slot 0 holds the root, read into mboundView0 below,
		// so the nine ids take slots 1 to 9.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.headerLayout, 1);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnBack, 2);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.headerTitle, 3);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.tvTimeDuration, 4);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.controlLayout, 5);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnReset, 6);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnStartRecord, 7);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.icStartRecord, 8);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnSaveRecord, 9);
	}
	// views
	@NonNull
	private final android.widget.RelativeLayout mboundView0;
	/**
	 * Starts with every bit set, but invalidateAll at the end of the constructor replaces the
	 * value with 1 before any caller can see it.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityAudioRecorderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings has to fill the array before delegating, because the private constructor
		// reads from it. The size is 10: nine mapped ids plus the root in slot 0.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private ActivityAudioRecorderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments follow the parent's parameter order, not the slot numbers. For example,
		// btnBack comes first but reads slot 2, because sViewsWithIds maps its id to 2.
		super(bindingComponent, root, 0
			, (com.andexert.library.RippleView) bindings[2]
			, (com.andexert.library.RippleView) bindings[6]
			, (com.andexert.library.RippleView) bindings[9]
			, (com.andexert.library.RippleView) bindings[7]
			, (android.widget.LinearLayout) bindings[5]
			, (android.widget.RelativeLayout) bindings[1]
			, (android.widget.TextView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[8]
			, (android.widget.TextView) bindings[4]
			);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Clears the root tag that mapBindings used, and then setRootTag records this binding on
		// the root view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
		// the first executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// The flag is written under the binding's own lock, so an invalidation on one thread
		// cannot interleave with executeBindings on another. requestRebind runs after the lock is
		// released.
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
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
		// No observable fields are registered (the field count passed up is 0), so no change
		// notification can mark this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// There are no expressions to evaluate, so running the bindings only clears the dirty
			// flag.
			mDirtyFlags = 0;
		}
	}
}
