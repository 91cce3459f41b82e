/*
 * Shows a queue of Dropbox Metadata entries by name, reusing the audio queue row layout. It
 * forwards row taps and delete requests, with the entry and its position, to the listener given at
 * construction. setAudioList installs the caller's list and redraws every row. Each bind attaches
 * fresh listeners so that recycled rows report their current entry. A row tap reports at once,
 * while a delete reports only after the delete button's ripple animation completes.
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
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickDropBoxAudioQueueListener;
import com.dropbox.core.v2.files.Metadata;

import java.util.ArrayList;
import java.util.List;

public class DropBoxAudioQueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnClickDropBoxAudioQueueListener mOnClickDropBoxAudioQueueListener;
    private final Context mContext;
    /**
     * Refers to the caller's list directly, and getAudioList returns that same object. Null is
     * tolerated because getItemCount returns 0 for it.
     */
    private List<Metadata> mAudioList = new ArrayList<>();
    private BitmapDrawable placeholder;

    public DropBoxAudioQueueAdapter(Context context, OnClickDropBoxAudioQueueListener onClickAudioQueueListener) {
        this.mContext = context;
        this.mOnClickDropBoxAudioQueueListener = onClickAudioQueueListener;
    }

    public void setAudioList(List<Metadata> audioList) {
        mAudioList = audioList;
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
        audioQueueItemHolder.binData(mAudioList.get(position));
    }

    @Override
    public int getItemCount() {
        return (mAudioList == null || mAudioList.isEmpty()) ? 0 : mAudioList.size();
    }

    public List<Metadata> getAudioList() {
        return mAudioList;
    }

    private class AudioQueueItemHolder extends RecyclerView.ViewHolder {
        private final ItemAudioQueueBinding itemAudioQueueBinding;

        public AudioQueueItemHolder(@NonNull ItemAudioQueueBinding itemAudioQueueBinding) {
            super(itemAudioQueueBinding.getRoot());
            this.itemAudioQueueBinding = itemAudioQueueBinding;
        }

        /**
         * There is no try/catch here, so an exception such as one from a null entry propagates out
         * of onBindViewHolder rather than being printed and skipped.
         */
        public void binData(final Metadata file) {
            itemAudioQueueBinding.tvName.setText(file.getName());
            itemAudioQueueBinding.itemAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is taken when the row is tapped, so it follows later
                    // moves. It is NO_POSITION (-1) once the holder is detached from an item.
                    mOnClickDropBoxAudioQueueListener.onClickAudioQueueItem(file, getAdapterPosition());
                }
            });
            itemAudioQueueBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each delete click installs a new ripple-complete listener in place of the
                    // old one. The position in that callback is read when the ripple finishes, not
                    // when the button was pressed.
                    itemAudioQueueBinding.btnDelete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            mOnClickDropBoxAudioQueueListener.onDeleteAudioQueueItem(file, getAdapterPosition());
                        }
                    });
                }
            });
        }
    }
}
