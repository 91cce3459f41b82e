/*
 * Lists Google Drive photo files with a name and a thumbnail fetched from each file's thumbnail
 * link, and forwards row taps to an OnClickGoogleDriveListener. setFiles replaces the list and
 * rebinds every row. RecyclerView then inflates rows in onCreateViewHolder and fills them through
 * FileItemHolder.binData. No Picasso instance is passed in, unlike the Dropbox adapters.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.databinding.ItemPhotoCloudBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickGoogleDriveListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GoogleDrivePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final OnClickGoogleDriveListener mOnClickGoogleDriveListener;
    private List<GoogleDriveFile> mFiles = new ArrayList<>();

    public GoogleDrivePhotoAdapter(Context mContext, OnClickGoogleDriveListener onClickGoogleDriveListener) {
        this.mContext = mContext;
        this.mOnClickGoogleDriveListener = onClickGoogleDriveListener;
    }
    /**
     * Keeps the caller's list object rather than a copy; null shows as zero rows.
     */
    public void setFiles(List<GoogleDriveFile> files) {
        this.mFiles = files;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPhotoCloudBinding itemPhotoCloudBinding = ItemPhotoCloudBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FileItemHolder(itemPhotoCloudBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is below getItemCount, so this stays in range while the list is unchanged
        // since the last notify.
        GoogleDriveFile file = mFiles.get(position);
        // The cast holds because onCreateViewHolder only creates FileItemHolder.
        FileItemHolder fileItemHolder = (FileItemHolder) holder;
        fileItemHolder.binData(file);
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows.
        if (mFiles != null && !mFiles.isEmpty()) {
            return mFiles.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the live list held by the adapter.
     */
    public List<GoogleDriveFile> getFiles() {
        return mFiles;
    }

    private class FileItemHolder extends RecyclerView.ViewHolder {
        private final ItemPhotoCloudBinding itemPhotoCloudBinding;

        public FileItemHolder(ItemPhotoCloudBinding itemPhotoCloudBinding) {
            super(itemPhotoCloudBinding.getRoot());
            this.itemPhotoCloudBinding = itemPhotoCloudBinding;
        }

        /**
         * A null entry throws on getName before anything is set; the catch logs it and leaves the
         * row's views as they were.
         */
        public void binData(GoogleDriveFile file) {
            try {
                itemPhotoCloudBinding.tvName.setText(file.getName());
                itemPhotoCloudBinding.itemPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at tap time; it is NO_POSITION (-1) if the row is
                        // no longer in the adapter.
                        mOnClickGoogleDriveListener.onClickFileGoogleDrive(file,getAdapterPosition());
                    }
                });
                // This uses the global Picasso instance rather than an injected one, since
                // thumbnail links are loaded by URL. An empty link makes Picasso fail, which is
                // why the click listener is set first.
                Picasso.get().load(file.getThumbnailLink()).into(itemPhotoCloudBinding.ivThumb);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
