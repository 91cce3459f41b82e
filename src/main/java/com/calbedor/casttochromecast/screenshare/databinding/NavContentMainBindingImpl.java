/*
 * Builds the data binding for a side-menu layout whose root is a NestedScrollView holding fourteen
 * RippleView buttons, each with an AppCompatImageView icon. The static table assigns each view id
 * a slot number, and mapBindings fills a 29-entry array in which slot 0 is the root. The private
 * constructor casts every slot and passes the views to the superclass constructor. No variables or
 * observable fields are bound, so the dirty flag only records whether a rebind was requested:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NavContentMainBindingImpl extends NavContentMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each button takes an odd slot and its icon the next even slot, e.g. btnMenuWeb 1 and
        // ivMenuWeb 2; slots 1 to 28 must stay unique and below the size passed to mapBindings,
        // because slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnMenuWeb, 1);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMenuWeb, 2);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnMenuHistory, 3);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMenuHistory, 4);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnMenuBookmarks, 5);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMenuBookmarks, 6);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnMenuVideo, 7);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMenuVideo, 8);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnMenuPhoto, 9);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMenuPhoto, 10);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnMenuAudio, 11);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMenuAudio, 12);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnMenuGoogleDrive, 13);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMenuGoogleDrive, 14);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnMenuDropbox, 15);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMenuDropbox, 16);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnMenuImageSearch, 17);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMenuImageSearch, 18);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnMenuPremium, 19);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMenuPremium, 20);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnMenuShare, 21);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMenuShare, 22);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnMenuRate, 23);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMenuRate, 24);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnMenuHelp, 25);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMenuHelp, 26);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.btnMenuSetting, 27);
        sViewsWithIds.put(com.calbedor.casttochromecast.screenshare.R.id.ivMenuSetting, 28);
    }


    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public NavContentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 29 is the array size: the root at slot 0 plus the 28 table entries, so adding a view
        // to the table means raising this number too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private NavContentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the
        // buttons come first in alphabetical order of their menu names, starting with slot 11
        // (btnMenuAudio) and ending with slot 1 (btnMenuWeb), then the icons in the same order.
        // The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
                , (com.andexert.library.RippleView) bindings[11]
                , (com.andexert.library.RippleView) bindings[5]
                , (com.andexert.library.RippleView) bindings[15]
                , (com.andexert.library.RippleView) bindings[13]
                , (com.andexert.library.RippleView) bindings[25]
                , (com.andexert.library.RippleView) bindings[3]
                , (com.andexert.library.RippleView) bindings[17]
                , (com.andexert.library.RippleView) bindings[9]
                , (com.andexert.library.RippleView) bindings[19]
                , (com.andexert.library.RippleView) bindings[23]
                , (com.andexert.library.RippleView) bindings[27]
                , (com.andexert.library.RippleView) bindings[21]
                , (com.andexert.library.RippleView) bindings[7]
                , (com.andexert.library.RippleView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root view before setRootTag stores this binding against root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial rebind, so hasPendingBindings reports true until executeBindings first
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit under the lock, then calls requestRebind outside it so the
            // lock is not held while scheduling.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because no view properties are computed from variables here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
