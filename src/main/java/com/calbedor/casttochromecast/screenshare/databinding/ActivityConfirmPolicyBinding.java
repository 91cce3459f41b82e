/*
 * Declares typed fields for the activity_confirm_policy layout's six views and the static ways to
 * get a binding. The inflate overloads create the view tree from that layout, and bind wraps one
 * that already exists. Overloads without a component fill in DataBindingUtil's default component
 * and forward to the deprecated forms that do the work.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;

/**
 * Abstract holder whose subclass supplies the views from the inflated tree.
 */
abstract public class ActivityConfirmPolicyBinding extends ViewDataBinding {
    @NonNull
    public final RippleView btnConfirmPolicy;
    @NonNull
    public final RippleView btnStart;
    @NonNull
    public final LinearLayout confirmPolicyLayout;
    @NonNull
    public final LinearLayout featureFooter;
    @NonNull
    public final AppCompatImageView ivConfirmPolicy;
    @NonNull
    public final TextView tvConfirmPolicy;
    /**
     * Stores each view as passed; the final fields are set here once and never reassigned.
     */
    protected ActivityConfirmPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnConfirmPolicy, RippleView btnStart, LinearLayout confirmPolicyLayout, LinearLayout featureFooter, AppCompatImageView ivConfirmPolicy, TextView tvConfirmPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirmPolicy = btnConfirmPolicy;
        this.btnStart = btnStart;
        this.confirmPolicyLayout = confirmPolicyLayout;
        this.featureFooter = featureFooter;
        this.ivConfirmPolicy = ivConfirmPolicy;
        this.tvConfirmPolicy = tvConfirmPolicy;
    }
    @NonNull
    public static ActivityConfirmPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConfirmPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root with attachToRoot decides whether the view is added to root or root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityConfirmPolicyBinding>inflateInternal(inflater, com.calbedor.casttochromecast.screenshare.R.layout.activity_confirm_policy, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityConfirmPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent view, then forwards with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConfirmPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null root and false here mean the new view is returned unattached.
        return ViewDataBinding.<ActivityConfirmPolicyBinding>inflateInternal(inflater, com.calbedor.casttochromecast.screenshare.R.layout.activity_confirm_policy, null, false, component);
    }
    public static ActivityConfirmPolicyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityConfirmPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_confirm_policy.
        return (ActivityConfirmPolicyBinding)bind(component, view, com.calbedor.casttochromecast.screenshare.R.layout.activity_confirm_policy);
    }
}
