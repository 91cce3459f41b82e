/*
 * Declares typed fields for the device screen's thirteen views from activity_device, including the
 * Lottie animation view and RippleBackground, plus static factories. The inflate overloads build
 * the tree from activity_device, and bind wraps a view already inflated from it. Forms without a
 * component add DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call into ViewDataBinding.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.andexert.library.RippleView;
import com.skyfishjy.library.RippleBackground;

/**
 * Abstract holder; a subclass looks up each view and passes it to the protected constructor.
 */
abstract public class ActivityDeviceBinding extends ViewDataBinding {
    @NonNull
    public final RippleView btnBack;
    @NonNull
    public final RippleView btnHelp;
    @NonNull
    public final RippleView btnRefresh;
    @NonNull
    public final CardView cvCount;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final LottieAnimationView ivSearch;
    @NonNull
    public final RippleBackground rbSearch;
    @NonNull
    public final RecyclerView rvDevice;
    @NonNull
    public final RelativeLayout searchingLayoutAnimation;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDeviceDesc;
    @NonNull
    public final TextView tvWifiName;
    /**
     * The parent constructor runs first with the observed field count; after that, each final
     * field gets its view unchanged.
     */
    protected ActivityDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnBack, RippleView btnHelp, RippleView btnRefresh, CardView cvCount, RelativeLayout headerLayout, TextView headerTitle, LottieAnimationView ivSearch, RippleBackground rbSearch, RecyclerView rvDevice, RelativeLayout searchingLayoutAnimation, TextView tvCount, TextView tvDeviceDesc, TextView tvWifiName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnHelp = btnHelp;
        this.btnRefresh = btnRefresh;
        this.cvCount = cvCount;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.ivSearch = ivSearch;
        this.rbSearch = rbSearch;
        this.rvDevice = rvDevice;
        this.searchingLayoutAnimation = searchingLayoutAnimation;
        this.tvCount = tvCount;
        this.tvDeviceDesc = tvDeviceDesc;
        this.tvWifiName = tvWifiName;
    }
    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout parameters and the view is returned
        // unattached.
        return ViewDataBinding.<ActivityDeviceBinding>inflateInternal(inflater, com.calbedor.casttochromecast.screenshare.R.layout.activity_device, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent view; delegates with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the inflated view is not added to any parent.
        return ViewDataBinding.<ActivityDeviceBinding>inflateInternal(inflater, com.calbedor.casttochromecast.screenshare.R.layout.activity_device, null, false, component);
    }
    public static ActivityDeviceBinding bind(@NonNull View view) {
        // For a view already inflated from activity_device, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the parent which binding class to build, and the cast assumes the
        // view came from activity_device.
        return (ActivityDeviceBinding)bind(component, view, com.calbedor.casttochromecast.screenshare.R.layout.activity_device);
    }
}
