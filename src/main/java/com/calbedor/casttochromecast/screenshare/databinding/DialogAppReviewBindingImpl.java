/*
 * Fills DialogAppReviewBinding's fields from an inflated dialog_app_review tree. A static table
 * gives each of 13 views with ids a slot, and mapBindings collects them into a 14-slot array. The
 * private constructor passes the slots to the superclass and keeps slot 0, a LinearLayout, as the
 * root. With no binding expressions, the rebind cycle only tracks one dirty bit, which
 * invalidateAll sets and executeBindings clears.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogAppReviewBindingImpl extends DialogAppReviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
                // Rate buttons and their icons alternate: btnRateN takes slot 2N-1 and ivRateN
                // takes slot 2N, so for N=3 they take slots 5 and 6. btnClose, btnSubmit and
                // ivMove follow at slots 11 to 13.
                sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnRate1, 1);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivRate1, 2);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnRate2, 3);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivRate2, 4);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnRate3, 5);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivRate3, 6);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnRate4, 7);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivRate4, 8);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnRate5, 9);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivRate5, 10);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnClose, 11);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnSubmit, 12);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMove, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAppReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 is the highest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogAppReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. btnClose comes first from slot 11, then
        // the rate buttons from slots 1, 3, 5, 7 and 9, btnSubmit from 12, ivMove from 13, and the
        // rate icons from the even slots 2 to 10. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[11]
            , (com.andexert.library.RippleView) bindings[1]
            , (com.andexert.library.RippleView) bindings[3]
            , (com.andexert.library.RippleView) bindings[5]
            , (com.andexert.library.RippleView) bindings[7]
            , (com.andexert.library.RippleView) bindings[9]
            , (com.andexert.library.RippleView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the root tagged with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so one rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field held all ones until this first call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // concurrent clear is never seen halfway.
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
        // There are no observable fields, so change callbacks always report that nothing was
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flags is what ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
