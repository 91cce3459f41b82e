/*
 * Lists history entries, each row showing a name and a path, with a delete button. setHistories
 * swaps in the caller's list and redraws every row. Both a row tap and a delete tap wait for their
 * ripple animation to finish before calling the history listener. Those callbacks carry only the
 * History object, not its position.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.data.entity.History;
import com.calbedor.casttochromecast.screenshare.databinding.ItemBookmarksBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickHistoryListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnClickHistoryListener mOnClickHistoryListener;
    /**
     * Starts empty so no rows show before setHistories.
     */
    private List<History> mHistories = new ArrayList<>();
    private final Context mContext;

    public HistoryAdapter(Context context, OnClickHistoryListener onClickHistoryListener) {
        mContext = context;
        mOnClickHistoryListener = onClickHistoryListener;
    }

    /**
     * Stores the reference, not a copy; getHistories returns that same list.
     */
    public void setHistories(List<History> histories) {
        mHistories = histories;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemBookmarksBinding itemBookmarkBinding = ItemBookmarksBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        HistoryItemHolder holder = new HistoryItemHolder(itemBookmarkBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderItem, int position) {
        // The cast holds because onCreateViewHolder only builds HistoryItemHolder.
        HistoryItemHolder holder = (HistoryItemHolder) holderItem;
        holder.binData(mHistories.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        if (mHistories != null && !mHistories.isEmpty()) {
            return mHistories.size();
        }
        return 0;
    }

    public List<History> getHistories() {
        return mHistories;
    }

    private class HistoryItemHolder extends RecyclerView.ViewHolder {
        private final ItemBookmarksBinding itemBookmarkBinding;

        public HistoryItemHolder(@NonNull ItemBookmarksBinding itemBookmarkBinding) {
            super(itemBookmarkBinding.getRoot());
            this.itemBookmarkBinding = itemBookmarkBinding;
        }

        public void binData(History history) {
            // The whole bind is inside the try, so if a step throws, the steps after it are
            // skipped. The row then keeps the listeners from the item it showed before it was
            // recycled.
            try {
                itemBookmarkBinding.tvName.setText(history.getName());
                itemBookmarkBinding.tvUrl.setText(history.getPath());
                itemBookmarkBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Because the completion listener is set inside the click,
                        // onDeleteItemHistory runs when the ripple ends, not on the tap itself.
                        itemBookmarkBinding.btnDelete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                            @Override
                            public void onComplete(RippleView rippleView) {
                                mOnClickHistoryListener.onDeleteItemHistory(history);
                            }
                        });
                    }
                });
                itemBookmarkBinding.itemBookmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same pattern applies here: onClickItemHistory runs only after the
                        // row's ripple animation completes.
                        itemBookmarkBinding.itemBookmark.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                            @Override
                            public void onComplete(RippleView rippleView) {
                                mOnClickHistoryListener.onClickItemHistory(history);
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
