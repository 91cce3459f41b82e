/*
 * Shows saved bookmarks, each with a title and URL, and reports taps on the row or on its delete
 * button to the listener supplied at construction. setBookmarks installs the caller's list and
 * rebinds every row. Each bind attaches new click listeners that carry the bookmark object itself,
 * not a position. Both actions are deferred: the click only registers a ripple-complete listener,
 * and the callback runs when that ripple animation finishes.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.data.entity.Bookmark;
import com.calbedor.casttochromecast.screenshare.databinding.ItemBookmarksBinding;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickBookmarkListener;

import java.util.ArrayList;
import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnClickBookmarkListener mOnClickBookmarkListener;
    private final Context mContext;
    /**
     * This is the same list object the caller passed in, and getBookmarks hands it back unchanged.
     * Null is accepted because getItemCount then returns 0 and no row is bound.
     */
    private List<Bookmark> mBookmarks = new ArrayList<>();

    public BookmarkAdapter(Context context, OnClickBookmarkListener onClickBookmarkListener) {
        this.mContext = context;
        this.mOnClickBookmarkListener = onClickBookmarkListener;
    }

    public void setBookmarks(List<Bookmark> bookmarks) {
        mBookmarks = bookmarks;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBookmarksBinding itemBookmarkBinding = ItemBookmarksBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BookmarkItemHolder(itemBookmarkBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookmarkItemHolder bookmarkItemHolder = (BookmarkItemHolder) holder;
        bookmarkItemHolder.binData(mBookmarks.get(position));
    }

    @Override
    public int getItemCount() {
        return (mBookmarks == null || mBookmarks.isEmpty()) ? 0 : mBookmarks.size();
    }

    public List<Bookmark> getBookmarks() {
        return mBookmarks;
    }

    private class BookmarkItemHolder extends RecyclerView.ViewHolder {
        private final ItemBookmarksBinding itemBookmarkBinding;

        public BookmarkItemHolder(@NonNull ItemBookmarksBinding itemBookmarkBinding) {
            super(itemBookmarkBinding.getRoot());
            this.itemBookmarkBinding = itemBookmarkBinding;
        }

        /**
         * Sets fresh listeners on every bind, so a recycled holder drops the callbacks that
         * referred to its previous bookmark.
         */
        public void binData(final Bookmark bookmark) {
            try {
                itemBookmarkBinding.tvName.setText(bookmark.getTitle());
                itemBookmarkBinding.tvUrl.setText(bookmark.getUrl());
                itemBookmarkBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each click installs a new ripple-complete listener in place of any
                        // earlier one. onDeleteItemBookmark runs only from that listener, after
                        // the delete button's ripple finishes.
                        itemBookmarkBinding.btnDelete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                            @Override
                            public void onComplete(RippleView rippleView) {
                                mOnClickBookmarkListener.onDeleteItemBookmark(bookmark);
                            }
                        });
                    }
                });

                itemBookmarkBinding.itemBookmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opening a bookmark follows the same deferred pattern as delete, using
                        // the row's own ripple view.
                        itemBookmarkBinding.itemBookmark.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                            @Override
                            public void onComplete(RippleView rippleView) {
                                mOnClickBookmarkListener.onClickItemBookmark(bookmark);
                            }
                        });
                    }
                });
            } catch (Exception e) {
                // A failure anywhere in the bind, such as a null bookmark throwing on getTitle, is
                // printed. The steps after the failing one are skipped for this bind.
                e.printStackTrace();
            }
        }
    }
}
