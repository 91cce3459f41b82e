/*
 * Shows Google Drive files as tappable thumbnail rows in a RecyclerView. The caller passes a list
 * to setImages, and each row is inflated from the photo row layout. Binding loads the file's
 * thumbnail link with Picasso and sends a tap, with the file and its current position, to the
 * listener given at construction. The list is shared by reference with the caller through
 * setImages and getImages.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.databinding.ItemPhotoShowBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickGoogleDriveListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GoogleDriveShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnClickGoogleDriveListener mOnClickGoogleDriveListener;
    /**
     * Starts empty so getItemCount reports 0 before setImages is first called.
     */
    private List<GoogleDriveFile> mImages = new ArrayList<>();
    private final Context mContext;
    private BitmapDrawable placeholder;

    public GoogleDriveShowAdapter(Context context, OnClickGoogleDriveListener onClickGoogleDriveListener) {
        mContext = context;
        mOnClickGoogleDriveListener = onClickGoogleDriveListener;
    }

    /**
     * Keeps the caller's list itself, not a copy; notifyDataSetChanged rebinds every visible row,
     * changed or not.
     */
    public void setImages(List<GoogleDriveFile> images) {
        mImages = images;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPhotoShowBinding itemPhotoShowBinding = ItemPhotoShowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ImageItemHolder holder = new ImageItemHolder(itemPhotoShowBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderItem, int position) {
        ImageItemHolder holder = (ImageItemHolder) holderItem;
        holder.binData(mImages.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, as from setImages(null), counts as empty, so onBindViewHolder never reaches
        // mImages.get.
        if (mImages != null && !mImages.isEmpty()) {
            return mImages.size();
        }
        return 0;
    }

    public List<GoogleDriveFile> getImages() {
        return mImages;
    }

    private class ImageItemHolder extends RecyclerView.ViewHolder {
        private final ItemPhotoShowBinding itemPhotoShowBinding;

        public ImageItemHolder(@NonNull ItemPhotoShowBinding itemPhotoShowBinding) {
            super(itemPhotoShowBinding.getRoot());
            this.itemPhotoShowBinding = itemPhotoShowBinding;
        }

        public void binData(GoogleDriveFile file) {
            try {
                // The load has its own try, so an exception from Picasso still lets the click
                // listener below be set for this row.
                Picasso.get().load(file.getThumbnailLink()).into(itemPhotoShowBinding.ivImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemPhotoShowBinding.itemPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it follows moves since the bind; it can
                    // be RecyclerView.NO_POSITION while a removal is waiting for layout.
                    mOnClickGoogleDriveListener.onClickFileGoogleDrive(file, getAdapterPosition());
                }
            });
        }
    }
}
