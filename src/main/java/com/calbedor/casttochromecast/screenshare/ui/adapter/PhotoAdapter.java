package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ItemCameraBinding;
import com.calbedor.casttochromecast.screenshare.databinding.ItemPhotoBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.ImageFile;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickPhotoListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ImageFile> mImageFiles = new ArrayList<>();

    private final Context mContext;
    private final OnClickPhotoListener mOnClickPhotoListener;
    /**
     * Passed unchanged to onClickCameraItem and not read anywhere else.
     */
    private final String mFolderPath;
private BitmapDrawable placeholder;

    public PhotoAdapter(Context context, OnClickPhotoListener onClickPhotoListener, String folderPath) {
        this.mContext = context;
        this.mOnClickPhotoListener = onClickPhotoListener;
        this.mFolderPath = folderPath;

    }

    /**
     * Keeps the caller's list by reference. A null or empty list still leaves the camera tile as
     * the single item.
     */
    public void setImageFiles(List<ImageFile> imageFiles) {
        this.mImageFiles = imageFiles;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 only for position 0, so exactly one camera tile is created.
        // Every other type builds a photo holder.
        if (viewType == 0) {
            ItemCameraBinding binding = ItemCameraBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CameraItemViewHolder(binding);
        }
        ItemPhotoBinding binding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageItemHolder(binding);
    }

    /**
     * Camera holders need no binding, because their click listener is set once in the constructor.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position 0 is the camera item, so photos are shifted by one
        if (holder instanceof ImageItemHolder) {
            ((ImageItemHolder) holder).binData(mImageFiles.get(position - 1));
        }
    }

    /**
     * Example: three files give a count of 4. Position 0 is the camera tile, and positions 1 to 3
     * show list indices 0 to 2. A null or empty list gives 1.
     */
    @Override
    public int getItemCount() {
        return mImageFiles != null && !mImageFiles.isEmpty() ? 1 + mImageFiles.size() : 1;
    }

    public List<ImageFile> getImageFiles() {
        return mImageFiles;
    }

    /**
     * Any position after 0 is a photo row of type 1.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }


    private class ImageItemHolder extends RecyclerView.ViewHolder {

        private final ItemPhotoBinding itemPhotoBinding;

        public ImageItemHolder(ItemPhotoBinding itemPhotoBinding) {
            super(itemPhotoBinding.getRoot());
            this.itemPhotoBinding = itemPhotoBinding;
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
                        .into((itemPhotoBinding.ivImage));
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemPhotoBinding.itemPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Subtracting one turns the adapter position back into the index in
                    // mImageFiles; for example, adapter position 3 reports index 2.
                    mOnClickPhotoListener.onClickPhotoItem(imageFile, getAdapterPosition() - 1);
                }
            });
        }
    }

    private class CameraItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Attached once here rather than on bind, because the tile carries no per-item data and
         * always reports the same folder path.
         */
        public CameraItemViewHolder(ItemCameraBinding itemCameraBinding) {
            super(itemCameraBinding.getRoot());
            itemCameraBinding.itemCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClickPhotoListener.onClickCameraItem(mFolderPath);
                }
            });
        }
    }
}
