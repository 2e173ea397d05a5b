/*
 * Shows a repair task as two child pages in a ViewPager2 with a TabLayout: the maintenance item
 * page first, then the image upload page. onCreate reloads the task record from the id in the
 * arguments. onViewCreated then builds the child fragments, wires the adapter and tab mediator,
 * and only after that attaches the tab listener. Tab text style is set once when each custom tab
 * view is inflated and again on every select or unselect. Swiping is disabled, so pages change
 * only by tapping tabs.
 */
package com.telretec.javaelevatormaintenance.fragment.wx;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.ViewPagerAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.databinding.FragmentWXMaintenanceBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修
 */

public class WXMaintenanceFragment extends BaseFragment<FragmentWXMaintenanceBinding> {

    private TaskWorkingInfo workingInfo;
    private String tabType;

    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> tabTitleList = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private WXMaintenanceImageFragment maintenanceImageFragment;
    private WXMaintenanceItemFragment maintenanceItemFragment;

    /**
     * Only the task's id and the tab type go into the arguments, so taskWorkingInfo must be
     * non-null here; the full record is looked up again in onCreate.
     */
    public static WXMaintenanceFragment newInstance(TaskWorkingInfo taskWorkingInfo, String tabType) {
        WXMaintenanceFragment wxMaintenanceFragment = new WXMaintenanceFragment();
        Bundle args = new Bundle();
        args.putLong("WorkingInfo", taskWorkingInfo.get_id());
        args.putString("TabType", tabType);
        wxMaintenanceFragment.setArguments(args);
        return wxMaintenanceFragment;
    }

    @Override
    protected FragmentWXMaintenanceBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWXMaintenanceBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getLong returns 0 when the key is absent, and that id is still passed to the
            // lookup below.
            Long workingId = getArguments().getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoById(workingId);
            tabType = getArguments().getString("TabType");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        initFragment();
        initViewPager();
    }

    private void initFragment() {
        // Clearing both lists first keeps them at two entries each when the view is created again,
        // so index i of tabTitleList stays matched to page i.
        tabTitleList.clear();
        fragmentList.clear();
        tabTitleList.add(getString(R.string.maintenance_item));
        tabTitleList.add(getString(R.string.upload_image));

        maintenanceImageFragment = WXMaintenanceImageFragment.newInstance(workingInfo, tabType);
        maintenanceItemFragment = WXMaintenanceItemFragment.newInstance(workingInfo, tabType);

        // Order matters: items at position 0 and images at position 1, matching the title order
        // above that getTabView reads by position.
        fragmentList.add(maintenanceItemFragment);
        fragmentList.add(maintenanceImageFragment);
    }

    private void initListener() {
        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        viewBinding.viewPager.setAdapter(viewPagerAdapter);
        // The mediator creates one tab per adapter page and calls onConfigureTab for each, so the
        // adapter must be set before attach.
        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(getTabView(position));
                // The OnTabSelectedListener is added later in initListener, so this select does
                // not reach selectTab; getTabView has already given position 0 its selected style.
                if (position == 0) {
                    tab.select();
                }
            }
        }).attach();
        // With the limit equal to the page count, which is 2, both child fragments stay alive, so
        // switching tabs does not rebuild either page.
        viewBinding.viewPager.setUserInputEnabled(false);
        viewBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * Every tab gets a custom view in onConfigureTab, which this method relies on when it calls
     * findViewById without a null check.
     */
    private void selectTab(TabLayout.Tab tab, boolean isSelect) {
        View customView = tab.getCustomView();
        TextView tvTabName = customView.findViewById(R.id.tv_tab_name);
        tvTabName.setTextColor(ContextCompat.getColor(mActivity, isSelect ? R.color._333333 : R.color._777777));
        if (isSelect) {
            tvTabName.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        } else {
            tvTabName.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }
        // The tab_bg2 background follows position, not selection: tab 0 keeps it even when
        // unselected, and every other tab has none.
        if (tab.getPosition() == 0) {
            tvTabName.setBackgroundResource(R.drawable.tab_bg2);
        } else {
            tvTabName.setBackgroundResource(0);
        }
        customView.setSelected(isSelect);
    }

    private View getTabView(int position) {
        // Inflating with a null parent means layout params from the root of item_tab3 are not
        // applied; the TabLayout supplies its own when setCustomView adds the view.
        View tabView = LayoutInflater.from(mActivity).inflate(R.layout.item_tab3, null);
        TextView tvTabName = tabView.findViewById(R.id.tv_tab_name);
        tvTabName.setText(tabTitleList.get(position));
        tvTabName.setTextColor(ContextCompat.getColor(mActivity, position == 0 ? R.color._333333 : R.color._777777));
        if (position == 0) {
            tvTabName.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            tvTabName.setBackgroundResource(R.drawable.tab_bg2);
        } else {
            tvTabName.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            tvTabName.setBackgroundResource(0);
        }
        return tabView;
    }
}
