/*
 * Lists folders of video files in a RecyclerView, each row showing the folder name, how many files
 * it holds and a thumbnail taken from its first file. setDirectories stores the full list and also
 * shows it; the name filter searches that full list and publishes its matches into
 * mDirectoriesFiltered, which rows bind from and getItemCount counts. Folder taps go to the
 * listener with the directory and the row's adapter position at tap time.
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
import com.calbedor.casttochromecast.screenshare.databinding.ItemFolderBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.VideoFile;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickVideoFolderListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class VideoFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final Context mContext;
    private final OnClickVideoFolderListener mOnClickVideoFolderListener;
    private BitmapDrawable placeholder;
    private List<Directory<VideoFile>> mDirectories = new ArrayList<>();
    /**
     * Starts as an empty list so the adapter can be attached before any folders arrive; after
     * setDirectories both lists share one reference until a filter runs.
     */
    private List<Directory<VideoFile>> mDirectoriesFiltered = new ArrayList<>();

    public VideoFolderAdapter(Context context, OnClickVideoFolderListener onClickVideoFolderListener) {
        this.mContext = context;
        this.mOnClickVideoFolderListener = onClickVideoFolderListener;
    }

    public void setDirectories(List<Directory<VideoFile>> folders) {
        this.mDirectories = folders;
        this.mDirectoriesFiltered = folders;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFolderBinding itemFolderBinding = ItemFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FolderItemHolder(itemFolderBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FolderItemHolder) holder).binData(mDirectoriesFiltered.get(position));
    }

    @Override
    public int getItemCount() {
        if (mDirectoriesFiltered != null && !mDirectoriesFiltered.isEmpty()) {
            return mDirectoriesFiltered.size();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // No constraint restores the full list reference, undoing any earlier filter.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = mDirectories.size();
                    filterResults.values = mDirectories;
                } else {
                    List<Directory<VideoFile>> filteredList = new ArrayList<>();
                    String filterPattern = constraint.toString().toLowerCase();

                    for (Directory<VideoFile> item : mDirectories) {
                        // Case-insensitive substring match on the folder name: the pattern dcim
                        // keeps a folder named DCIM.
                        if (item.getName().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }

                        // Set on each iteration so the last one leaves the complete match list;
                        // with no folders at all, values remains null and getItemCount then
                        // reports zero.
                        filterResults.count = filteredList.size();
                        filterResults.values = filteredList;
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mDirectoriesFiltered = (List<Directory<VideoFile>>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns the full list, not the filtered one the rows bind from; while a filter is active, a
     * row's adapter position indexes the filtered list.
     */
    public List<Directory<VideoFile>> getDirectories() {
        return mDirectories;
    }

    private class FolderItemHolder extends RecyclerView.ViewHolder {
        private final ItemFolderBinding itemFolderBinding;

        public FolderItemHolder(ItemFolderBinding itemFolderBinding) {
            super(itemFolderBinding.getRoot());
            this.itemFolderBinding = itemFolderBinding;
        }

        public void binData(Directory<VideoFile> directory) {
            this.itemFolderBinding.tvFolderName.setText(directory.getName());
            // The count is turned into text by string concatenation, since an int passed to
            // setText would be read as a resource id.
            this.itemFolderBinding.tvCountItem.setText(directory.getFiles().size() + "");
            try {
                // The first file's path serves as the folder thumbnail; an empty folder makes
                // get(0) throw, and the catch prints it so the row still shows its name and count
                // and gets its click listener.
                Glide.with(mContext).load("file://" + directory.getFiles().get(0).getPath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH).centerCrop().error(R.drawable.bg_default).placeholder(placeholder)
                        .into(this.itemFolderBinding.ivThumb);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.itemFolderBinding.itemFolder.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The directory is captured at bind time, while the position is read when the
                    // row is tapped.
                    mOnClickVideoFolderListener.onClickFolderItem(directory, FolderItemHolder.this.getAdapterPosition());
                }
            });
        }
    }
}
