package com.calbedor.casttochromecast.screenshare.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of titled fragments. A state adapter removes the fragments of a replaced adapter, so a
 * screen that builds a new adapter after each load (DropBoxActivity) shows the new pages.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept parallel to mFragmentTitleList: addFragment appends to both, so index i holds the
     * fragment and the title of page i.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(@NonNull FragmentManager fm) {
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

    /**
     * Pages follow call order. Add every page before the adapter is given to a ViewPager, since
     * nothing here calls notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
