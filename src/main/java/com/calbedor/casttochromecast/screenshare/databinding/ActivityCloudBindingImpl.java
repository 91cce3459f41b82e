/*
 * Builds the cloud screen binding by mapping 13 view ids to slots 1 to 13 of an array that
 * mapBindings fills, with the root in slot 0, and passing the cast slots to the parent
 * constructor. Like the other binding implementations here, it has no variables or observed
 * fields, so rebinding only sets and clears a single dirty bit under this object's lock.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

public class ActivityCloudBindingImpl extends ActivityCloudBinding {

    /**
     * No included layouts, so mapBindings reserves no slots for nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 1 because slot 0 is the root; 13 ids plus the root make the array size
        // 14 used below.
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.headerTitle, 3);
        sViewsWithIds.put(R.id.btnConnectDevice, 4);
        sViewsWithIds.put(R.id.ivConnectDevice, 5);
        sViewsWithIds.put(R.id.btnSignOut, 6);
        sViewsWithIds.put(R.id.btnPhoto, 7);
        sViewsWithIds.put(R.id.tvPhoto, 8);
        sViewsWithIds.put(R.id.btnVideo, 9);
        sViewsWithIds.put(R.id.tvVideo, 10);
        sViewsWithIds.put(R.id.btnAudio, 11);
        sViewsWithIds.put(R.id.tvAudio, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCloudBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and puts each listed view into its slot of a 14-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCloudBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters: btnAudio comes first
        // from bindings[11], and viewPager last from bindings[13].
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.andexert.library.RippleView) bindings[2]
            , (com.andexert.library.RippleView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.andexert.library.RippleView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the inflation tag on the root after mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so the first rebind is requested after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means pending; one bit covers a layout with no expressions.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the flags start with
            // all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set and the value is ignored, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind, since there are no view properties to
            // update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
