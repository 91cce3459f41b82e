/*
 * getItem and getCount read one list, so each fragment's page position is the order in which it
 * was added, and a position past the end throws from List.get. As with any PagerAdapter, fragments
 * added after a ViewPager holds the adapter need notifyDataSetChanged before the new count is
 * seen.
 */
package com.calbedor.casttochromecast.screenshare.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the Web Cast hub (recent websites, bookmarks), in the order they are added.
 */
public class WebCastViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();

    public WebCastViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void addFragment(Fragment fragment) {
        mFragmentList.add(fragment);
    }
}
