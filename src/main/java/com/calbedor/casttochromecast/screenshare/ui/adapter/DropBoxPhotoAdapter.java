/*
 * Lists Dropbox Metadata entries as photo rows, each with a name and a thumbnail loaded through
 * the Picasso instance passed in. A tapped entry is reported, with its position, to the listener
 * given at construction. setFiles installs the caller's list and redraws every row. Each bind sets
 * the name, starts a thumbnail load, and then attaches the click listener. A thumbnail is
 * requested only for FileMetadata entries, because its URI is built from that type.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.databinding.ItemPhotoCloudBinding;
import com.calbedor.casttochromecast.screenshare.help.dropbox.FileThumbnailRequestHandler;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickDropBoxListener;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.Metadata;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DropBoxPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnClickDropBoxListener mOnClickDropBoxListener;
    /**
     * Supplied by the caller, so how thumbnail URIs are resolved depends on how that Picasso
     * instance was configured.
     */
    private final Picasso mPicasso;
    private final Context mContext;
    /**
     * Keeps the caller's list reference, and getFiles returns it. A null list gives an item count
     * of 0.
     */
    private List<Metadata> mFiles = new ArrayList<>();

    public DropBoxPhotoAdapter(Context context, Picasso picasso, OnClickDropBoxListener onClickDropBoxListener) {
        this.mContext = context;
        this.mPicasso = picasso;
        this.mOnClickDropBoxListener = onClickDropBoxListener;
    }

    public void setFiles(List<Metadata> files) {
        mFiles = files;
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
        private final ItemPhotoCloudBinding itemPhotoCloudBinding;

        public FileItemHolder(@NonNull ItemPhotoCloudBinding itemPhotoCloudBinding) {
            super(itemPhotoCloudBinding.getRoot());
            this.itemPhotoCloudBinding = itemPhotoCloudBinding;
        }

        public void binData(final Metadata metadata) {
            try {
                itemPhotoCloudBinding.tvName.setText(metadata.getName());

                // The cast throws for entries that are not FileMetadata, and the catch below
                // prints the error and skips the listener step. Loading into the same ImageView
                // lets Picasso cancel a request still pending from the row's previous binding.
                mPicasso.load(FileThumbnailRequestHandler.buildPicassoUri((FileMetadata) metadata))
                        .into(itemPhotoCloudBinding.ivThumb);

                itemPhotoCloudBinding.itemPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnClickDropBoxListener.onClickFileDropBox(metadata, getAdapterPosition());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
