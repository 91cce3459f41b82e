/*
 * Shows MobileApp entries in a RecyclerView, each row with a name, a short description, a logo and
 * a feature image, and reports taps through MobileAppListener. setMobileApps swaps in the whole
 * list and refreshes every row; there are no per-item updates. Each bind loads both images with
 * Glide and reattaches the click handlers, so they capture the app that the recycled row now
 * shows. The row and its install button both end in the same onClickMobileAppItem callback.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.MobileApp;
import com.calbedor.casttochromecast.screenshare.databinding.ItemAppBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.MobileAppListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MobileAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty at first, so getItemCount returns 0 until setMobileApps supplies data.
     */
    private List<MobileApp> mMobileApps = new ArrayList<>();

    private final Context mContext;
    private final MobileAppListener mMobileAppListener;

    public MobileAppAdapter(Context context, MobileAppListener mobileAppListener) {
        this.mContext = context;
        this.mMobileAppListener = mobileAppListener;
    }

    /**
     * Stores the given list by reference. Passing null makes getItemCount return 0.
     */
    public void setMobileApps(List<MobileApp> mobileApps) {
        this.mMobileApps = mobileApps;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAppBinding binding = ItemAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MobileAppItemHolder(binding);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates MobileAppItemHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MobileAppItemHolder) holder).binData(mMobileApps.get(position));
    }

    @Override
    public int getItemCount() {
        return mMobileApps != null && !mMobileApps.isEmpty() ? mMobileApps.size() : 0;
    }

    /**
     * Returns the adapter's own list object, so edits made through it change what the next refresh
     * shows.
     */
    public List<MobileApp> getMobileApps() {
        return mMobileApps;
    }

    public class MobileAppItemHolder extends RecyclerView.ViewHolder {
        private final ItemAppBinding itemappBinding;

        public MobileAppItemHolder(ItemAppBinding itemappBinding) {
            super(itemappBinding.getRoot());
            this.itemappBinding = itemappBinding;
        }

        /**
         * The text is set before the try block, so the name and description still appear if a
         * Glide call throws.
         */
        public void binData(final MobileApp mobileApp) {
            itemappBinding.tvAppName.setText(mobileApp.getAppName());
            itemappBinding.tvShortDescription.setText(mobileApp.getShortDescription());
            // The logo and the feature image each fall back to the launcher icon when their load
            // fails. An exception from the first request skips the rest of the block, so the
            // thumbnail is then not loaded either.
            try {
                Glide.with(mContext)
                        .load(mobileApp.getLogo())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .error(R.mipmap.ic_launcher)
                        .into((itemappBinding.ivIcon));
                Glide.with(mContext)
                        .load(mobileApp.getFeaturesUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .error(R.mipmap.ic_launcher)
                        .into(itemappBinding.ivThumb);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reassigned on every bind, replacing the listener from the row's previous item so
            // that a tap reports the app now shown.
            itemappBinding.itemApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMobileAppListener.onClickMobileAppItem(mobileApp);
                }
            });
            itemappBinding.btnInstallApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click does not notify the listener directly. It registers a
                    // ripple-complete listener, and the callback runs when RippleView finishes its
                    // animation.
                    itemappBinding.btnInstallApp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            mMobileAppListener.onClickMobileAppItem(mobileApp);
                        }
                    });
                }
            });

        }

    }
}
