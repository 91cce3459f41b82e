package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.SliderPhotoItemBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.ImageFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoSliderAdapter extends SliderViewAdapter<PhotoSliderAdapter.SliderAdapterVH> {

    private final Context mContext;
    /**
     * Starts as an empty list so that getCount returns 0 and addItem works before renewItems is
     * first called.
     */
    private List<ImageFile> mSliderItems = new ArrayList<>();
private BitmapDrawable placeholder;

    public PhotoSliderAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Keeps the caller's list object itself, so later edits the caller makes to it appear after
     * the next refresh.
     */
    public void renewItems(List<ImageFile> sliderItems) {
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

    public void addItem(ImageFile sliderItem) {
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
         * Exceptions thrown while building the Glide request are caught and printed, leaving the
         * page as it was. A failed load shows bg_default. Both the original and the cropped image
         * are cached on disk.
         */
        public void binData(ImageFile sliderItem) {
            try {
                Glide.with(mContext)
                        .load("file://" + sliderItem.getPath())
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
