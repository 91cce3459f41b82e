/*
 * Holds typed references to the views of the activity_billing_offer layout: a banner image, a
 * close control with its text, a countdown text, a subscribe button with a free-trial description,
 * and privacy policy text and button. Callers get an instance from a static inflate method, which
 * builds a new tree, or from bind, which wraps an existing one. The non-deprecated overloads pass
 * the default binding component to their deprecated twins. The concrete subclass fills every final
 * field through the protected constructor.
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
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityBillingOfferBinding extends ViewDataBinding {
	@NonNull

	public final LinearLayout bottomLayout;

	@NonNull

	public final RippleView btnClose;

	@NonNull

	public final RippleView btnPrivacyPolicy;

	@NonNull

	public final RippleView btnSubscribe;

	@NonNull

	public final RelativeLayout closeLayout;

	/**
	 * Typed as a RoundedImageView from an external library rather than a platform image view, so
	 * the rounding options that library offers can be reached through this field.
	 */
	@NonNull

	public final RoundedImageView ivBanner;

	@NonNull

	public final AppCompatImageView ivClose;

	@NonNull

	public final AppCompatImageView ivMove;

	@NonNull

	public final TextView tvButtonFreeTrialDesc;

	@NonNull

	public final TextView tvClose;

	@NonNull

	public final TextView tvCountDownDiscount;

	@NonNull

	public final TextView tvPolicyDesc;

	/**
	 * Receives the twelve views in alphabetical field order, and the subclass casts and passes
	 * them in that same order. A view added to the layout must appear in both places at the same
	 * position.
	 */
	protected ActivityBillingOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LinearLayout bottomLayout, RippleView btnClose, RippleView btnPrivacyPolicy,
			RippleView btnSubscribe, RelativeLayout closeLayout, RoundedImageView ivBanner,
			AppCompatImageView ivClose, AppCompatImageView ivMove, TextView tvButtonFreeTrialDesc,
			TextView tvClose, TextView tvCountDownDiscount, TextView tvPolicyDesc) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomLayout = bottomLayout;
		this.btnClose = btnClose;
		this.btnPrivacyPolicy = btnPrivacyPolicy;
		this.btnSubscribe = btnSubscribe;
		this.closeLayout = closeLayout;
		this.ivBanner = ivBanner;
		this.ivClose = ivClose;
		this.ivMove = ivMove;
		this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
		this.tvClose = tvClose;
		this.tvCountDownDiscount = tvCountDownDiscount;
		this.tvPolicyDesc = tvPolicyDesc;
	}

	/**
	 * When attachToRoot is false, the parent only contributes layout parameters and the root is
	 * returned unattached.
	 */
	@NonNull

	public static ActivityBillingOfferBinding inflate(@NonNull LayoutInflater inflater, 
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull

	@Deprecated

	public static ActivityBillingOfferBinding inflate(@NonNull LayoutInflater inflater, 
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates activity_billing_offer and yields the binding for it, and the
		// cast narrows it to this type.
		return (ActivityBillingOfferBinding) ViewDataBinding. <ActivityBillingOfferBinding>inflateInternal
				(
				inflater, com.calbedor.casttochromecast.screenshare.R.layout.activity_billing_offer, root, attachToRoot, component);
	}

	@NonNull

	public static ActivityBillingOfferBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with a null parent and false, so the root's XML layout parameters take effect only
	 * once the caller adds it to a parent.
	 */
	@NonNull

	@Deprecated

	public static ActivityBillingOfferBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (ActivityBillingOfferBinding) ViewDataBinding. <ActivityBillingOfferBinding>inflateInternal
				(
				inflater, com.calbedor.casttochromecast.screenshare.R.layout.activity_billing_offer, null, false, component);
	}

	/**
	 * Binds to a tree that was already inflated from activity_billing_offer instead of inflating
	 * new views.
	 */
	public static ActivityBillingOfferBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated

	public static ActivityBillingOfferBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityBillingOfferBinding)bind(component, view, com.calbedor.casttochromecast.screenshare.R.layout.activity_billing_offer);
	}
}
