/*
 * Finds the views of activity_audio once and feeds them to ActivityAudioBinding. The public
 * constructor has mapBindings fill a 19-slot array, with the root at slot 0 and eighteen id-mapped
 * views at slots 1 to 18; the private constructor casts each slot to its field type. Data binding
 * state comes down to one dirty flag. invalidateAll sets the flag and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

public class ActivityAudioBindingImpl extends ActivityAudioBinding  {

    /**
     * Null, telling mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot in the bindings array; for example, R.id.viewPager goes to slot
     * 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.headerLayoutNormal, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.headerTitle, 4);
        sViewsWithIds.put(R.id.btnSearch, 5);
        sViewsWithIds.put(R.id.btnRecorder, 6);
        sViewsWithIds.put(R.id.btnConnectDevice, 7);
        sViewsWithIds.put(R.id.ivConnectDevice, 8);
        sViewsWithIds.put(R.id.headerLayoutSearch, 9);
        sViewsWithIds.put(R.id.btnCloseSearch, 10);
        sViewsWithIds.put(R.id.edSearch, 11);
        sViewsWithIds.put(R.id.btnResetSearch, 12);
        sViewsWithIds.put(R.id.icResetSearch, 13);
        sViewsWithIds.put(R.id.btnAll, 14);
        sViewsWithIds.put(R.id.tvAll, 15);
        sViewsWithIds.put(R.id.btnAlbum, 16);
        sViewsWithIds.put(R.id.tvAlbum, 17);
        sViewsWithIds.put(R.id.viewPager, 18);
    }
    /**
     * Root RelativeLayout taken from slot 0; the base class stores no reference to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are the root plus the 18 ids above, whose highest slot is 18. Adding an id with
        // a larger slot requires raising this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Cast indices must match sViewsWithIds. Because the base constructor takes its views
     * alphabetically, the first argument, btnAlbum, reads slot 16, the second, btnAll, reads slot
     * 14, and btnBack reads slot 3. Passing 0 local fields matches onFieldChange, which reports no
     * changes.
     */
    private ActivityAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.andexert.library.RippleView) bindings[3]
            , (com.andexert.library.RippleView) bindings[10]
            , (com.andexert.library.RippleView) bindings[7]
            , (com.andexert.library.RippleView) bindings[6]
            , (com.andexert.library.RippleView) bindings[12]
            , (com.andexert.library.RippleView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that mapBindings used to recognize the root at slot 0. setRootTag
        // then stores this binding on the root so later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough, since bit 0 is the only flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view properties are bound; resetting the flag under the shared lock is the whole
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
