/*
 * Hosts three review lists (pending, needing rectification, approved) as pages of a ViewPager2
 * linked to a TabLayout, each page a MaintenanceReviewListFragment built for its tab constant.
 * onCreate reads the starting tab from the launch intent into currentTab, then builds titles,
 * fragments, pager and tab strip in that order, and only afterwards attaches the selection
 * listener. currentTab is shared by the initial tab selection, the listener that keeps it in step
 * with the selected tab, and the reselect refresh that uses it to index fragmentList. Pages change
 * only through the tabs, since swiping is disabled.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.ViewPagerAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.databinding.ActivityMaintenanceReviewBinding;
import com.telretec.javaelevatormaintenance.fragment.MaintenanceReviewListFragment;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceReviewActivity extends BaseActivity<ActivityMaintenanceReviewBinding> implements RequestListener {

    // 页面Tab常量
    public static final int TAB_PENDING = 0;
    public static final int TAB_RECTIFICATION = 1;
    public static final int TAB_APPROVED = 2;

    private ViewPagerAdapter viewPagerAdapter;
    /**
     * fragmentList and tabTitleList are filled in tab-constant order, so the TAB_* values double
     * as page positions and as indexes into both lists.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> tabTitleList = new ArrayList<>();
    /**
     * Starts at TAB_PENDING but onCreate overwrites it from the intent; after that the tab
     * listener keeps it current.
     */
    private int currentTab = TAB_PENDING;

    private static final String EXTRA_CURRENT_TAB = "extra_current_tab";

    public static void start(Context context) {
        start(context, TAB_PENDING);
    }

    /**
     * tabIndex should be one of the TAB_* constants; it is passed through unchecked and later used
     * as a tab position.
     */
    public static void start(Context context, int tabIndex) {
        Intent intent = new Intent(context, MaintenanceReviewActivity.class);
        intent.putExtra(EXTRA_CURRENT_TAB, tabIndex);
        context.startActivity(intent);
    }

    @Override
    protected ActivityMaintenanceReviewBinding getViewBinding() {
        return ActivityMaintenanceReviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initData so initTabLayout can select the requested tab; a missing extra
        // falls back to the pending tab.
        currentTab = getIntent().getIntExtra(EXTRA_CURRENT_TAB, TAB_PENDING);
        initData();
        // Registered after initTabLayout has made the initial selection, so that selection does
        // not pass through the listener; currentTab already holds the intent value.
        initListener();
    }

    private void initData() {
        viewBinding.layoutTabNav.btnBack.setOnClickListener(this);

        // 初始化Tab标题
        tabTitleList.add(getString(R.string.review_pending));
        tabTitleList.add(getString(R.string.review_rectification));
        tabTitleList.add(getString(R.string.review_approved));

        // Titles must be filled before the mediator attaches, because onConfigureTab reads
        // tabTitleList by position.
        initFragments();
        initViewPager();
        initTabLayout();
    }

    private void initFragments() {
        // Only the rectification list is created with false as its second argument.
        MaintenanceReviewListFragment pendingFragment = MaintenanceReviewListFragment.newInstance(TAB_PENDING, true);
        MaintenanceReviewListFragment rectificationFragment = MaintenanceReviewListFragment.newInstance(TAB_RECTIFICATION, false);
        MaintenanceReviewListFragment approvedFragment = MaintenanceReviewListFragment.newInstance(TAB_APPROVED, true);

        // After the system re-creates the activity, the new instances above are dropped in favour
        // of restored ones.
        fragmentList.add(restoredOr(TAB_PENDING, pendingFragment));
        fragmentList.add(restoredOr(TAB_RECTIFICATION, rectificationFragment));
        fragmentList.add(restoredOr(TAB_APPROVED, approvedFragment));
    }

    // 优先使用系统重建后已恢复的页面 fragment
    private BaseFragment restoredOr(int position, MaintenanceReviewListFragment created) {
        // Looks for a fragment the support FragmentManager already holds under the tag "f" plus
        // the position, so for position 1 it searches "f1"; reusing it keeps fragmentList pointing
        // at the instance on screen, so refreshCurrentFragment reaches that one rather than a new
        // copy that was never added.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + position);
        return restored instanceof MaintenanceReviewListFragment ? (MaintenanceReviewListFragment) restored : created;
    }

    private void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList);
        viewBinding.viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the page count, three here, keeps every list alive once created, so
        // switching tabs does not rebuild them.
        viewBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        // 禁止滑动切换Tab
        viewBinding.viewPager.setUserInputEnabled(false);
    }

    private void initTabLayout() {
        new TabLayoutMediator(viewBinding.layoutTabNav.tabLayoutMain, viewBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabTitleList.get(position));
            }
        }).attach();

        // With currentTab 2 from the intent, the third tab created by the mediator is selected and
        // the mediator moves the pager to page 2.
        TabLayout.Tab tabAt = viewBinding.layoutTabNav.tabLayoutMain.getTabAt(currentTab);
        viewBinding.layoutTabNav.tabLayoutMain.selectTab(tabAt);
    }

    private void initListener() {
        viewBinding.layoutTabNav.tabLayoutMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps currentTab in step so a later reselect refreshes the page now shown.
                currentTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 点击当前Tab刷新数据
                refreshCurrentFragment();
            }
        });
    }

    /**
     * 刷新当前Fragment数据
     */
    private void refreshCurrentFragment() {
        // The bounds check covers a currentTab outside 0 to 2, such as an unexpected index passed
        // to start.
        if (currentTab >= 0 && currentTab < fragmentList.size()) {
            // The cast holds because initFragments only adds MaintenanceReviewListFragment
            // instances.
            MaintenanceReviewListFragment fragment = (MaintenanceReviewListFragment) fragmentList.get(currentTab);
            fragment.refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            // 返回按钮
            finish();
        }
    }

    /**
     * Both callbacks only hide the loading dialog, whatever reqCode or response arrives.
     */
    @Override
    public void onSuccess(int reqCode, CommonResp resp) {
        // 请求完成，隐藏加载弹窗
        hideLoadingDialog();
    }

    @Override
    public void onFailed(int reqCode, int code) {
        // 请求失败，隐藏加载弹窗
        hideLoadingDialog();
    }
}
