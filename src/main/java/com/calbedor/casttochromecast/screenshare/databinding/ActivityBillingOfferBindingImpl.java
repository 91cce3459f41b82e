/*
 * Builds the offer screen's binding. It scans the inflated tree once, files each known view into a
 * numbered slot, and passes the slots to the parent constructor in field order. There are no
 * variables or observed fields, so binding work reduces to a dirty flag. The constructor raises
 * the flag, executeBindings lowers it, and hasPendingBindings reports it.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityBillingOfferBindingImpl extends ActivityBillingOfferBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Gives each view id a slot from 1 to 12, with slot 0 holding the root RelativeLayout. The
		// array size below must stay one more than the highest slot.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivBanner, 1);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnClose, 2);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivClose, 3);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.closeLayout, 4);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.tvClose, 5);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.tvCountDownDiscount, 6);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.bottomLayout, 7);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.tvButtonFreeTrialDesc, 8);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnSubscribe, 9);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMove, 10);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.tvPolicyDesc, 11);
		sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnPrivacyPolicy, 12);
	}
	// views
	@NonNull
	private final android.widget.RelativeLayout mboundView0;
	/**
	 * Every bit is set at first, but invalidateAll in the constructor overwrites the value with 1.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityBillingOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The size of 13 covers the twelve mapped ids plus the root in slot 0.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	private ActivityBillingOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments follow the parent's alphabetical parameter order. For example,
		// bottomLayout is first and reads slot 7, and ivBanner is sixth and reads slot 1, as
		// sViewsWithIds assigns.
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[7]
			, (com.andexert.library.RippleView) bindings[2]
			, (com.andexert.library.RippleView) bindings[12]
			, (com.andexert.library.RippleView) bindings[9]
			, (android.widget.RelativeLayout) bindings[4]
			, (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[10]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[11]
			);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Drops the root tag that mapBindings read, and then setRootTag stores this binding on the
		// root view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Leaves a new instance dirty and schedules a rebind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Flag writes happen under the binding's lock so they cannot interleave with
		// executeBindings, and requestRebind is called after the lock is released.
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
		// With zero observed fields registered, no field change can arrive, so this always answers
		// that no rebind is needed.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// There are no expressions to evaluate, so executing only clears the flag, after which
			// hasPendingBindings returns false.
			mDirtyFlags = 0;
		}
	}
}
