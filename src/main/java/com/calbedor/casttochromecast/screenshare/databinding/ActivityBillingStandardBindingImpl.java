/*
 * Concrete binding for activity_billing_standard: it finds the layout's views, hands them to the
 * superclass fields and tracks a single dirty flag. The public constructor has mapBindings fill an
 * 18-slot array using sViewsWithIds. Slot 0 is the root NestedScrollView and slots 1 to 17 hold
 * the views with ids. The private constructor then casts each slot into the superclass parameter
 * order. The layout has no variables or expressions, so a rebind only clears mDirtyFlags.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class ActivityBillingStandardBindingImpl extends ActivityBillingStandardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the numbers must match the indexes
        // cast in the private constructor, e.g. R.id.btnClose goes to slot 2, which becomes the
        // btnClose argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBanner, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.closeLayout, 4);
        sViewsWithIds.put(R.id.tvClose, 5);
        sViewsWithIds.put(R.id.pickerScrollView, 6);
        sViewsWithIds.put(R.id.tvButtonFreeTrialDesc, 7);
        sViewsWithIds.put(R.id.btnFreeTrial, 8);
        sViewsWithIds.put(R.id.tvButtonFreeTrialLabel, 9);
        sViewsWithIds.put(R.id.ivMove, 10);
        sViewsWithIds.put(R.id.btnMonthly, 11);
        sViewsWithIds.put(R.id.tvButtonMonthlyLabel, 12);
        sViewsWithIds.put(R.id.tvButtonMonthlyDesc, 13);
        sViewsWithIds.put(R.id.btnWeekly, 14);
        sViewsWithIds.put(R.id.tvButtonLifetimeLabel, 15);
        sViewsWithIds.put(R.id.tvButtonWeeklyDesc, 16);
        sViewsWithIds.put(R.id.tvPolicyDesc, 17);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public ActivityBillingStandardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root in slot 0 plus the 17 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBillingStandardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RippleView) bindings[2]
            , (RippleView) bindings[8]
            , (RippleView) bindings[11]
            , (RippleView) bindings[14]
            , (RelativeLayout) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[10]
            , (DiscreteScrollView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            );
        // The root is kept here because the superclass has no field for it; the cast fails unless
        // the layout root is a NestedScrollView.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes here and the reset in executeBindings take the same instance lock, so they cannot
        // interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id; the value is not stored, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the local field count of 0 given to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
