/*
 * Feeds Dropbox file entries to an auto image slider, one page per entry, and loads each page's
 * image through the injected Picasso instance. The list can be replaced whole with renewItems or
 * edited one item at a time with deleteItem and addItem. Every change calls notifyDataSetChanged
 * so the slider rebuilds its pages. Pages have no click handling.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calbedor.casttochromecast.screenshare.databinding.SliderPhotoItemBinding;
import com.calbedor.casttochromecast.screenshare.help.dropbox.FileThumbnailRequestHandler;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.Metadata;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DropBoxSliderAdapter extends
        SliderViewAdapter<DropBoxSliderAdapter.SliderAdapterVH> {
    private final Context mContext;
    private final Picasso mPicasso;
    /**
     * Starts empty so getCount is zero until renewItems or addItem supplies entries.
     */
    private List<Metadata> mSliderItems = new ArrayList<>();
    private BitmapDrawable placeholder;

    public DropBoxSliderAdapter(Context mContext, Picasso mPicasso) {
        this.mContext = mContext;
        this.mPicasso = mPicasso;
    }

    /**
     * Holds the caller's list itself, and deleteItem and addItem later modify that same object.
     * The list must therefore be non-null and modifiable for those calls to work.
     */
    public void renewItems(List<Metadata> list) {
        this.mSliderItems = list;
        notifyDataSetChanged();
    }

    /**
     * Removes by index, so an index outside 0..size-1 throws IndexOutOfBoundsException before any
     * notification. For a list of three, deleteItem(1) moves the former item 2 to index 1.
     */
    public void deleteItem(int position) {
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end, so for a list of two the new item becomes page index 2.
     */
    public void addItem(Metadata sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        SliderPhotoItemBinding sliderPhotoItemBinding = SliderPhotoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SliderAdapterVH(sliderPhotoItemBinding);
    }


    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        Metadata sliderItem = mSliderItems.get(position);
        viewHolder.binData(sliderItem);
    }

    @Override
    public int getCount() {
        // Null and empty lists both yield a count of zero, so no page is bound.
        if (mSliderItems != null && !mSliderItems.isEmpty()) {
            return mSliderItems.size();
        } else {
            return 0;
        }
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        private final SliderPhotoItemBinding sliderPhotoItemBinding;


        public SliderAdapterVH(SliderPhotoItemBinding sliderPhotoItemBinding) {
            super(sliderPhotoItemBinding.getRoot());
            this.sliderPhotoItemBinding = sliderPhotoItemBinding;
        }

        public void binData(Metadata sliderItem) {
            try {
                // The FileMetadata cast fails for folder entries; the exception is logged and the
                // page keeps whatever image it showed before.
                mPicasso.load(FileThumbnailRequestHandler.buildPicassoUri((FileMetadata) sliderItem)).into(sliderPhotoItemBinding.ivImageSlider);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
