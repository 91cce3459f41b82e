/*
 * Links the browser screen's view tree to typed fields. A static table gives each view id a slot
 * in an array. mapBindings fills that array from the root, and the private constructor casts each
 * slot to its widget type and passes it to the parent. The layout has no variables, included
 * layouts or observed fields, so the rebind cycle tracks a single dirty bit: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

public class ActivityBrowserBindingImpl extends ActivityBrowserBinding {

    /**
     * Null tells mapBindings that this layout includes no other layouts, so no slots are set aside
     * for nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array. It is filled once in the static
     * block below and read by every instance's mapBindings call.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root view, so the ids take slots 1 through 58. Those 58 entries
        // plus the root give the array size of 59 passed to mapBindings.
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.headerLayoutNormal, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.btnSearch, 4);
        sViewsWithIds.put(R.id.tvSearch, 5);
        sViewsWithIds.put(R.id.btnConnectDevice, 6);
        sViewsWithIds.put(R.id.ivConnectDevice, 7);
        sViewsWithIds.put(R.id.headerLayoutSearch, 8);
        sViewsWithIds.put(R.id.btnCloseSearch, 9);
        sViewsWithIds.put(R.id.viewLineSearch, 10);
        sViewsWithIds.put(R.id.edSearch, 11);
        sViewsWithIds.put(R.id.btnResetSearch, 12);
        sViewsWithIds.put(R.id.homeLayout, 13);
        sViewsWithIds.put(R.id.btnYoutube, 14);
        sViewsWithIds.put(R.id.ivYoutube, 15);
        sViewsWithIds.put(R.id.btnTwitch, 16);
        sViewsWithIds.put(R.id.ivTwitch, 17);
        sViewsWithIds.put(R.id.btnLivestream, 18);
        sViewsWithIds.put(R.id.ivLivestream, 19);
        sViewsWithIds.put(R.id.btnGoogle, 20);
        sViewsWithIds.put(R.id.ivGoogle, 21);
        sViewsWithIds.put(R.id.btnYTBGame, 22);
        sViewsWithIds.put(R.id.ivYTBGame, 23);
        sViewsWithIds.put(R.id.btnESPN, 24);
        sViewsWithIds.put(R.id.ivESPN, 25);
        sViewsWithIds.put(R.id.btnVimeo, 26);
        sViewsWithIds.put(R.id.ivVimeo, 27);
        sViewsWithIds.put(R.id.btnFOX, 28);
        sViewsWithIds.put(R.id.ivFOX, 29);
        sViewsWithIds.put(R.id.btnYahoo, 30);
        sViewsWithIds.put(R.id.ivYahoo, 31);
        sViewsWithIds.put(R.id.btnIMDB, 32);
        sViewsWithIds.put(R.id.ivIMDB, 33);
        sViewsWithIds.put(R.id.btnSoundCloud, 34);
        sViewsWithIds.put(R.id.ivSoundCloud, 35);
        sViewsWithIds.put(R.id.btnBuzzVideos, 36);
        sViewsWithIds.put(R.id.ivBuzzVideos, 37);
        sViewsWithIds.put(R.id.browserLayout, 38);
        sViewsWithIds.put(R.id.webView, 39);
        sViewsWithIds.put(R.id.btnGetVideo, 40);
        sViewsWithIds.put(R.id.ivGetVideo, 41);
        sViewsWithIds.put(R.id.progressBar, 42);
        sViewsWithIds.put(R.id.suggestLayout, 43);
        sViewsWithIds.put(R.id.btnSuggestGoogle, 44);
        sViewsWithIds.put(R.id.ivIconSuggestGoogle, 45);
        sViewsWithIds.put(R.id.tvSuggest, 46);
        sViewsWithIds.put(R.id.viewLineSuggest, 47);
        sViewsWithIds.put(R.id.rvSuggest, 48);
        sViewsWithIds.put(R.id.navigationWebLayout, 49);
        sViewsWithIds.put(R.id.btnGoBack, 50);
        sViewsWithIds.put(R.id.ivGoBack, 51);
        sViewsWithIds.put(R.id.btnGoForward, 52);
        sViewsWithIds.put(R.id.ivGoForward, 53);
        sViewsWithIds.put(R.id.btnGoHome, 54);
        sViewsWithIds.put(R.id.btnBookmarks, 55);
        sViewsWithIds.put(R.id.ivBookmarks, 56);
        sViewsWithIds.put(R.id.btnRefresh, 57);
        sViewsWithIds.put(R.id.ivRefresh, 58);
    }
    /**
     * The root RelativeLayout from slot 0, held so its tag can be cleared in the constructor.
     */
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Walks root once through mapBindings, which puts every view listed in sViewsWithIds into a
     * 59-slot Object array, then hands that array to the private constructor.
     */
    public ActivityBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes its slot holds the widget type the layout declares there; any other type
     * throws ClassCastException while the binding is built.
     */
    private ActivityBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to handle. The casts follow the parent constructor's parameter order, not slot
        // order: webView comes from bindings[39] and progressBar from bindings[42], just as
        // sViewsWithIds assigned them.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[38]
            , (com.andexert.library.RippleView) bindings[3]
            , (com.andexert.library.RippleView) bindings[55]
            , (com.andexert.library.RippleView) bindings[36]
            , (com.andexert.library.RippleView) bindings[9]
            , (com.andexert.library.RippleView) bindings[6]
            , (com.andexert.library.RippleView) bindings[24]
            , (com.andexert.library.RippleView) bindings[28]
            , (com.andexert.library.RippleView) bindings[40]
            , (com.andexert.library.RippleView) bindings[50]
            , (com.andexert.library.RippleView) bindings[52]
            , (com.andexert.library.RippleView) bindings[54]
            , (com.andexert.library.RippleView) bindings[20]
            , (com.andexert.library.RippleView) bindings[32]
            , (com.andexert.library.RippleView) bindings[18]
            , (com.andexert.library.RippleView) bindings[57]
            , (com.andexert.library.RippleView) bindings[12]
            , (com.andexert.library.RippleView) bindings[4]
            , (com.andexert.library.RippleView) bindings[34]
            , (com.andexert.library.RippleView) bindings[44]
            , (com.andexert.library.RippleView) bindings[16]
            , (com.andexert.library.RippleView) bindings[26]
            , (com.andexert.library.RippleView) bindings[22]
            , (com.andexert.library.RippleView) bindings[30]
            , (com.andexert.library.RippleView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ProgressBar) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[47]
            , (android.webkit.WebView) bindings[39]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried from inflation, now that mapBindings has used it to
        // place the root in slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this object's lock, so a rebind on another
        // thread sees a consistent value.
        synchronized(this) {
                // One bit is enough because there are no expressions to track; any nonzero value
                // means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so scheduling the rebind does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until executeBindings first runs, because the field
        // starts with all bits set and invalidateAll then sets bit 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout defines no variables, so any id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the constructor registered 0, so this answers false and
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole rebind: with no expressions there are no view
            // properties to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
