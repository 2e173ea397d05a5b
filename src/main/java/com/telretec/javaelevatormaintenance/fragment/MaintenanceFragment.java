/*
 * Hosts two tabs for one saved work record, maintenance items and image upload, over a ViewPager2
 * that cannot be swiped. newInstance passes only the record's id, onCreate reloads the record
 * through TaskWorkingHelper, and both child fragments receive that record with the same tabType.
 * Tab headers are custom views inflated from item_tab3. The first tab starts bold and dark with
 * the tab_bg2 background, and selection changes restyle the headers through selectTab.
 */
package com.telretec.javaelevatormaintenance.fragment;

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
import com.telretec.javaelevatormaintenance.databinding.FragmentMaintenanceBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceFragment extends BaseFragment<FragmentMaintenanceBinding> {

    /**
     * Kept in step with tabTitleList by position: index 0 is the item page and index 1 the image
     * page, and getTabView reads each title by that position.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    private List<String> tabTitleList = new ArrayList<>();

    private ViewPagerAdapter viewPagerAdapter;

    private TaskWorkingInfo workingInfo;
    private String tabType;
    private MaintenanceItemFragment maintenanceItemFragment;
    private MaintenanceImageFragment maintenanceImageFragment;

    public static MaintenanceFragment newInstance(TaskWorkingInfo workingInfo, String tabType) {
        MaintenanceFragment maintenanceFragment = new MaintenanceFragment();
        Bundle args = new Bundle();
        // workingInfo must be non-null here, since only its id is stored.
        args.putLong("WorkingInfo", workingInfo.get_id());
        args.putString("TabType", tabType);
        maintenanceFragment.setArguments(args);
        return maintenanceFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getLong returns 0 when the key is absent; the record is loaded anew from the
            // database on each creation.
            Long id = getArguments().getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoById(id);
            tabType = getArguments().getString("TabType");
        }
    }

    @Override
    protected FragmentMaintenanceBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMaintenanceBinding.inflate(inflater, container, false);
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
        // Clearing first stops a repeated onViewCreated on the same instance from adding the tabs
        // and pages twice.
        tabTitleList.clear();
        fragmentList.clear();
        tabTitleList.add(getString(R.string.maintenance_item));
        tabTitleList.add(getString(R.string.upload_image));

        // The image fragment is created first but added second; positions follow the order of
        // addition, not of creation.
        maintenanceImageFragment = MaintenanceImageFragment.newInstance(workingInfo, tabType);
        maintenanceItemFragment = MaintenanceItemFragment.newInstance(workingInfo, tabType);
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
        // Uses the child fragment manager and this fragment's lifecycle, so the pages belong to
        // this fragment.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        viewBinding.viewPager.setAdapter(viewPagerAdapter);
        TabLayoutMediator mediator = new TabLayoutMediator(viewBinding.tabLayout,
                viewBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(getTabView(position));
                if (position == 0) {
                    tab.select();
                }
            }
        });
        mediator.attach();

        // Pages change only through the tabs. Setting the offscreen limit to the list size (2)
        // keeps both pages alive while the other is shown.
        viewBinding.viewPager.setUserInputEnabled(false);
        viewBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    //选中Tab
    private void selectTab(TabLayout.Tab tab, boolean isSelect) {
        // Relies on the custom view that onConfigureTab set. Tab 0 keeps tab_bg2 whether or not it
        // is selected, and other tabs have their background removed.
        View customView = tab.getCustomView();
        TextView tvTabName = customView.findViewById(R.id.tv_tab_name);
        tvTabName.setTextColor(ContextCompat.getColor(mActivity,
                isSelect ? R.color._333333 : R.color._777777));
        if (isSelect) {
            tvTabName.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        } else {
            tvTabName.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }

        if (tab.getPosition() == 0) {
            tvTabName.setBackgroundResource(R.drawable.tab_bg2);
        } else {
            tvTabName.setBackgroundResource(0);
        }
        customView.setSelected(isSelect);
    }

    private View getTabView(int position) {
        View tabView = LayoutInflater.from(mActivity).inflate(R.layout.item_tab3, null);
        TextView tvTabName = tabView.findViewById(R.id.tv_tab_name);
        tvTabName.setText(tabTitleList.get(position));
        tvTabName.setTextColor(ContextCompat.getColor(mActivity,
                (position == 0) ? R.color._333333 : R.color._777777));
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
