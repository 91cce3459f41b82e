/*
 * Shows a list of video files as RecyclerView rows, each with the file name, a Glide thumbnail
 * loaded from the file path, a row click and a delete button. The caller passes the list to
 * setVideoFiles and reads it back with getVideoFiles. The adapter keeps that same list object, so
 * the row count and binding follow it. Row actions go back through OnClickVideoQueueListener with
 * the file and the holder's position at the moment of the action, and the listener decides what
 * changes in the list.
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
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ItemVideoQueueBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.Util;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.VideoFile;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickVideoQueueListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class VideoQueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final OnClickVideoQueueListener mOnClickVideoQueueListener;
    /**
     * Starts as an empty list, so the count is zero before the first setVideoFiles call; it can
     * later hold null, which getItemCount treats as empty.
     */
    private List<VideoFile> mVideoFiles = new ArrayList<>();
    private BitmapDrawable placeholder;

    public VideoQueueAdapter(Context context, OnClickVideoQueueListener onClickVideoQueueListener) {
        mContext = context;
        mOnClickVideoQueueListener = onClickVideoQueueListener;
    }

    /**
     * Stores the given reference without copying and then redraws every row; the adapter does not
     * watch the list, so a caller that edits it afterwards has to notify the adapter itself.
     */
    public void setVideoFiles(List<VideoFile> videoFiles) {
        mVideoFiles = videoFiles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVideoQueueBinding itemVideoQueueBinding = ItemVideoQueueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VideoQueueAdapter.VideoQueueItemHolder(itemVideoQueueBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoQueueAdapter.VideoQueueItemHolder itemHolder = (VideoQueueAdapter.VideoQueueItemHolder) holder;
        itemHolder.binData(mVideoFiles.get(position));
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0, so onBindViewHolder is never asked for a row of a null list.
        return mVideoFiles != null && !mVideoFiles.isEmpty() ? mVideoFiles.size() : 0;
    }

    public List<VideoFile> getVideoFiles() {
        return mVideoFiles;
    }

    private class VideoQueueItemHolder extends RecyclerView.ViewHolder {
        private final ItemVideoQueueBinding itemVideoQueueBinding;

        public VideoQueueItemHolder(ItemVideoQueueBinding itemVideoQueueBinding) {
            super(itemVideoQueueBinding.getRoot());
            this.itemVideoQueueBinding = itemVideoQueueBinding;
        }

        public void binData(VideoFile videoFile) {
            // Rows are recycled, so every bind resets the name, the thumbnail and both listeners
            // to the current file.
            itemVideoQueueBinding.tvName.setText(Util.extractFileNameWithSuffix(videoFile.getPath()));

            try {
                // The path is turned into a file URI, and a failed load shows bg_default.
                // Exceptions thrown while the request is built are only printed, so the listeners
                // below are still set.
                Glide.with(mContext)
                        .load("file://" + videoFile.getPath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .error(R.drawable.bg_default)
                        .placeholder(placeholder)
                        .into(itemVideoQueueBinding.ivThumb);
            } catch (Exception e) {
                e.printStackTrace();
            }

            itemVideoQueueBinding.itemVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time rather than bind time, so the index
                    // follows moves made since the row was bound.
                    mOnClickVideoQueueListener.onClickVideoQueueItem(videoFile, getAdapterPosition());
                }
            });

            itemVideoQueueBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete callback is not sent from the click itself. The click installs a
                    // ripple-complete listener, and onDeleteVideoQueueItem runs from that listener
                    // when a ripple finishes, again with the position at that moment.
                    itemVideoQueueBinding.btnDelete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            mOnClickVideoQueueListener.onDeleteVideoQueueItem(videoFile, getAdapterPosition());
                        }
                    });
                }
            });
        }
    }
}
