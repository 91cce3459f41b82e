/*
 * Lists resources in a RecyclerView, showing name, type, an optional resolution and an optional
 * thumbnail per row, and forwards row taps and download taps to one listener together with the
 * row's adapter position. setResources replaces the whole list and redraws, and getResources
 * returns that same list reference, the one rows are bound from.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.Resource;
import com.calbedor.casttochromecast.screenshare.databinding.ItemResourceBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickResourceListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final OnClickResourceListener mOnClickResourceListener;
    private BitmapDrawable placeholder;
    /**
     * Starts empty rather than null so the adapter can be attached before setResources is called.
     */
    private List<Resource> mResources = new ArrayList<>();

    public ResourceAdapter(Context context, OnClickResourceListener onClickResourceListener) {
        this.mContext = context;
        this.mOnClickResourceListener = onClickResourceListener;
    }

    /**
     * The list is kept by reference, not copied; passing null makes getItemCount report zero rows.
     */
    public void setResources(List<Resource> mResources) {
        this.mResources = mResources;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemResourceBinding itemResourceBinding = ItemResourceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ResourceItemHolder(itemResourceBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ResourceItemHolder) holder).binData(mResources.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or an empty list both yield zero, so onBindViewHolder is never asked for a
        // position in either case.
        if (mResources != null && !mResources.isEmpty()) {
            return mResources.size();
        } else {
            return 0;
        }
    }

    public List<Resource> getResources() {
        return mResources;
    }

    private class ResourceItemHolder extends RecyclerView.ViewHolder {
        private final ItemResourceBinding itemResourceBinding;

        public ResourceItemHolder(ItemResourceBinding itemResourceBinding) {
            super(itemResourceBinding.getRoot());
            this.itemResourceBinding = itemResourceBinding;
        }

        public void binData(Resource resource) {
            this.itemResourceBinding.tvName.setText(resource.getResourceName());
            this.itemResourceBinding.tvType.setText(resource.getResourceType());

            // A null resolution hides the whole resolution row; otherwise the text is set and the
            // row is made visible again, which matters because holders are recycled and may have
            // been hidden for an earlier item.
            if (resource.getResourceResolution() != null) {
                this.itemResourceBinding.tvResolution.setText(resource.getResourceResolution());
                this.itemResourceBinding.resolutionLayout.setVisibility(View.VISIBLE);

            } else
                itemResourceBinding.resolutionLayout.setVisibility(View.GONE);

            try {
                // The same recycling concern applies to the thumbnail, so its visibility is reset
                // both ways. The image is cached on disk, center-cropped and falls back to the
                // default background on error; any exception while setting up the load is printed
                // and the row still gets its listeners.
                if (resource.getResourceThumbnail() != null) {
                    this.itemResourceBinding.ivThumb.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(resource.getResourceThumbnail())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH).centerCrop().error(R.drawable.bg_default).placeholder(placeholder)
                            .into(this.itemResourceBinding.ivThumb);
                } else this.itemResourceBinding.ivThumb.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both listeners read the holder's adapter position at tap time rather than the
            // position it was bound at, while the resource itself is captured at bind time.
            this.itemResourceBinding.itemResource.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    mOnClickResourceListener.onClickResourceItem(resource, ResourceItemHolder.this.getAdapterPosition());
                }
            });

            this.itemResourceBinding.btnDownload.setOnClickListener(view -> mOnClickResourceListener.onDownloadResourceItem(resource, getAdapterPosition()));
        }
    }
}
