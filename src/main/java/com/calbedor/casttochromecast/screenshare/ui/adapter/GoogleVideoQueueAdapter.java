/*
 * Shows a queue of Google Drive videos, each row with a name, a thumbnail and a delete button.
 * setVideos swaps in the caller's list and redraws all rows. Tapping a row reports the file and
 * its position at once, while the delete button reports only after its ripple animation ends; both
 * go to the queue listener given at construction. The adapter itself never removes an item, so the
 * listener decides what happens to the list.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.databinding.ItemVideoQueueBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickGoogleDriveVideoQueueListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GoogleVideoQueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnClickGoogleDriveVideoQueueListener mOnClickGoogleDriveVideoQueueListener;
    /**
     * Starts empty so getItemCount is 0 before setVideos.
     */
    private List<GoogleDriveFile> mVideos = new ArrayList<>();
    private final Context mContext;
    private BitmapDrawable placeholder;

    public GoogleVideoQueueAdapter(Context context, OnClickGoogleDriveVideoQueueListener onClickVideoQueueListener) {
        mContext = context;
        mOnClickGoogleDriveVideoQueueListener = onClickVideoQueueListener;
    }

    /**
     * Keeps the caller's list by reference; if the list changes later, another notify is needed
     * before the rows match it.
     */
    public void setVideos(List<GoogleDriveFile> videos) {
        mVideos = videos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVideoQueueBinding itemVideoQueueBinding = ItemVideoQueueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        VideoQueueItemHolder holder = new VideoQueueItemHolder(itemVideoQueueBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderItem, int position) {
        VideoQueueItemHolder holder = (VideoQueueItemHolder) holderItem;
        holder.binData(mVideos.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mVideos != null && !mVideos.isEmpty()) {
            return mVideos.size();
        }
        return 0;
    }

    public List<GoogleDriveFile> getVideos() {
        return mVideos;
    }

    private class VideoQueueItemHolder extends RecyclerView.ViewHolder {
        private final ItemVideoQueueBinding itemVideoQueueBinding;

        public VideoQueueItemHolder(@NonNull ItemVideoQueueBinding itemVideoQueueBinding) {
            super(itemVideoQueueBinding.getRoot());
            this.itemVideoQueueBinding = itemVideoQueueBinding;
        }

        public void binData(GoogleDriveFile file) {
            // This line is outside the try, so a null file throws here and leaves binData before
            // the thumbnail and both listeners are set.
            itemVideoQueueBinding.tvName.setText(file.getName());
            try {
                // Caught locally so a failed load still lets both listeners below be attached.
                Picasso.get().load(file.getThumbnailLink()).into(itemVideoQueueBinding.ivThumb);
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemVideoQueueBinding.itemVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it tracks moves since the bind and is
                    // RecyclerView.NO_POSITION once the row is removed but not yet laid out.
                    mOnClickGoogleDriveVideoQueueListener.onClickVideoQueueItem(file, getAdapterPosition());
                }
            });
            itemVideoQueueBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The completion listener is set from inside the click, so the delete callback
                    // fires when the ripple finishes rather than on the tap. The file comes from
                    // the bind, but the position is read at completion.
                    itemVideoQueueBinding.btnDelete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            mOnClickGoogleDriveVideoQueueListener.onDeleteVideoQueueItem(file, getAdapterPosition());
                        }
                    });
                }
            });
        }
    }
}
