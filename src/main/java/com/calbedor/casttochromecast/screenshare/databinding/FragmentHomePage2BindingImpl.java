/*
 * Concrete binding for fragment_home_page_2 that gathers the twelve id'd views into an array with
 * one tree walk and passes them to FragmentHomePage2Binding. No variables or expressions exist for
 * this layout, so mDirtyFlags is the only state. invalidateAll sets it and requests a rebind,
 * executeBindings resets it, and hasPendingBindings reports it, each under synchronized(this).
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

public class FragmentHomePage2BindingImpl extends FragmentHomePage2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id a slot in the bindings array starting at 1, because slot 0 holds the
        // root LinearLayout; 12 ids plus the root make 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnVimeo, 1);
        sViewsWithIds.put(R.id.ivVimeo, 2);
        sViewsWithIds.put(R.id.btnFOX, 3);
        sViewsWithIds.put(R.id.ivFOX, 4);
        sViewsWithIds.put(R.id.btnYahoo, 5);
        sViewsWithIds.put(R.id.ivYahoo, 6);
        sViewsWithIds.put(R.id.btnIMDB, 7);
        sViewsWithIds.put(R.id.ivIMDB, 8);
        sViewsWithIds.put(R.id.btnSoundCloud, 9);
        sViewsWithIds.put(R.id.ivSoundCloud, 10);
        sViewsWithIds.put(R.id.btnBuzzVideos, 11);
        sViewsWithIds.put(R.id.ivBuzzVideos, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomePage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds each view listed in sViewsWithIds and stores it at its mapped slot, 1
        // through 12, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomePage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, so the first
        // RippleView parameter takes bindings[11] and the second takes bindings[3]; this list and
        // sViewsWithIds must change together.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[11]
            , (com.andexert.library.RippleView) bindings[3]
            , (com.andexert.library.RippleView) bindings[7]
            , (com.andexert.library.RippleView) bindings[9]
            , (com.andexert.library.RippleView) bindings[1]
            , (com.andexert.library.RippleView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding as stale; it replaces the all-ones value the
                // field starts with.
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
        // The layout declares no variables, so the value passed in is discarded.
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
            // Resetting the flag completes a rebind, since no view property depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
