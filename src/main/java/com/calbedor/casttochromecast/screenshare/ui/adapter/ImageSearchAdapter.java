/*
 * Shows image search results as cropped photo tiles in a RecyclerView and reports taps to a
 * listener. setImages swaps in the caller's list and redraws every row. Binding loads each
 * result's image URL with Glide, scoped to the adapter's context. A tap passes the result and its
 * current position to the listener given at construction.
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
import com.calbedor.casttochromecast.screenshare.data.entity.ImageSearch;
import com.calbedor.casttochromecast.screenshare.databinding.ItemPhotoBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickImageSearchListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ImageSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnClickImageSearchListener mOnClickImageSearchListener;
    /**
     * Starts empty so getItemCount is 0 before setImages.
     */
    private List<ImageSearch> mImages = new ArrayList<>();
    private final Context mContext;
    private BitmapDrawable placeholder;

    public ImageSearchAdapter(Context context, OnClickImageSearchListener onClickImageSearchListener) {
        mContext = context;
        mOnClickImageSearchListener = onClickImageSearchListener;
    }

    /**
     * Keeps the caller's list by reference; getImages returns that same list.
     */
    public void setImages(List<ImageSearch> images) {
        mImages = images;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPhotoBinding itemPhotoBinding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ImageItemHolder holder = new ImageItemHolder(itemPhotoBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderItem, int position) {
        ImageItemHolder holder = (ImageItemHolder) holderItem;
        holder.binData(mImages.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        if (mImages != null && !mImages.isEmpty()) {
            return mImages.size();
        }
        return 0;
    }

    public List<ImageSearch> getImages() {
        return mImages;
    }

    private class ImageItemHolder extends RecyclerView.ViewHolder {
        private final ItemPhotoBinding itemPhotoBinding;

        public ImageItemHolder(@NonNull ItemPhotoBinding itemPhotoBinding) {
            super(itemPhotoBinding.getRoot());
            this.itemPhotoBinding = itemPhotoBinding;
        }

        public void binData(ImageSearch image) {
            try {
                // Glide.with(mContext) scopes the request to that context, and into() on a
                // recycled ImageView cancels its earlier request. DiskCacheStrategy.ALL caches
                // both the source and the cropped result, HIGH priority moves these loads ahead of
                // normal ones, and a failed load shows bg_default.
                Glide.with(mContext)
                        .load(image.getImageURL())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .error(R.drawable.bg_default)
                        .placeholder(placeholder)
                        .into(itemPhotoBinding.ivImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set outside the try, so a row gets its listener even if the Glide call throws.
            itemPhotoBinding.itemPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it follows moves and can be
                    // RecyclerView.NO_POSITION if the row was removed before layout.
                    mOnClickImageSearchListener.onClickItemImage(image, getAdapterPosition());
                }
            });
        }
    }
}
