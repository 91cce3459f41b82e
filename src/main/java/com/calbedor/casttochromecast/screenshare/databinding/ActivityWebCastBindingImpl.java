/*
 * Connects the web-cast screen's layout to its typed view fields. A static table gives each view
 * with an id a slot number. The public constructor has mapBindings fill a 15-slot array from the
 * inflated tree, and the private constructor hands those slots to the superclass and keeps slot 0
 * as the root. The layout has no binding expressions, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty bit.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWebCastBindingImpl extends ActivityWebCastBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
                // Slots start at 1 because slot 0 holds the root. The highest slot, 14, is why the
                // array size passed to mapBindings is 15.
                sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.headerLayout, 1);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.headerLayoutNormal, 2);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnBack, 3);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.headerTitle, 4);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.CvSearch, 5);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnSearch, 6);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.etSearch, 7);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnRecently, 8);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.layout_recently, 9);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.tvRecently, 10);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnBookmark, 11);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.layout_bookmark, 12);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.tvBookmark, 13);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.viewPager, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWebCastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the views indexed by slot, before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWebCastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a slot from the static table, so bindings[5] is CvSearch and
        // bindings[14] is the ViewPager. Arguments bind to superclass parameters by position, not
        // by slot number, so changing a slot means changing the matching index here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.andexert.library.RippleView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.andexert.library.RippleView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0 alone, the only flag this
                // binding uses.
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
        // Nothing is observed, so change callbacks never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only clears the flags.
            // After that, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
