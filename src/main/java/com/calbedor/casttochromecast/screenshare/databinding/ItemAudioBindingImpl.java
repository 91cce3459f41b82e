/*
 * Binds the item_audio layout by looking up its views once and passing them to ItemAudioBinding.
 * sViewsWithIds gives four ids slots 1 to 4, mapBindings returns a five-slot array with the root
 * in slot 0, and the private constructor casts each slot into a field. With no bound expressions,
 * the dirty flag only marks that a rebind is pending.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

public class ItemAudioBindingImpl extends ItemAudioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the ids use slots 1 to 4.
        sViewsWithIds.put(R.id.layoutImage, 1);
        sViewsWithIds.put(R.id.layoutText, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvDuration, 4);
    }

    public ItemAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the root plus the four table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. tvDuration is passed bindings[4] and tvName
        // bindings[3], matching the table entries 4 and 3 and not their position in the argument
        // list.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's plain tag once mapBindings has read the layout.
        this.itemAudio.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 in place of the all-ones starting value, so a pass is pending until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock used by invalidateAll and executeBindings, the only writers
            // of the flag.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
