/*
 * Shows a queue of Google Drive audio files by name, each with a delete button. Taps and delete
 * requests go to an OnClickGoogleDriveAudioQueueListener. setAudioList swaps in the caller's list
 * and rebinds every row. The adapter never edits the list itself, so a row the listener deletes
 * stays on screen until the list is replaced or the adapter is notified.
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
import com.calbedor.casttochromecast.screenshare.databinding.ItemAudioQueueBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickGoogleDriveAudioQueueListener;

import java.util.ArrayList;
import java.util.List;

public class GoogleDriveAudioQueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;

    private final OnClickGoogleDriveAudioQueueListener mOnClickGoogleDriveAudioQueueListener;
    private List<GoogleDriveFile> mAudioList = new ArrayList<>();
    private BitmapDrawable placeholder;
    public GoogleDriveAudioQueueAdapter(Context mContext, OnClickGoogleDriveAudioQueueListener onClickAudioQueueListener) {
        this.mContext = mContext;
        this.mOnClickGoogleDriveAudioQueueListener = onClickAudioQueueListener;
    }

    /**
     * Stores the given list object itself; null results in zero rows.
     */
    public void setAudioList(List<GoogleDriveFile> mAudioList) {
        this.mAudioList = mAudioList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAudioQueueBinding itemAudioQueueBinding = ItemAudioQueueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AudioQueueItemHolder(itemAudioQueueBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only passes positions below getItemCount, so this read stays in range while
        // the list matches the last notify.
        GoogleDriveFile file = mAudioList.get(position);
        // The cast holds because onCreateViewHolder only builds AudioQueueItemHolder.
        final AudioQueueItemHolder audioQueueItemHolder = (AudioQueueItemHolder) holder;

        audioQueueItemHolder.binData(file);

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report zero rows.
        if (mAudioList != null && !mAudioList.isEmpty()) {
            return mAudioList.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the list object the adapter is showing.
     */
    public List<GoogleDriveFile> getAudioList() {
        return mAudioList;
    }

    private class AudioQueueItemHolder extends RecyclerView.ViewHolder {
        private final ItemAudioQueueBinding itemAudioQueueBinding;

        public AudioQueueItemHolder(ItemAudioQueueBinding itemAudioQueueBinding) {
            super(itemAudioQueueBinding.getRoot());
            this.itemAudioQueueBinding = itemAudioQueueBinding;
        }

        /**
         * There is no try here, so entries must be non-null; a null entry makes getName throw out
         * of onBindViewHolder. Both listeners are replaced on every bind, so a recycled row
         * reports the file it currently shows.
         */
        public void binData(GoogleDriveFile file) {
            itemAudioQueueBinding.tvName.setText(file.getName());
            itemAudioQueueBinding.itemAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time; it is NO_POSITION (-1) once the row has
                    // left the adapter.
                    mOnClickGoogleDriveAudioQueueListener.onClickAudioQueueItem(file,getAdapterPosition());
                }
            });
            itemAudioQueueBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete tap only sets a ripple-complete listener; the delete callback
                    // fires when the RippleView finishes its ripple.
                    itemAudioQueueBinding.btnDelete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            // The position is read after the ripple ends, so it reflects any list
                            // change during the animation.
                            mOnClickGoogleDriveAudioQueueListener.onDeleteAudioQueueItem(file,getAdapterPosition());
                        }
                    });
                }
            });
        }
    }
}
