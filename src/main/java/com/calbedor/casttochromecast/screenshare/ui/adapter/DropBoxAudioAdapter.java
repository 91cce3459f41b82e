/*
 * Lists Dropbox Metadata entries by name and reports a tapped entry, with its adapter position, to
 * the listener given at construction. setFiles installs the caller's list and refreshes every row.
 * onBindViewHolder passes the entry at each position to the holder, which sets the name and the
 * click listener. Taps are forwarded straight from the click handler, with no wait for an
 * animation.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.databinding.ItemAudioCloudBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickDropBoxListener;
import com.dropbox.core.v2.files.Metadata;

import java.util.ArrayList;
import java.util.List;

public class DropBoxAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnClickDropBoxListener mOnClickDropBoxListener;
    private final Context mContext;
    /**
     * Holds the caller's list itself, not a copy, and getFiles returns it. A null list gives an
     * item count of 0.
     */
    private List<Metadata> mFiles = new ArrayList<>();

    public DropBoxAudioAdapter(Context context, OnClickDropBoxListener onClickDropBoxListener) {
        this.mContext = context;
        this.mOnClickDropBoxListener = onClickDropBoxListener;
    }

    public void setFiles(List<Metadata> files) {
        mFiles = files;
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
        FileItemHolder fileItemHolder = (FileItemHolder) holder;
        fileItemHolder.binData(mFiles.get(position));
    }

    @Override
    public int getItemCount() {
        return (mFiles == null || mFiles.isEmpty()) ? 0 : mFiles.size();
    }

    public List<Metadata> getFiles() {
        return mFiles;
    }

    private class FileItemHolder extends RecyclerView.ViewHolder {
        private final ItemAudioCloudBinding itemAudioCloudBinding;

        public FileItemHolder(@NonNull ItemAudioCloudBinding itemAudioCloudBinding) {
            super(itemAudioCloudBinding.getRoot());
            this.itemAudioCloudBinding = itemAudioCloudBinding;
        }

        public void binData(final Metadata metadata) {
            try {
                itemAudioCloudBinding.tvName.setText(metadata.getName());
                itemAudioCloudBinding.itemAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at tap time, so it tracks moves since binding. It
                        // is NO_POSITION (-1) when the holder is no longer attached to an adapter
                        // item.
                        mOnClickDropBoxListener.onClickFileDropBox(metadata, getAdapterPosition());
                    }
                });
            } catch (Exception e) {
                // Any exception during the bind is printed, and the steps after it, including
                // setting the listener, are skipped for this bind.
                e.printStackTrace();
            }
        }
    }
}
