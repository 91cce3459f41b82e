/*
 * Lists image folders, each row showing the folder name, its file count and a thumbnail taken from
 * the folder's first image. setDirectories replaces the whole list by reference and refreshes
 * every row, and getDirectories returns that same list object. RecyclerView binds rows on demand.
 * Each bind reattaches a click listener that reports the folder and its current adapter position
 * to OnClickPhotoFolderListener.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ItemFolderBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.ImageFile;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickPhotoFolderListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class PhotoFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty until setDirectories runs, so the list starts with no rows.
     */
    private List<Directory<ImageFile>> mDirectories = new ArrayList<>();

    private final Context mContext;
    private final OnClickPhotoFolderListener mOnClickPhotoFolderListener;

    private BitmapDrawable placeholder;


    public PhotoFolderAdapter(Context context, OnClickPhotoFolderListener onClickPhotoFolderListener) {
        this.mContext = context;
        this.mOnClickPhotoFolderListener = onClickPhotoFolderListener;

    }

    public void setDirectories(List<Directory<ImageFile>> directories) {
        this.mDirectories = directories;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFolderBinding binding = ItemFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FolderItemHolder(binding);
    }

    /**
     * The cast holds because FolderItemHolder is the only holder type that onCreateViewHolder
     * creates.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FolderItemHolder) holder).binData(mDirectories.get(position));
    }

    /**
     * A null list and an empty list both give 0 rows.
     */
    @Override
    public int getItemCount() {
        return mDirectories != null && !mDirectories.isEmpty() ? mDirectories.size() : 0;
    }

    public List<Directory<ImageFile>> getDirectories() {
        return mDirectories;
    }

    private class FolderItemHolder extends RecyclerView.ViewHolder {

        private final ItemFolderBinding itemFolderBinding;

        public FolderItemHolder(ItemFolderBinding itemFolderBinding) {
            super(itemFolderBinding.getRoot());
            this.itemFolderBinding = itemFolderBinding;
        }

        public void binData(final Directory<ImageFile> directory) {
            itemFolderBinding.tvFolderName.setText(directory.getName());
            // Concatenating with an empty string passes a CharSequence. TextView.setText(int)
            // would instead treat the count as a string resource id.
            itemFolderBinding.tvCountItem.setText("" + directory.getFiles().size());

            try {
                // The first file is read inside the try block, so a folder with no files throws
                // IndexOutOfBoundsException here. That exception is caught and printed, and the
                // thumbnail is left unset. If loading the file itself fails, Glide shows
                // bg_default.
                Glide.with(mContext)
                        .load("file://" + directory.getFiles().get(0).getPath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .error(R.drawable.bg_default)
                        .placeholder(placeholder)
                        .into((itemFolderBinding.ivThumb));
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemFolderBinding.itemFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it gives the row's position
                    // after any later list changes, not the position the row was bound at.
                    mOnClickPhotoFolderListener.onClickFolderItem(directory, getAdapterPosition());
                }
            });
        }
    }
}
