/*
 * Feeds Google Drive file thumbnails to an auto image slider. renewItems swaps in a whole list,
 * while addItem and deleteItem change the held list in place, and each of the three then tells the
 * slider to redraw. Each page is bound by loading the thumbnail link with Picasso, and binding
 * sets no click listener.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.databinding.SliderPhotoItemBinding;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GoogleDriveSliderAdapter extends SliderViewAdapter<GoogleDriveSliderAdapter.SliderAdapterVH> {
    private final Context mContext;
    /**
     * Starts empty so getCount is 0 before renewItems.
     */
    private List<GoogleDriveFile> mSliderItems = new ArrayList<>();
    private BitmapDrawable placeholder;

    public GoogleDriveSliderAdapter(Context context) {
        mContext = context;
    }

    public void renewItems(List<GoogleDriveFile> sliderItems) {
        mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    /**
     * Removes from the list last given to renewItems, so the caller's list changes too and must be
     * mutable and non-null. Later items shift down: with three items, deleteItem(1) leaves the old
     * items 0 and 2 at positions 0 and 1. An index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Appends to the same shared list, so the new page comes last.
     */
    public void addItem(GoogleDriveFile sliderItem) {
        mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        SliderPhotoItemBinding binding = SliderPhotoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SliderAdapterVH(binding);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        viewHolder.binData(mSliderItems.get(position));
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if (mSliderItems != null && !mSliderItems.isEmpty()) {
            return mSliderItems.size();
        }
        return 0;
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        private final SliderPhotoItemBinding sliderPhotoItemBinding;

        public SliderAdapterVH(@NonNull SliderPhotoItemBinding sliderPhotoItemBinding) {
            super(sliderPhotoItemBinding.getRoot());
            this.sliderPhotoItemBinding = sliderPhotoItemBinding;
        }

        public void binData(GoogleDriveFile sliderItem) {
            try {
                Picasso.get()
                        .load(sliderItem.getThumbnailLink())
                        .into(sliderPhotoItemBinding.ivImageSlider);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
