/*
 * Shows a queue of local audio files as RecyclerView rows and forwards row taps and delete taps to
 * the listener given at construction. A caller fills the list through setAudioFiles, which redraws
 * every row. onCreateViewHolder inflates a row binding, and onBindViewHolder hands the file at
 * that position to the holder. The holder wires both callbacks with the file and with the position
 * read at click time. A tap on the row reports at once, while a delete waits for the delete
 * button's ripple animation to complete.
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
import com.calbedor.casttochromecast.screenshare.databinding.ItemAudioQueueBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.Util;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.AudioFile;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickAudioQueueListener;

import java.util.ArrayList;
import java.util.List;

public class AudioQueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnClickAudioQueueListener mOnClickAudioQueueListener;
    private final Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so getAudioFiles returns the same object the
     * caller passed and later edits to it by the caller appear on the next bind.
     */
    private List<AudioFile> mAudioFiles = new ArrayList<>();
    private BitmapDrawable placeholder;

    public AudioQueueAdapter(Context context, OnClickAudioQueueListener onClickAudioQueueListener) {
        this.mContext = context;
        this.mOnClickAudioQueueListener = onClickAudioQueueListener;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds. A null
     * list is tolerated because getItemCount then reports 0.
     */
    public void setAudioFiles(List<AudioFile> audioFiles) {
        mAudioFiles = audioFiles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAudioQueueBinding itemAudioQueueBinding = ItemAudioQueueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AudioQueueItemHolder(itemAudioQueueBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AudioQueueItemHolder audioQueueItemHolder = (AudioQueueItemHolder) holder;
        audioQueueItemHolder.binData(mAudioFiles.get(position));
    }

    @Override
    public int getItemCount() {
        return (mAudioFiles == null || mAudioFiles.isEmpty()) ? 0 : mAudioFiles.size();
    }

    public List<AudioFile> getAudioFiles() {
        return mAudioFiles;
    }

    private class AudioQueueItemHolder extends RecyclerView.ViewHolder {
        private final ItemAudioQueueBinding itemAudioQueueBinding;

        public AudioQueueItemHolder(@NonNull ItemAudioQueueBinding itemAudioQueueBinding) {
            super(itemAudioQueueBinding.getRoot());
            this.itemAudioQueueBinding = itemAudioQueueBinding;
        }

        public void binData(final AudioFile audioFile) {
            itemAudioQueueBinding.tvName.setText(Util.extractFileNameWithSuffix(audioFile.getPath()));
            itemAudioQueueBinding.itemAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read when the tap happens, so it reflects moves or
                    // removals since binding. RecyclerView returns NO_POSITION (-1) if the holder
                    // is no longer tied to an item.
                    mOnClickAudioQueueListener.onClickAudioQueueItem(audioFile, getAdapterPosition());
                }
            });
            itemAudioQueueBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete callback is not sent from the click itself. Each click registers
                    // a fresh ripple-complete listener on the delete button, replacing the
                    // previous one, and the callback runs once that animation reports completion.
                    itemAudioQueueBinding.btnDelete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            mOnClickAudioQueueListener.onDeleteAudioQueueItem(audioFile, getAdapterPosition());
                        }
                    });
                }
            });
        }
    }
}
