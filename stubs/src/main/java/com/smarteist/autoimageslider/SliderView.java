// Replacement for the auto image slider library (not served by any registry): a FrameLayout holding
// a ViewPager whose pages come from a SliderViewAdapter. It moves to next/previous/a position, cycles
// every scrollTimeInSec while started, and tells its OnSliderPageListener the new page.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;

    public interface OnSliderPageListener {
        void onSliderPageChanged(int position);
    }

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter<SliderViewAdapter.ViewHolder> sliderAdapter;
    private OnSliderPageListener pageListener;
    private int direction = AUTO_CYCLE_DIRECTION_RIGHT;
    private int scrollTimeInSec = 2;
    private boolean cycling;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (direction == AUTO_CYCLE_DIRECTION_LEFT) {
                slideToPreviousPosition();
            } else {
                slideToNextPosition();
            }
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageListener != null) {
                    pageListener.onSliderPageChanged(position);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        sliderAdapter = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) adapter;
        PagerAdapter bridge = new PagerAdapter() {
            @Override
            public int getCount() {
                return sliderAdapter.getCount();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                SliderViewAdapter.ViewHolder holder = sliderAdapter.onCreateViewHolder(container);
                sliderAdapter.onBindViewHolder(holder, position);
                container.addView(holder.itemView);
                return holder.itemView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE; // rebuild every page on notifyDataSetChanged
            }
        };
        sliderAdapter.setObserver(bridge::notifyDataSetChanged);
        pager.setAdapter(bridge);
    }

    /**
     * Empty in this stub, so no page indicator is drawn, and the indicator visibility and enable
     * setters below are empty as well. The library's slider shows an indicator over its pages,
     * animated with the given type.
     */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    /**
     * Ignored here, so pages change with the plain ViewPager movement, unlike the library, which
     * applies the chosen transformation to each page change.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setIndicatorVisibility(boolean visible) {
    }

    public void setIndicatorEnabled(boolean enabled) {
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInSec = seconds;
        if (cycling) {
            startAutoCycle();
        }
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position, false);
    }

    public void setCurrentPageListener(OnSliderPageListener listener) {
        this.pageListener = listener;
    }

    /** Wraps around at both ends. */
    public void slideToNextPosition() {
        int count = count();
        if (count > 0) {
            int next = (pager.getCurrentItem() + 1) % count;
            pager.setCurrentItem(next, next != 0);
        }
    }

    public void slideToPreviousPosition() {
        int count = count();
        if (count > 0) {
            int current = pager.getCurrentItem();
            pager.setCurrentItem(current == 0 ? count - 1 : current - 1, current != 0);
        }
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        cycling = true;
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(cycle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            startAutoCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private int count() {
        return sliderAdapter == null ? 0 : sliderAdapter.getCount();
    }
}
