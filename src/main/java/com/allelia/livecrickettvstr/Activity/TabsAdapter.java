package com.allelia.livecrickettvstr.Activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The titled pages of a tabbed screen, in the order they are added.
 */
class TabsAdapter extends FragmentPagerAdapter {

    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    TabsAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Each page gets its own copy of the arguments; null leaves the page without any.
     */
    TabsAdapter addTab(String title, Fragment fragment, Bundle arguments) {
        if (arguments != null) {
            fragment.setArguments(new Bundle(arguments));
        }
        titles.add(title);
        fragments.add(fragment);
        return this;
    }

    /**
     * Keeps every page in memory, as StatsActivity does, and names the tabs after the pages.
     */
    void attach(ViewPager viewPager, TabLayout tabLayout) {
        viewPager.setAdapter(this);
        viewPager.setOffscreenPageLimit(getCount());
        tabLayout.setupWithViewPager(viewPager);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
