/*
 * Displays a queue of Dropbox video entries, each row with name, thumbnail and a delete button.
 * Taps and delete requests go to an OnClickDropBoxVideoQueueListener. setVideos swaps in the whole
 * list and rebinds every row. The adapter never removes items itself, so a deleted row stays
 * visible until the list is replaced or the adapter is notified. Thumbnails load through the
 * injected Picasso instance from URIs built by FileThumbnailRequestHandler.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.databinding.ItemVideoQueueBinding;
import com.calbedor.casttochromecast.screenshare.help.dropbox.FileThumbnailRequestHandler;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickDropBoxVideoQueueListener;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.Metadata;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DropBoxVideoQueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;

    private final Picasso mPicasso;
    private final OnClickDropBoxVideoQueueListener mOnClickDropBoxVideoQueueListener;
    private List<Metadata> mVideos = new ArrayList<>();

    public DropBoxVideoQueueAdapter(Context mContext, Picasso mPicasso, OnClickDropBoxVideoQueueListener onClickVideoQueueListener) {
        this.mContext = mContext;
        this.mPicasso = mPicasso;
        this.mOnClickDropBoxVideoQueueListener = onClickVideoQueueListener;
    }

    /**
     * Stores the caller's list object; null shows as zero rows.
     */
    public void setVideos(List<Metadata> mFiles) {
        this.mVideos = mFiles;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVideoQueueBinding itemVideoQueueBinding = ItemVideoQueueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VideoQueueItemHolder(itemVideoQueueBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Metadata file = mVideos.get(position);
        // The cast holds because onCreateViewHolder only creates VideoQueueItemHolder.
        final VideoQueueItemHolder videoQueueItemHolder = (VideoQueueItemHolder) holder;
        videoQueueItemHolder.binData(file);
    }

    @Override
    public int getItemCount() {
        // Null or empty both report zero rows.
        if (mVideos != null && !mVideos.isEmpty()) {
            return mVideos.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the same list object the adapter displays.
     */
    public List<Metadata> getVideos() {
        return mVideos;
    }

    private class VideoQueueItemHolder extends RecyclerView.ViewHolder {
        private final ItemVideoQueueBinding itemVideoQueueBinding;

        public VideoQueueItemHolder(ItemVideoQueueBinding itemVideoQueueBinding) {
            super(itemVideoQueueBinding.getRoot());
            this.itemVideoQueueBinding = itemVideoQueueBinding;
        }

        /**
         * The name is set outside the try, so it shows even when the thumbnail step fails. Both
         * listeners are also set after the try, so they are attached on every bind and replace
         * those from any earlier binding of a recycled row.
         */
        public void binData(Metadata file) {
            itemVideoQueueBinding.tvName.setText(file.getName());
            try {
                // The cast throws for non-file entries such as folders; the catch logs it and the
                // thumbnail view keeps its earlier image.
                mPicasso.load(FileThumbnailRequestHandler.buildPicassoUri((FileMetadata) file)).into(itemVideoQueueBinding.ivThumb);
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemVideoQueueBinding.itemVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time; it is NO_POSITION (-1) if the row has been
                    // removed from the adapter.
                    mOnClickDropBoxVideoQueueListener.onClickVideoQueueItem(file,getAdapterPosition());
                }
            });
            itemVideoQueueBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the delete button only registers a ripple-complete listener on that
                    // RippleView. The delete callback then runs when the ripple animation
                    // finishes.
                    itemVideoQueueBinding.btnDelete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            // The position is read after the animation, so it is the row's
                            // position at that moment, or NO_POSITION if it has been removed.
                            mOnClickDropBoxVideoQueueListener.onDeleteVideoQueueItem(file,getAdapterPosition());
                        }
                    });
                }
            });
        }
    }
}
