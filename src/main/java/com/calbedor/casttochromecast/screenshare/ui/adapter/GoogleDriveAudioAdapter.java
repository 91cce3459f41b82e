/*
 * Lists Google Drive audio files by name and forwards row taps to an OnClickGoogleDriveListener.
 * setFiles replaces the whole list with the caller's list and triggers a full rebind. RecyclerView
 * then inflates rows in onCreateViewHolder and fills them via FileItemHolder.binData. No image
 * loading is involved, so rows hold only text.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.databinding.ItemAudioCloudBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickGoogleDriveListener;

import java.util.ArrayList;
import java.util.List;

public class GoogleDriveAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final OnClickGoogleDriveListener mOnClickGoogleDriveListener;
    private List<GoogleDriveFile> mFiles = new ArrayList<>();

    public GoogleDriveAudioAdapter(Context mContext, OnClickGoogleDriveListener onClickGoogleDriveListener) {
        this.mContext = mContext;
        this.mOnClickGoogleDriveListener = onClickGoogleDriveListener;
    }
    /**
     * Keeps the caller's list object; null yields zero rows through getItemCount.
     */
    public void setFiles(List<GoogleDriveFile> files) {
        this.mFiles = files;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAudioCloudBinding itemAudioCloudBinding = ItemAudioCloudBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FileItemHolder(itemAudioCloudBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is always below getItemCount, so this get is in range while the list is
        // unchanged since the last notify.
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
     * Returns the live list the adapter shows, not a copy.
     */
    public List<GoogleDriveFile> getFiles() {
        return mFiles;
    }

    private class FileItemHolder extends RecyclerView.ViewHolder {
        private final ItemAudioCloudBinding itemAudioCloudBinding;

        public FileItemHolder(ItemAudioCloudBinding itemAudioCloudBinding) {
            super(itemAudioCloudBinding.getRoot());
            this.itemAudioCloudBinding = itemAudioCloudBinding;
        }

        /**
         * A null entry makes getName throw. The catch logs it, and the row gets neither a new name
         * nor a new listener for this bind.
         */
        public void binData(GoogleDriveFile file) {
            try {
                itemAudioCloudBinding.tvName.setText(file.getName());
                itemAudioCloudBinding.itemAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is taken at tap time and is NO_POSITION (-1) if the row is
                        // gone from the adapter.
                        mOnClickGoogleDriveListener.onClickFileGoogleDrive(file,getAdapterPosition());
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
