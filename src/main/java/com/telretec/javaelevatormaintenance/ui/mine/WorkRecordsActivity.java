/*
 * Shows work records in three tabbed list pages (not pushed, pushed, all), plus a search panel
 * whose filters go to every page at once. onCreate builds the tab titles, the fragments, the pager
 * and the tab strip in that order, then wires the click and tab listeners. currentTab is shared
 * state: the pager callback and the tab listener both write it, and updateCurrentFragment reads it
 * to tell each fragment whether it is the visible one. The search fields are kept in this
 * activity. After a search or a clear, notifySearchToAllFragments copies them into all fragments.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.ViewPagerAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.databinding.ActivityWorkRecordsBinding;
import com.telretec.javaelevatormaintenance.fragment.WorkRecordListFragment;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RequestListener only to hide the loading dialog when a request finishes, whether it
 * succeeds or fails.
 */
public class WorkRecordsActivity extends BaseActivity<ActivityWorkRecordsBinding> implements RequestListener {

    //工作记录标签: 未推送 已推送 全部
    public static final int TAB_NOT_PUSHED = 0;
    public static final int TAB_PUSHED = 1;
    public static final int TAB_ALL = 2;

    /**
     * Holds one fragment per tab, indexed by TAB_NOT_PUSHED, TAB_PUSHED and TAB_ALL. Every entry
     * is a WorkRecordListFragment, which the casts in refreshCurrentFragment,
     * updateCurrentFragment and notifySearchToAllFragments rely on.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>(); // 预先准备好的Tab fragment 列表
    private ViewPagerAdapter viewPagerAdapter; // 数据适配器
    private List<String> tabTitleList = new ArrayList<>();
    /**
     * Stays within 0..2 because it is only set from pager and tab positions.
     */
    private int currentTab = TAB_NOT_PUSHED; // 当前选中的tab

    //查询条件
    private String useAddress = "";
    /**
     * An empty string means no filter. clearSearchData and searchData rewrite all four values
     * before handing them to the fragments.
     */
    private String useUnitName = "";
    private String startDate = "";
    private String endDate = "";

    @Override
    protected ActivityWorkRecordsBinding getViewBinding() {
        return ActivityWorkRecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, because the listeners refer to tabs and fragments it creates.
        // Its selectTab call also happens before the tab listener is added, so it does not trigger
        // a refresh.
        initData();
        initListener();
    }

    private void initData() {
        //初始化tab
        tabTitleList.add(getString(R.string.tab_not_pushed));
        tabTitleList.add(getString(R.string.tab_pushed));
        tabTitleList.add(getString(R.string.tab_all));


        //初始化Fragment 列表
        initFragments();

        //初始化 viewpager
        initViewPager();

        //初始化 tablayout
        initTabLayout();

        //更新当前界面显示的fragment状态
        updateCurrentFragment();
    }

    //初始化 Fragment 列表
    private void initFragments() {

        // 初始化 未推送 Fragment
        WorkRecordListFragment notPushedFragment = WorkRecordListFragment.newInstance("0","0",true, true);
        // 初始化 已推送 Fragment
        WorkRecordListFragment pushedFragment = WorkRecordListFragment.newInstance("3","",false, false);
        // 初始化 全部 Fragment
        WorkRecordListFragment allFragment = WorkRecordListFragment.newInstance(null,"",false, false);

        // The three pages differ only in the arguments given to newInstance. Each newly built
        // fragment is replaced by one the fragment manager already holds for that position, if
        // there is one.
        fragmentList.add(restoredOr(TAB_NOT_PUSHED, notPushedFragment));
        fragmentList.add(restoredOr(TAB_PUSHED, pushedFragment));
        fragmentList.add(restoredOr(TAB_ALL, allFragment));
    }

    // 优先使用系统重建后已恢复的页面 fragment
    private BaseFragment restoredOr(int position, WorkRecordListFragment created) {
        // Looks for a fragment the manager already holds under the tag "f" plus the position, such
        // as one restored after the activity was recreated. If none is found, or it is another
        // type, the freshly created fragment is used, so later calls reach the fragment actually
        // held by the manager.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + position);
        return restored instanceof WorkRecordListFragment ? (WorkRecordListFragment) restored : created;
    }

    //初始化Viewpager
    private void initViewPager() {

        //创建Viewpager 适配器
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList);
        //给Viewpager 设置管配器
        viewBinding.viewPager.setAdapter(viewPagerAdapter);

        //设置Viewpager预加载列表
        int OffscreenPageLimit = fragmentList.size();
        // The limit equals the page count (3), so all three pages are kept alive together rather
        // than created when first shown.
        viewBinding.viewPager.setOffscreenPageLimit(OffscreenPageLimit);

        //viewpager滑动不生效
        viewBinding.viewPager.setUserInputEnabled(false);

        //监听viewpager滑动
        viewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps currentTab in step with the pager, including page changes that
                // TabLayoutMediator makes when a tab is tapped.
                currentTab = position;
                updateCurrentFragment();
            }
        });
    }

    //初始化tablayout
    private void initTabLayout() {

        //关联Viewpager
        new TabLayoutMediator(viewBinding.tabLayoutMain, viewBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The position indexes tabTitleList, so the title list must have as many entries
                // as fragmentList.
                tab.setText(tabTitleList.get(position));
            }
        }).attach();

        //设置当前选中的选项卡
        viewBinding.tabLayoutMain.selectTab(viewBinding.tabLayoutMain.getTabAt(currentTab));
    }

    private void initListener() {
        // Every button is routed to this activity's onClick. The last four belong to the included
        // search-panel layout.
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.layoutActionBar.btnSearchBar.setOnClickListener(this);
        viewBinding.dialogSearch.btnClear.setOnClickListener(this);
        viewBinding.dialogSearch.btnSearch.setOnClickListener(this);
        viewBinding.dialogSearch.btnStartDate.setOnClickListener(this);
        viewBinding.dialogSearch.btnEndDate.setOnClickListener(this);

        //监听选项卡变化状态
        viewBinding.tabLayoutMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                // Switches pages without smooth scrolling, so the pager jumps straight to the
                // target instead of sliding past the pages in between.
                viewBinding.viewPager.setCurrentItem(currentTab, false);
                updateCurrentFragment();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab that is already selected reloads that page instead of switching.
                refreshCurrentFragment();
            }
        });
    }

    // 刷新当前Fragment
    private void refreshCurrentFragment() {
        // The bounds check keeps get and the cast from running with an index outside the list.
        if (currentTab >= 0 && currentTab < fragmentList.size()) {
            WorkRecordListFragment fragment = (WorkRecordListFragment) fragmentList.get(currentTab);
            fragment.refreshData();
        }
    }

    // 更新当前界面显示的fragment
    private void updateCurrentFragment() {
        for (int i = 0; i < fragmentList.size(); i++) {
            WorkRecordListFragment fragment = (WorkRecordListFragment) fragmentList.get(i);
            // Only the fragment at currentTab is flagged as current, and all others are cleared.
            // For example, currentTab 1 gives false, true, false.
            if (i == currentTab) {
                fragment.setCurrentPage(true);
            } else {
                fragment.setCurrentPage(false);
            }
        }
    }

    //搜索： 通知更新
    private void notifySearchToAllFragments() {
        for (int i = 0; i < fragmentList.size(); i++) {
            WorkRecordListFragment fragment = (WorkRecordListFragment) fragmentList.get(i);
            // Hidden pages get the same filters as the visible one, so switching tabs shows
            // results for the same search.
            fragment.setSearchParams(useAddress, useUnitName, startDate, endDate);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs before this guard, so a rapid second tap skips only this class's
        // handling.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btnBack) {
            searchGoBack();
        } else if (id == R.id.btn_search_bar) {
            showSearchDialog();
        } else if (id == R.id.btn_clear) {
            clearSearchData();
        } else if (id == R.id.btn_search) {
            searchData();
        } else if (id == R.id.btn_start_date) {
            showDatePicker(viewBinding.dialogSearch.btnStartDate);
        } else if (id == R.id.btn_end_date) {
            showDatePicker(viewBinding.dialogSearch.btnEndDate);
        }
    }

    private void searchGoBack() {
        // Back first closes the search panel if it is open, and finishes the activity only when
        // the panel is already hidden.
        if (viewBinding.layoutSearchDialog.getVisibility() == View.VISIBLE) {
            viewBinding.layoutSearchDialog.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    private void showSearchDialog() {
        viewBinding.layoutSearchDialog.setVisibility(View.VISIBLE);
    }

    private void clearSearchData() {
        viewBinding.dialogSearch.etDeviceAddress.setText("");
        viewBinding.dialogSearch.etUsingUnit.setText("");
        viewBinding.dialogSearch.btnStartDate.setText("");
        viewBinding.dialogSearch.btnEndDate.setText("");
        // Also blanks the summary text shown on the search bar.
        viewBinding.layoutActionBar.btnSearchBar.setText("");
        searchGoBack();

        //清空保存数据
        useAddress = "";
        useUnitName = "";
        startDate = "";
        endDate = "";

        // endDate was just emptied, so this always sets it to today's date in yyyy-MM-dd form. The
        // fragments therefore get today as the end date instead of an empty one.
        if (TextUtils.isEmpty(endDate)) {
            endDate = DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd");
        }
        notifySearchToAllFragments();
    }

    private void searchData() {

        useAddress = viewBinding.dialogSearch.etDeviceAddress.getText().toString();
        useUnitName = viewBinding.dialogSearch.etUsingUnit.getText().toString();
        // Dates are read from the button text set by showDatePicker, in yyyy-MM-dd form, or are
        // empty if no date was picked.
        startDate = viewBinding.dialogSearch.btnStartDate.getText().toString();
        endDate = viewBinding.dialogSearch.btnEndDate.getText().toString();

        // Builds the search-bar summary by joining the non-empty fields with "/". For example,
        // address "A" and unit "B" with no dates gives "A/B".
        StringBuilder strMark = new StringBuilder();
        if (!TextUtils.isEmpty(useAddress)) {
            strMark.append(useAddress);
        }
        if (!TextUtils.isEmpty(useUnitName)) {
            strMark.append("/").append(useUnitName);
        }
        if (!TextUtils.isEmpty(startDate)) {
            strMark.append("/").append(startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            strMark.append("/").append(endDate);
        }
        viewBinding.layoutActionBar.btnSearchBar.setText(strMark.toString());

        // The summary above keeps an empty end date, but the value sent to the fragments falls
        // back to today.
        if (TextUtils.isEmpty(endDate)) {
            endDate = DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd");
        }

        // The panel is hidden first, then every page gets the new filters.
        searchGoBack();
        notifySearchToAllFragments();
    }

    private void showDatePicker(TextView textView) {
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(0);
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        // Limits selection to the fixed range given here and opens the wheels on today's date.
        wheelLayout.setRange(DateEntity.target(1979, 1, 1), DateEntity.target(2050, 12, 31), DateEntity.today());
        wheelLayout.setCurtainEnabled(true);

        // 将 2dp 的指示器大小按屏幕密度转换为像素
        float indicatorSizeInDp = 2.0f; // 默认指示器大小，单位为 dp
        float density = getResources().getDisplayMetrics().density; // 获取屏幕密度
        // Converts dp to pixels. For example, density 3.0 gives 2 × 3.0 = 6 px.
        float indicatorSizeInPx = indicatorSizeInDp * density; // 将指示器大小转换为像素大小

        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorSize(indicatorSizeInPx); // 设置指示器大小

        // 设置文字大小
        float textSizeInDp = 14.0f; // 默认文字大小，单位为 sp
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity; // 获取字体缩放密度
        // The same conversion for text uses scaledDensity, which includes the user's font scale.
        // For example, 2.0 gives 14 × 2.0 = 28 px.
        float textSizeInPx = textSizeInDp * scaledDensity; // 将文字大小转换为像素大小

        wheelLayout.setTextSize(textSizeInPx); // 设置文字大小


        picker.setOnDatePickedListener((year, month, day) -> {
            // Month and day are zero-padded, so month 3 and day 5 end in "-03-05". This matches
            // the yyyy-MM-dd form used for the default end date.
            String dateText = String.format("%d-%02d-%02d", year, month, day);
            textView.setText(dateText);
        });

        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handled here without calling super, so the default back action does not run.
        // searchGoBack either hides the panel or finishes.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            searchGoBack();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(int requestCode, CommonResp response) {
        // Only dismisses the loading dialog; the request code and response are not examined.
        hideLoadingDialog();
    }

    @Override
    public void onFailed(int requestCode, int errorCode) {
        // Failures are handled the same way, and no error is shown from here.
        hideLoadingDialog();
    }
}
