/*
 * Lists Google Drive video files as rows with a name and a thumbnail and passes taps to a
 * listener. setFiles swaps in the caller's list and redraws every row, and onBindViewHolder hands
 * the file at each position to its holder. The holder fills in the name, wires the tap with the
 * file and its current position, and then starts the Picasso thumbnail load.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.databinding.ItemVideoCloudBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickGoogleDriveListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GoogleDriveVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnClickGoogleDriveListener mOnClickGoogleDriveListener;
    /**
     * Starts empty so the count is 0 before setFiles.
     */
    private List<GoogleDriveFile> mFiles = new ArrayList<>();
    private final Context mContext;

    public GoogleDriveVideoAdapter(Context context, OnClickGoogleDriveListener onClickGoogleDriveListener) {
        mContext = context;
        mOnClickGoogleDriveListener = onClickGoogleDriveListener;
    }

    /**
     * Stores the reference, not a copy; getFiles returns that same list.
     */
    public void setFiles(List<GoogleDriveFile> files) {
        mFiles = files;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVideoCloudBinding binding = ItemVideoCloudBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        FileItemHolder holder = new FileItemHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderItem, int position) {
        // The cast holds because onCreateViewHolder only builds FileItemHolder.
        FileItemHolder holder = (FileItemHolder) holderItem;
        holder.binData(mFiles.get(position));
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0, so no row is bound.
        if (mFiles != null && !mFiles.isEmpty()) {
            return mFiles.size();
        }
        return 0;
    }

    public List<GoogleDriveFile> getFiles() {
        return mFiles;
    }

    private class FileItemHolder extends RecyclerView.ViewHolder {
        private final ItemVideoCloudBinding itemVideoCloudBinding;

        public FileItemHolder(@NonNull ItemVideoCloudBinding itemVideoCloudBinding) {
            super(itemVideoCloudBinding.getRoot());
            this.itemVideoCloudBinding = itemVideoCloudBinding;
        }

        /**
         * The whole bind sits in one try block. The click listener is set before the thumbnail
         * load, so a link Picasso rejects (an empty one) can't leave a recycled row with the
         * listener from its last item.
         */
        public void binData(GoogleDriveFile file) {
            try {
                itemVideoCloudBinding.tvName.setText(file.getName());
                itemVideoCloudBinding.itemVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition is read at tap time, not at bind time. After moves it
                        // can differ from the bound position, and it is RecyclerView.NO_POSITION
                        // if the row was removed and layout has not run yet.
                        mOnClickGoogleDriveListener.onClickFileGoogleDrive(file, getAdapterPosition());
                    }
                });
                // Picasso loads asynchronously. Binding the same ImageView again cancels its
                // earlier request, so a recycled row does not show the previous file's thumbnail
                // late.
                Picasso.get().load(file.getThumbnailLink()).into(itemVideoCloudBinding.ivThumb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
