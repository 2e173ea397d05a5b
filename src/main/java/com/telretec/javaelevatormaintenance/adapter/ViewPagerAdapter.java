/*
 * Supplies ViewPager2 with pages taken from a list of fragments given to the constructor.
 * createFragment hands back the list element at the requested position, and getItemCount reports
 * the list size, so the pager shows exactly as many pages as the list holds.
 */
package com.telretec.javaelevatormaintenance.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telretec.javaelevatormaintenance.base.BaseFragment;

import java.util.List;

/**
 * ViewPager2 pages over a fixed list of ready-made fragments; the list is held by reference.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    private List<BaseFragment> fragmentList;

    public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                            List<BaseFragment> fragmentList) {
        super(fragmentManager, lifecycle);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The stored instance is returned as is, so page i is always the list's i-th fragment
        // object.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages instead of throwing.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
