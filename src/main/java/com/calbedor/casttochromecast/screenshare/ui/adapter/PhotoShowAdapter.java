/*
 * Displays local image files, one per row, each loaded from disk with Glide, and reports taps to
 * OnClickPhotoListener. Adapter positions equal list indices, so bind and click use the position
 * unchanged. setImageFiles replaces the whole list by reference and refreshes every row, and
 * getImageFiles exposes that same list object.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ItemPhotoShowBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.ImageFile;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickPhotoListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class PhotoShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty until setImageFiles is called, so no rows are shown at first.
     */
    private List<ImageFile> mImageFiles = new ArrayList<>();

    private final Context mContext;
    private final OnClickPhotoListener mOnClickPhotoListener;

    private BitmapDrawable placeholder;


    public PhotoShowAdapter(Context context, OnClickPhotoListener onClickPhotoListener) {
        this.mContext = context;
        this.mOnClickPhotoListener = onClickPhotoListener;

    }

    /**
     * A null argument is allowed for counting: getItemCount then returns 0.
     */
    public void setImageFiles(List<ImageFile> imageFiles) {
        this.mImageFiles = imageFiles;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPhotoShowBinding binding = ItemPhotoShowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageItemHolder(binding);
    }

    /**
     * The cast holds because ImageItemHolder is the only holder type created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageItemHolder) holder).binData(mImageFiles.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return mImageFiles != null && !mImageFiles.isEmpty() ? mImageFiles.size() : 0;
    }

    public List<ImageFile> getImageFiles() {
        return mImageFiles;
    }


    private class ImageItemHolder extends RecyclerView.ViewHolder {

        private final ItemPhotoShowBinding itemPhotoShowBinding;

        public ImageItemHolder(ItemPhotoShowBinding itemPhotoShowBinding) {
            super(itemPhotoShowBinding.getRoot());
            this.itemPhotoShowBinding = itemPhotoShowBinding;
        }

        public void binData(final ImageFile imageFile) {
            try {
                Glide.with(mContext)
                        .load("file://" + imageFile.getPath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .error(R.drawable.bg_default)
                        .placeholder(placeholder)
                        .into((itemPhotoShowBinding.ivImage));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reattached on every bind so that a recycled row reports its current file. The
            // position is read at click time.
            itemPhotoShowBinding.itemPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickPhotoListener.onClickPhotoItem(imageFile, getAdapterPosition());
                }
            });
        }
    }
}
