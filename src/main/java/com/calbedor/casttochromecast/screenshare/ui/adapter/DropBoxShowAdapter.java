/*
 * Shows Dropbox file entries as thumbnail rows and reports taps back to an OnClickDropBoxListener.
 * Callers hand over the whole list through setImages, which triggers a full rebind. RecyclerView
 * then inflates rows in onCreateViewHolder and fills them in onBindViewHolder. Each bound row asks
 * the injected Picasso instance for an image using a URI that FileThumbnailRequestHandler builds
 * from the entry. A tap passes the entry and its current adapter position to the listener.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.databinding.ItemPhotoShowBinding;
import com.calbedor.casttochromecast.screenshare.help.dropbox.FileThumbnailRequestHandler;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickDropBoxListener;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.Metadata;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DropBoxShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final OnClickDropBoxListener mOnClickDropBoxListener;
    private final Picasso mPicasso;
    /**
     * Starts as an empty list, so the adapter shows no rows before setImages is called; setImages
     * later replaces it wholesale.
     */
    private List<Metadata> mImages = new ArrayList<>();
    private BitmapDrawable placeholder;

    public DropBoxShowAdapter(Context mContext, Picasso mPicasso, OnClickDropBoxListener onClickDropBoxListener) {
        this.mContext = mContext;
        this.mPicasso = mPicasso;
        this.mOnClickDropBoxListener = onClickDropBoxListener;

    }

    /**
     * Keeps the caller's list object itself rather than a copy, so getImages returns that same
     * list. Null is accepted and shown as zero rows. notifyDataSetChanged rebinds every visible
     * row because no per-item diff is computed.
     */
    public void setImages(List<Metadata> list) {
        this.mImages = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPhotoShowBinding itemPhotoShowBinding = ItemPhotoShowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageItemHolder(itemPhotoShowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only passes positions below getItemCount, so this get stays in range as
        // long as the list is not changed without a notify call.
        Metadata file = mImages.get(position);
        // The cast holds because onCreateViewHolder only ever creates ImageItemHolder.
        ImageItemHolder imageItemHolder = (ImageItemHolder) holder;
        imageItemHolder.binData(file);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows, so onBindViewHolder is never asked
        // to read from a null list.
        if (mImages != null && !mImages.isEmpty()) {
            return mImages.size();
        } else {
            return 0;
        }
    }

    public List<Metadata> getImages() {
        return mImages;
    }

    private class ImageItemHolder extends RecyclerView.ViewHolder {
        private final ItemPhotoShowBinding itemPhotoShowBinding;


        public ImageItemHolder(ItemPhotoShowBinding itemPhotoShowBinding) {
            super(itemPhotoShowBinding.getRoot());
            this.itemPhotoShowBinding = itemPhotoShowBinding;
        }

        /**
         * Called on every bind, including rebinds of recycled rows, so each call replaces the
         * previous click listener with one for the current entry.
         */
        public void binData(Metadata file) {
            try {
                // The cast to FileMetadata throws for entries of another Metadata subtype, such as
                // a folder. The catch logs it and leaves the image view unchanged, and the click
                // listener below is still attached.
                mPicasso.load(FileThumbnailRequestHandler.buildPicassoUri((FileMetadata) file)).into(itemPhotoShowBinding.ivImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemPhotoShowBinding.itemPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so it reflects moves since binding;
                    // RecyclerView returns NO_POSITION (-1) when the row is no longer in the
                    // adapter.
                    mOnClickDropBoxListener.onClickFileDropBox(file,getAdapterPosition());
                }
            });
        }
    }
}
