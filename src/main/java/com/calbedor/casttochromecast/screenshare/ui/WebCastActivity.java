/*
 * Shows a two-page pager of recent and bookmarked web pages, with two card buttons acting as tabs.
 * Both fragments get the same search field from the layout, and their page indexes come from the
 * order they are added to the adapter: recently first, bookmarks second. Tapping a card moves the
 * pager, and each page change recolours both cards so that the selected tab's card is filled with
 * the active colour.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityWebCastBinding;
import com.calbedor.casttochromecast.screenshare.ui.adapter.WebCastViewPagerAdapter;
import com.calbedor.casttochromecast.screenshare.ui.fragment.web_cast_viewpapger.BookmarkFragment;
import com.calbedor.casttochromecast.screenshare.ui.fragment.web_cast_viewpapger.RecentlyFragment;

public class WebCastActivity extends AppCompatActivity {

    /**
     * Fields are package-private and set in onCreate; the fragments hold the shared search field
     * from this binding.
     */
    ActivityWebCastBinding binding;
    RecentlyFragment recentlyFragment;
    BookmarkFragment bookmarkFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebCastBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViewPager();
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No back callback is registered here, so this button simply finishes the
                // activity.
                onBackPressed();
            }
        });

    }

    private void setupViewPager() {
        recentlyFragment = RecentlyFragment.newInstance(binding.etSearch);
        bookmarkFragment = BookmarkFragment.newInstance(binding.etSearch);
        WebCastViewPagerAdapter webCastViewPagerAdapter = new WebCastViewPagerAdapter(getSupportFragmentManager());
        // Add order fixes the indexes that onPageSelected and the two card listeners use: 0 for
        // recently, 1 for bookmarks.
        webCastViewPagerAdapter.addFragment(recentlyFragment);
        webCastViewPagerAdapter.addFragment(bookmarkFragment);

        binding.viewPager.setAdapter(webCastViewPagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // The selected card gets the active colour with white text, and the other
                        // card gets a white background with the main text colour.
                        binding.btnRecently.setCardBackgroundColor(ContextCompat.getColor(WebCastActivity.this,R.color.colorActive));
                        binding.tvRecently.setTextColor(ContextCompat.getColor(WebCastActivity.this,R.color.white));
                        binding.btnBookmark.setCardBackgroundColor(ContextCompat.getColor(WebCastActivity.this,R.color.white));
                        binding.tvBookmark.setTextColor(ContextCompat.getColor(WebCastActivity.this,R.color.colorMain));
                        break;
                    case 1:
                        binding.btnRecently.setCardBackgroundColor(ContextCompat.getColor(WebCastActivity.this,R.color.white));
                        binding.tvRecently.setTextColor(ContextCompat.getColor(WebCastActivity.this,R.color.colorMain));
                        binding.btnBookmark.setCardBackgroundColor(ContextCompat.getColor(WebCastActivity.this,R.color.colorActive));
                        binding.tvBookmark.setTextColor(ContextCompat.getColor(WebCastActivity.this,R.color.white));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        binding.btnRecently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving the pager fires onPageSelected, which restyles the cards; tapping the
                // card of the current page changes nothing.
                binding.viewPager.setCurrentItem(0);
            }
        });
        binding.btnBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.viewPager.setCurrentItem(1);
            }
        });

    }

}
