/*
 * Shows audio files in a RecyclerView with a name filter. setAudioFiles stores one list as both
 * the full list and the displayed list. The Filter matches a lowercase substring of each file's
 * getName against the full list, and publishResults swaps in the displayed list and redraws. Rows
 * are bound from the displayed list, and getAudioFiles returns that list too. Rows show the file
 * name taken from the path, which need not equal the name used for filtering.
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

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.databinding.ItemAudioBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.Util;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.AudioFile;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickAudioListener;

import java.util.ArrayList;
import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final Context mContext;
    /**
     * Full list kept as the source for every filter run.
     */
    private List<AudioFile> mAudioFiles = new ArrayList<>();

    /**
     * Displayed list. It is the same reference as the full list after setAudioFiles, and each
     * published filter result replaces it.
     */
    private List<AudioFile> mAudioFilesFiltered = new ArrayList<>();

    private BitmapDrawable placeholder;

    private final OnClickAudioListener mOnClickAudioListener;

    public AudioAdapter(Context context, OnClickAudioListener onClickAudioListener) {
        mContext = context;
        mOnClickAudioListener = onClickAudioListener;
    }

    /**
     * Assigns the caller's list without copying, so both fields point at it until a filter result
     * replaces the displayed one.
     */
    public void setAudioFiles(List<AudioFile> audioFiles) {
        mAudioFiles = audioFiles;
        mAudioFilesFiltered = audioFiles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAudioBinding itemAudioBinding = ItemAudioBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AudioAdapter.AudioItemHolder(itemAudioBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AudioAdapter.AudioItemHolder audioItemHolder = (AudioAdapter.AudioItemHolder) holder;
        audioItemHolder.binData(mAudioFilesFiltered.get(position));
    }

    @Override
    public int getItemCount() {
        // A null displayed list counts as zero rows.
        return mAudioFilesFiltered != null && !mAudioFilesFiltered.isEmpty() ? mAudioFilesFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mAudioFilesFiltered = (List<AudioFile>) filterResults.values;
                notifyDataSetChanged();
            }

            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query publishes the full list itself, which undoes earlier
                // filtering. Example: query "Rock" becomes "rock" and keeps "Rock Song" and
                // "bedrock" but not "Jazz".
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = mAudioFiles.size();
                    filterResults.values = mAudioFiles;
                } else {
                    List<AudioFile> resultsValues = new ArrayList<>();
                    String pattern = charSequence.toString().toLowerCase();
                    for (final AudioFile data : mAudioFiles) {
                        if (data.getName().toLowerCase().contains(pattern)) {
                            resultsValues.add(data);
                        }
                        // count and values are set inside the loop, so after the last item they
                        // hold all matches. With an empty full list they are never set and values
                        // stays null, which getItemCount treats as zero rows.
                        filterResults.count = resultsValues.size();
                        filterResults.values = resultsValues;
                    }
                }
                return filterResults;
            }
        };
    }

    public List<AudioFile> getAudioFiles() {
        return mAudioFilesFiltered;
    }

    private class AudioItemHolder extends RecyclerView.ViewHolder {
        private final ItemAudioBinding itemAudioBinding;

        public AudioItemHolder(@NonNull ItemAudioBinding itemAudioBinding) {
            super(itemAudioBinding.getRoot());
            this.itemAudioBinding = itemAudioBinding;
        }

        /**
         * Fills the row with the path's file name plus suffix and a formatted duration.
         */
        public void binData(AudioFile audioFile) {
            itemAudioBinding.tvName.setText(Util.extractFileNameWithSuffix(audioFile.getPath()));
            itemAudioBinding.tvDuration.setText(Util.getDurationString(audioFile.getDuration()));

            // A tap only registers a ripple-complete listener. The audio listener is called once
            // the ripple finishes, with the holder's adapter position at that moment.
            itemAudioBinding.itemAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemAudioBinding.itemAudio.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            mOnClickAudioListener.onClickAudioItem(audioFile, getAdapterPosition());
                        }
                    });
                }
            });
        }
    }
}
