/*
 * Builds a binding for a screen made of a RelativeLayout, thirteen RippleView buttons, four image
 * views, a SeekBar and four text views. All of them are located in one walk over the root.
 * sViewsWithIds puts these twenty-three views into slots 1 to 23, and the root LinearLayout sits
 * at slot 0. The private constructor then passes the views to the parent in its parameter order.
 * No data is bound, so the dirty flag only marks a pending rebind pass, and executeBindings merely
 * clears it.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbedor.casttochromecast.screenshare.R;

public class ActivityResourceShowBindingImpl extends ActivityResourceShowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 23, one per view id; slot 15 is the seek bar, read below as
        // bindings[15].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.headerTitle, 3);
        sViewsWithIds.put(R.id.btnConnectDevice, 4);
        sViewsWithIds.put(R.id.ivConnectDevice, 5);
        sViewsWithIds.put(R.id.btnStop, 6);
        sViewsWithIds.put(R.id.btnResolution, 7);
        sViewsWithIds.put(R.id.btnRepeatMode, 8);
        sViewsWithIds.put(R.id.icRepeatMode, 9);
        sViewsWithIds.put(R.id.btnIncreaseVolume, 10);
        sViewsWithIds.put(R.id.btnVolume, 11);
        sViewsWithIds.put(R.id.icVolume, 12);
        sViewsWithIds.put(R.id.btnDecreaseVolume, 13);
        sViewsWithIds.put(R.id.tvVolume, 14);
        sViewsWithIds.put(R.id.seekBar, 15);
        sViewsWithIds.put(R.id.tvCurrentPosition, 16);
        sViewsWithIds.put(R.id.tvDuration, 17);
        sViewsWithIds.put(R.id.btnPrevious, 18);
        sViewsWithIds.put(R.id.btnRewind, 19);
        sViewsWithIds.put(R.id.btnPlay, 20);
        sViewsWithIds.put(R.id.icPlay, 21);
        sViewsWithIds.put(R.id.btnForwardTo, 22);
        sViewsWithIds.put(R.id.btnNext, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityResourceShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 leaves room for the root at slot 0 plus the 23 table slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityResourceShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order. The first is
        // bindings[2], btnBack, and headerLayout, slot 1, comes fourteenth as a RelativeLayout. If
        // a view's type changes in the layout, the matching cast throws.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[2]
            , (com.andexert.library.RippleView) bindings[4]
            , (com.andexert.library.RippleView) bindings[13]
            , (com.andexert.library.RippleView) bindings[22]
            , (com.andexert.library.RippleView) bindings[10]
            , (com.andexert.library.RippleView) bindings[23]
            , (com.andexert.library.RippleView) bindings[20]
            , (com.andexert.library.RippleView) bindings[18]
            , (com.andexert.library.RippleView) bindings[8]
            , (com.andexert.library.RippleView) bindings[7]
            , (com.andexert.library.RippleView) bindings[19]
            , (com.andexert.library.RippleView) bindings[6]
            , (com.andexert.library.RippleView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0 set, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites whatever was there, including the all-ones start value, with the
                // single flag 0x1.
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
        // Accepts any id and value without storing it and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable is registered and no field change can ask for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; there is no expression to evaluate, so a pass changes no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
