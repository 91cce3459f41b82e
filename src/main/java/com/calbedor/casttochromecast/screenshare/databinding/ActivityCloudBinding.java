/*
 * Declares typed fields for the views of the activity_cloud layout and the static ways to get
 * them. The inflate overloads inflate the layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view that was already inflated. The constructor only stores views that its subclass has
 * pulled from the view tree, so the fields are set once and never change.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;

/**
 * Abstract holder; a subclass supplies the views and the rebind logic through the protected
 * constructor.
 */
abstract public class ActivityCloudBinding extends ViewDataBinding {
    @NonNull
    public final CardView btnAudio;
    @NonNull
    public final RippleView btnBack;
    @NonNull
    public final RippleView btnConnectDevice;
    @NonNull
    public final CardView btnPhoto;
    @NonNull
    public final RippleView btnSignOut;
    @NonNull
    public final CardView btnVideo;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final AppCompatImageView ivConnectDevice;
    @NonNull
    public final TextView tvAudio;
    @NonNull
    public final TextView tvPhoto;
    @NonNull
    public final TextView tvVideo;
    @NonNull
    public final ViewPager viewPager;
    /**
     * _localFieldCount tells the parent how many observed fields to track. Each view argument is
     * stored unchanged in its final field.
     */
    protected ActivityCloudBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView btnAudio, RippleView btnBack, RippleView btnConnectDevice, CardView btnPhoto, RippleView btnSignOut, CardView btnVideo, RelativeLayout headerLayout, TextView headerTitle, AppCompatImageView ivConnectDevice, TextView tvAudio, TextView tvPhoto, TextView tvVideo, ViewPager viewPager) {
        // Must run first, since Java requires the parent constructor before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAudio = btnAudio;
        this.btnBack = btnBack;
        this.btnConnectDevice = btnConnectDevice;
        this.btnPhoto = btnPhoto;
        this.btnSignOut = btnSignOut;
        this.btnVideo = btnVideo;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.ivConnectDevice = ivConnectDevice;
        this.tvAudio = tvAudio;
        this.tvPhoto = tvPhoto;
        this.tvVideo = tvVideo;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityCloudBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not pass one; the deprecated overload
        // below does the work.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCloudBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root or root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityCloudBinding>inflateInternal(inflater, com.calbedor.casttochromecast.screenshare.R.layout.activity_cloud, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCloudBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent; the overload below passes null and false for root and
        // attachToRoot.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCloudBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout parameters on the layout's root element get no parent to resolve
        // against.
        return ViewDataBinding.<ActivityCloudBinding>inflateInternal(inflater, com.calbedor.casttochromecast.screenshare.R.layout.activity_cloud, null, false, component);
    }
    public static ActivityCloudBinding bind(@NonNull View view) {
        // For a view already inflated from activity_cloud, for example one set by setContentView.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCloudBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_cloud; the layout id is passed so the
        // matching binding class is chosen.
        return (ActivityCloudBinding)bind(component, view, com.calbedor.casttochromecast.screenshare.R.layout.activity_cloud);
    }
}
