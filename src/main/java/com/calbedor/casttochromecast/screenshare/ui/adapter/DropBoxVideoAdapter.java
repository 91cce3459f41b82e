/*
 * Lists Dropbox video entries with their name and a thumbnail, and forwards taps to an
 * OnClickDropBoxListener. setFiles replaces the whole list and triggers a full rebind.
 * RecyclerView then inflates rows in onCreateViewHolder and fills them through
 * FileItemHolder.binData. Thumbnails come from the injected Picasso instance, using a URI that
 * FileThumbnailRequestHandler builds from each FileMetadata.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.databinding.ItemVideoCloudBinding;
import com.calbedor.casttochromecast.screenshare.help.dropbox.FileThumbnailRequestHandler;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickDropBoxListener;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.Metadata;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DropBoxVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final OnClickDropBoxListener mOnClickDropBoxListener;
    private final Picasso mPicasso;
    private List<Metadata> mFiles = new ArrayList<>();

    public DropBoxVideoAdapter(Context mContext, Picasso mPicasso, OnClickDropBoxListener onClickDropBoxListener) {
        this.mContext = mContext;
        this.mPicasso = mPicasso;
        this.mOnClickDropBoxListener = onClickDropBoxListener;
    }
    /**
     * Stores the given list object, not a copy; a null list shows as empty through getItemCount.
     */
    public void setFiles(List<Metadata> files) {
        this.mFiles = files;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVideoCloudBinding itemVideoCloudBinding = ItemVideoCloudBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FileItemHolder(itemVideoCloudBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Metadata file = mFiles.get(position);
        // The cast holds because onCreateViewHolder only creates FileItemHolder.
        FileItemHolder fileItemHolder = (FileItemHolder) holder;
        fileItemHolder.binData(file);
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows, which keeps onBindViewHolder from reading a
        // null list.
        if (mFiles != null && !mFiles.isEmpty()) {
            return mFiles.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the live list held by the adapter; changes made through it are not shown until a
     * notify call.
     */
    public List<Metadata> getFiles() {
        return mFiles;
    }

    private class FileItemHolder extends RecyclerView.ViewHolder {
        private final ItemVideoCloudBinding itemVideoCloudBinding;

        public FileItemHolder(ItemVideoCloudBinding itemVideoCloudBinding) {
            super(itemVideoCloudBinding.getRoot());
            this.itemVideoCloudBinding = itemVideoCloudBinding;
        }

        /**
         * All three steps run inside one try, in order: name, thumbnail, then click listener. If
         * the FileMetadata cast throws, for example on a folder entry, the name is already shown
         * but no click listener is attached during this bind.
         */
        public void binData(Metadata metadata) {
            try {
                itemVideoCloudBinding.tvName.setText(metadata.getName());
                mPicasso.load(FileThumbnailRequestHandler.buildPicassoUri((FileMetadata) metadata)).into(itemVideoCloudBinding.ivThumb);
                itemVideoCloudBinding.itemVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is taken when the tap happens, not when the row was bound;
                        // it is NO_POSITION (-1) if the row has left the adapter.
                        mOnClickDropBoxListener.onClickFileDropBox(metadata,getAdapterPosition());
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
