/*
 * Feeds ImageSearch items to an auto image slider, one page per item. Each page shows the image
 * that Glide loads from the item's getImageURL value. The adapter holds a single list reference:
 * renewItems replaces it, while deleteItem and addItem change it in place. Each of these three
 * calls notifyDataSetChanged so the slider rebuilds its pages. onCreateViewHolder inflates the
 * page layout, and onBindViewHolder passes the item at the requested position to the holder, which
 * starts the image load.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.ImageSearch;
import com.calbedor.casttochromecast.screenshare.databinding.SliderPhotoItemBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageSearchSliderAdapter extends SliderViewAdapter<ImageSearchSliderAdapter.SliderAdapterVH> {

    private final Context mContext;
    /**
     * Starts as an empty list so that getCount returns 0 and addItem works before renewItems is
     * first called.
     */
    private List<ImageSearch> mSliderItems = new ArrayList<>();

private BitmapDrawable placeholder;

    public ImageSearchSliderAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Keeps the caller's list object itself, so later edits the caller makes to that list appear
     * here after the next refresh.
     */
    public void renewItems(List<ImageSearch> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside 0 to size-1, and in that case no
     * refresh is requested.
     */
    public void deleteItem(int position) {
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(ImageSearch sliderItem) {
        this.mSliderItems.add(sliderItem);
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

    /**
     * A null list and an empty list both give 0 pages.
     */
    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems != null && !mSliderItems.isEmpty() ? mSliderItems.size() : 0;
    }


    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        private final SliderPhotoItemBinding sliderPhotoItemBinding;

        public SliderAdapterVH(SliderPhotoItemBinding sliderPhotoItemBinding) {
            super(sliderPhotoItemBinding.getRoot());
            this.sliderPhotoItemBinding = sliderPhotoItemBinding;
        }

        /**
         * An exception thrown while building the request is caught and printed, and the view is
         * left as it was. If loading fails, bg_default is shown instead. DiskCacheStrategy.ALL
         * keeps both the original image and the centre-cropped image on disk.
         */
        public void binData(ImageSearch sliderItem) {
            try {
                Glide.with(mContext)
                        .load(sliderItem.getImageURL())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .error(R.drawable.bg_default)
                        .placeholder(placeholder)
                        .into((sliderPhotoItemBinding.ivImageSlider));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
