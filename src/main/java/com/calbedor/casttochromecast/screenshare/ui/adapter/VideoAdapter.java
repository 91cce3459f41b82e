/*
 * Shows the video files of one folder in a RecyclerView, with a camera entry fixed at position 0
 * followed by one row per video. getItemViewType picks the camera layout for position 0 and the
 * video layout for the rest, and both onBindViewHolder and the click handler subtract one to map
 * adapter positions to list indexes. The name filter reads the full list and publishes into the
 * filtered list that rows bind from. Camera taps report the folder path given to the constructor.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ItemCameraBinding;
import com.calbedor.casttochromecast.screenshare.databinding.ItemVideoBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.Util;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.VideoFile;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickVideoListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final Context mContext;
    private final OnClickVideoListener mOnClickVideoListener;
    /**
     * Passed unchanged to the listener when the camera entry is tapped.
     */
    private final String mFolderPath;
    private BitmapDrawable placeholder;
    private List<VideoFile> mVideoFiles = new ArrayList<>();
    private List<VideoFile> mVideoFilesFiltered = new ArrayList<>();

    public VideoAdapter(Context context, OnClickVideoListener onClickVideoListener, String folderPath) {
        this.mContext = context;
        this.mOnClickVideoListener = onClickVideoListener;
        this.mFolderPath = folderPath;
    }

    public void setVideoFiles(List<VideoFile> videoFiles) {
        this.mVideoFiles = videoFiles;
        this.mVideoFilesFiltered = videoFiles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 comes only from position 0 in getItemViewType, so the camera layout is used
        // only for the first row.
        if (viewType == 0) {
            ItemCameraBinding itemCameraBinding = ItemCameraBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CameraItemViewHolder(itemCameraBinding);
        } else {
            ItemVideoBinding itemVideoBinding = ItemVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new VideoItemHolder(itemVideoBinding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Camera holders need no binding because their click listener is set once in their
        // constructor and reads no per-row data.
        if (holder instanceof VideoItemHolder) {
            // Position 0 is the camera item, so video items are shifted by one
            ((VideoItemHolder) holder).binData(mVideoFilesFiltered.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The camera entry is counted even with no videos, so an empty or null filtered list still
        // gives one row. With 3 videos the count is 4, and position 2 binds index 1.
        if (mVideoFilesFiltered != null && !mVideoFilesFiltered.isEmpty()) {
            return mVideoFilesFiltered.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = mVideoFiles.size();
                    filterResults.values = mVideoFiles;
                } else {
                    List<VideoFile> filteredList = new ArrayList<>();
                    String filterPattern = constraint.toString().toLowerCase();

                    for (VideoFile item : mVideoFiles) {
                        // Matching is a case-insensitive substring test on the file name, so the
                        // pattern cl matches a file named Clip.
                        if (item.getName().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }

                        // Written on every pass, so the last pass leaves the complete filtered
                        // list; an empty source list leaves values null, which getItemCount turns
                        // into the single camera row.
                        filterResults.count = filteredList.size();
                        filterResults.values = filteredList;
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Assigning the filtered list changes both the count and the index each row binds
                // to, hence the full refresh.
                mVideoFilesFiltered = (List<VideoFile>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns the displayed list; its indexes are adapter positions minus one.
     */
    public List<VideoFile> getVideoFiles() {
        return mVideoFilesFiltered;
    }

    private class VideoItemHolder extends RecyclerView.ViewHolder {
        private final ItemVideoBinding itemVideoBinding;

        public VideoItemHolder(ItemVideoBinding itemVideoBinding) {
            super(itemVideoBinding.getRoot());
            this.itemVideoBinding = itemVideoBinding;
        }

        public void binData(VideoFile file) {
            // The displayed name is derived from the path, not from getName, which is what the
            // filter matches against.
            this.itemVideoBinding.tvName.setText(Util.extractFileNameWithSuffix(file.getPath()));
            this.itemVideoBinding.tvTimeDuration.setText(Util.getDurationString(file.getDuration()));

            try {
                // The path is loaded as a file URI so the image loader can produce a frame from
                // the local video; errors show the default background, and any exception during
                // setup is printed without stopping the click listener from being set.
                Glide.with(mContext).load("file://" + file.getPath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH).centerCrop().error(R.drawable.bg_default).placeholder(placeholder)
                        .into(this.itemVideoBinding.ivThumb);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.itemVideoBinding.itemVideo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Subtracting one turns the adapter position back into an index in the
                    // displayed list, matching onBindViewHolder.
                    mOnClickVideoListener.onClickVideoItem(file, VideoItemHolder.this.getAdapterPosition() - 1);
                }
            });
        }
    }

    private class CameraItemViewHolder extends RecyclerView.ViewHolder {
        public CameraItemViewHolder(ItemCameraBinding itemCameraBinding) {
            super(itemCameraBinding.getRoot());
            itemCameraBinding.itemCamera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    mOnClickVideoListener.onClickCameraItem(mFolderPath);

                }
            });
        }
    }
}
