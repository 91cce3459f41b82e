/*
 * Lists audio folders (Directory<AudioFile>) in a RecyclerView with a name filter, following the
 * same pattern as AudioAdapter. setDirectories stores the list as both the full and the displayed
 * list. The Filter matches a lowercase substring of each directory name against the full list, and
 * publishResults swaps in the displayed list and redraws. Rows show the name and file count with
 * the audio card in place of the image thumbnail, and taps go straight to the folder listener.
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

import com.calbedor.casttochromecast.screenshare.databinding.ItemFolderBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.AudioFile;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickAudioFolderListener;

import java.util.ArrayList;
import java.util.List;

public class AudioFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final Context mContext;
    /**
     * Full list kept as the source for every filter run.
     */
    private List<Directory<AudioFile>> mDirectories = new ArrayList<>();

    /**
     * Displayed list that rows are bound from. Each published filter result replaces it.
     */
    private List<Directory<AudioFile>> mDirectoriesFiltered = new ArrayList<>();

    private BitmapDrawable placeholder;

    private final OnClickAudioFolderListener mOnClickAudioFolderListener;

    public AudioFolderAdapter(Context context, OnClickAudioFolderListener onClickAudioFolderListener) {
        mContext = context;
        mOnClickAudioFolderListener = onClickAudioFolderListener;
    }

    /**
     * No copy is made: both fields share the caller's list until a filter runs.
     */
    public void setDirectories(List<Directory<AudioFile>> directories) {
        mDirectories = directories;
        mDirectoriesFiltered = directories;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFolderBinding itemFolderBinding = ItemFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AudioFolderAdapter.FolderItemHolder(itemFolderBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AudioFolderAdapter.FolderItemHolder folderItemHolder = (AudioFolderAdapter.FolderItemHolder) holder;
        folderItemHolder.binData(mDirectoriesFiltered.get(position));
    }

    @Override
    public int getItemCount() {
        // A null displayed list counts as zero rows.
        return mDirectoriesFiltered != null && !mDirectoriesFiltered.isEmpty() ? mDirectoriesFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mDirectoriesFiltered = (List<Directory<AudioFile>>) filterResults.values;
                notifyDataSetChanged();
            }

            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query restores the full list. Example: "Mus" becomes "mus" and
                // keeps "Music" and "my_music".
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = mDirectories.size();
                    filterResults.values = mDirectories;
                } else {
                    List<Directory<AudioFile>> resultsValues = new ArrayList<>();
                    String pattern = charSequence.toString().toLowerCase();
                    for (final Directory<AudioFile> data : mDirectories) {
                        if (data.getName().toLowerCase().contains(pattern)) {
                            resultsValues.add(data);
                        }
                        // count and values are reset on each pass, so they end with all matches.
                        // An empty full list leaves values null, which getItemCount reads as zero.
                        filterResults.count = resultsValues.size();
                        filterResults.values = resultsValues;
                    }
                }
                return filterResults;
            }
        };
    }

    /**
     * Returns the full, unfiltered list, while rows are bound from the filtered one.
     */
    public List<Directory<AudioFile>> getDirectories() {
        return mDirectories;
    }

    private class FolderItemHolder extends RecyclerView.ViewHolder {
        private final ItemFolderBinding itemFolderBinding;

        public FolderItemHolder(@NonNull ItemFolderBinding itemFolderBinding) {
            super(itemFolderBinding.getRoot());
            this.itemFolderBinding = itemFolderBinding;
        }

        public void binData(Directory<AudioFile> directory) {
            itemFolderBinding.tvFolderName.setText(directory.getName());
            // The file count is concatenated onto "" so setText gets a String. setText(int) would
            // be read as a string resource id.
            itemFolderBinding.tvCountItem.setText("" + directory.getFiles().size());
            // Audio folders hide the image thumbnail and show the audio card instead.
            itemFolderBinding.ivThumb.setVisibility(View.GONE);
            itemFolderBinding.cvThumbAudio.setVisibility(View.VISIBLE);

            // Folder taps call the listener right away with the holder's current adapter position,
            // with no ripple wait.
            itemFolderBinding.itemFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClickAudioFolderListener.onClickFolderItem(directory, getAdapterPosition());
                }
            });
        }
    }
}
