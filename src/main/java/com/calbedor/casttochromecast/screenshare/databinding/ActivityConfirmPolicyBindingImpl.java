/*
 * Maps six view ids to slots 1 to 6 of the array that mapBindings fills, with the root
 * LinearLayout in slot 0, and passes the cast slots to the parent. With no variables or observed
 * fields, the rebind cycle is a single dirty bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

public class ActivityConfirmPolicyBindingImpl extends ActivityConfirmPolicyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, so six ids plus the root give the array size of 7.
        sViewsWithIds.put(R.id.featureFooter, 1);
        sViewsWithIds.put(R.id.confirmPolicyLayout, 2);
        sViewsWithIds.put(R.id.btnConfirmPolicy, 3);
        sViewsWithIds.put(R.id.ivConfirmPolicy, 4);
        sViewsWithIds.put(R.id.tvConfirmPolicy, 5);
        sViewsWithIds.put(R.id.btnStart, 6);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityConfirmPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 7-slot array from root in one pass and forwards it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are ordered by the parent's parameters: btnConfirmPolicy from bindings[3]
        // comes before btnStart from bindings[6].
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[3]
            , (com.andexert.library.RippleView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation tag now that it has been used to place the root in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending.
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
        // There are no variables, so every id is accepted and the value is dropped.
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
            // Resetting the flag is all a rebind does, since no view properties depend on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
