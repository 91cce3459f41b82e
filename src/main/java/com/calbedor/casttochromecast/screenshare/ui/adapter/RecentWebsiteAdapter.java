/*
 * Shows a capped list of recent websites in a RecyclerView, each row with the site text, a
 * remotely fetched icon and a click callback. The caller's list is held as given; getItemCount
 * limits how many of its leading entries appear, and setShowAll switches between the short and the
 * long cap and then redraws every row.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.RecentWebsite;
import com.calbedor.casttochromecast.screenshare.databinding.ItemWebsiteBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickRecentWebsiteListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class RecentWebsiteAdapter extends RecyclerView.Adapter<RecentWebsiteAdapter.RecentWebsiteViewHolder> {
    private ArrayList<RecentWebsite> recentWebsites;
    private OnClickRecentWebsiteListener onClickRecentWebsiteListener;
    /**
     * Selects the cap applied in getItemCount: 20 rows when true, 4 when false.
     */
    private boolean isShowAll;

    public RecentWebsiteAdapter(ArrayList<RecentWebsite> recentWebsites, OnClickRecentWebsiteListener onClickRecentWebsiteListener, boolean isShowAll) {
        this.recentWebsites = recentWebsites;
        this.onClickRecentWebsiteListener = onClickRecentWebsiteListener;
        this.isShowAll = isShowAll;
    }

    @Override
    public RecentWebsiteAdapter.RecentWebsiteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemWebsiteBinding itemWebsiteBinding = ItemWebsiteBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new RecentWebsiteViewHolder(itemWebsiteBinding);
    }

    @Override
    public void onBindViewHolder(RecentWebsiteAdapter.RecentWebsiteViewHolder recentWebsiteViewHolder, int position) {
        recentWebsiteViewHolder.binData(recentWebsites.get(position));
    }

    @Override
    public int getItemCount() {
        // Only the first entries are shown, since positions run from 0 to the count minus one. For
        // example, with 7 sites the collapsed view shows 4 and the expanded view shows 7; with 25
        // sites the expanded view shows 20.
        if (isShowAll) {
            if (recentWebsites.size() > 20) {
                return 20;
            }
            return recentWebsites.size();
        } else {
            if (recentWebsites.size() > 4) {
                return 4;
            } else {
                return recentWebsites.size();
            }
        }

    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
        // A full refresh is needed because changing the cap changes the item count.
        notifyDataSetChanged();
    }

    public class RecentWebsiteViewHolder extends RecyclerView.ViewHolder {
        ItemWebsiteBinding binding;

        public RecentWebsiteViewHolder(ItemWebsiteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void binData(RecentWebsite website) {
            binding.tvWebsite.setText(website.getWebsite());
            // The icon is requested from a remote favicon service with the website string as its
            // domain parameter; if that load fails, the local website drawable is shown instead.
            Glide.with(binding.ivLogoWebsite).load("https://www.google.com/s2/favicons?domain=" + website.getWebsite())
                    .error(R.drawable.ic_website).into(binding.ivLogoWebsite);

            // The lambda captures the website bound at this moment, so a recycled row reports
            // whichever site it was last bound to.
            binding.itemRecentWebsite.setOnClickListener(v -> onClickRecentWebsiteListener.onClickRecentWebsiteListener(website));
        }
    }
}
