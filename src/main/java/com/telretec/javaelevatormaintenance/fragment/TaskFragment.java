/*
 * Drives the maintenance task screen: a banner strip at the top, a horizontal strip of dates, and
 * two pages (incomplete and completed tasks) under a tab bar. After the view is created, initData
 * registers with EventBus and builds the views, and then the banner is requested. initListView
 * must run before initFragment, because it sets currentTaskDate and endTaskDate, which are passed
 * to the child fragments. A date click or a CalendarDateEvent changes currentTaskDate and posts a
 * TaskDateEvent. TaskFlagEvent messages carry counts that feed tab titles, per-date counts and
 * countMap. countMap is also used later for calendar dots and as a fallback count.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.gson.GsonUtil;
import com.base.net.CommonResp;
import com.base.recyclerutil.UIUtils;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.StatusBarHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.haibin.calendarview.Calendar;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.BannerImageAdapter;
import com.telretec.javaelevatormaintenance.adapter.TaskDateAdapter;
import com.telretec.javaelevatormaintenance.adapter.ViewPagerAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.BannerInfo;
import com.telretec.javaelevatormaintenance.data.BannerList;
import com.telretec.javaelevatormaintenance.data.MyLiftsInfo;
import com.telretec.javaelevatormaintenance.data.SerializableMap;
import com.telretec.javaelevatormaintenance.data.TaskDate;
import com.telretec.javaelevatormaintenance.databinding.FragmentTaskBinding;
import com.telretec.javaelevatormaintenance.dialog.CalendarDialog;
import com.telretec.javaelevatormaintenance.event.CalendarDateEvent;
import com.telretec.javaelevatormaintenance.event.TaskDateEvent;
import com.telretec.javaelevatormaintenance.event.TaskFlagEvent;
import com.telretec.javaelevatormaintenance.fragment.wx.WXIncompleteFragment;
import com.telretec.javaelevatormaintenance.listener.ChangeFragmentListener;
import com.telretec.javaelevatormaintenance.listener.OnClickDateListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Needs the base class to supply viewBinding and mActivity, and to route clicks and network
 * callbacks to the onClick and onSuccess overrides.
 */
public class TaskFragment extends BaseFragment<FragmentTaskBinding> {
    /**
     * Host activity, taken by casting in onAttach and handed on to banner click handling.
     */
    private ChangeFragmentListener listener;
    private TaskDateAdapter taskDateAdapter;
    private ViewPagerAdapter viewPagerAdapter;
    private List<TaskDate> dateList;
    /**
     * Page order here is the pager order, so index 0 is the incomplete page and index 1 is the
     * completed page, matching tabTitleList.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> tabTitleList = new ArrayList<>();
    /**
     * Currently selected date, first set to the head of dateList and then replaced by date clicks
     * and CalendarDateEvent.
     */
    private TaskDate currentTaskDate;
    private TaskDate endTaskDate;
    private IncompleteFragment incompleteFragment;
    private WXIncompleteFragment wxIncompleteFragment;
    private CompletedFragment completedFragment;
    private List<BannerInfo> bannerList;
    private BannerImageAdapter bannerImageAdapter;
    /**
     * Calendar marks keyed by the Calendar's toString, rebuilt by handleCalendarPont each time the
     * dialog opens.
     */
    private Map<String, Calendar> schemeDate = new HashMap<>();
    /**
     * Last per-day count map from a type-0 TaskFlagEvent outside the Wuxi branch; it stays null
     * until one arrives.
     */
    private Map<String, Integer> countMap;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host does not implement
        // ChangeFragmentListener; the Context overload below does the same.
        listener = (ChangeFragmentListener) activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (ChangeFragmentListener) context;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Banner autoplay stops while the fragment is hidden and resumes when it is shown again.
        if (hidden) {
            viewBinding.banner.stop();
        } else {
            viewBinding.banner.start();
        }
    }

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must come first, since initListener uses taskDateAdapter, which initListView
        // creates.
        initData();
        initListener();
    }

    private void initData() {
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // view being recreated while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A zero action bar height places the logo directly below the status bar.
        initActionBarHeight(0);
        initBanner();
        // Must precede initFragment, which reads the currentTaskDate and endTaskDate set here.
        initListView();
        initFragment();
        initViewPager();
        // The reply arrives in onSuccess under REQUEST_TASK_AD_CODE and is handled by
        // handleBannerResponse.
        ApiUtil.get().requestBanner("任务", RequestCode.REQUEST_TASK_AD_CODE, mActivity, this, false);
    }

    private void initBanner() {
        // Height keeps a 359:32 width-to-height ratio in integer math; a 1080 px wide screen gives
        // 1080 * 32 / 359 = 96 px.
        int bannerHeight = getResources().getDisplayMetrics().widthPixels * 32 / 359;
        ConstraintLayout.LayoutParams bannerParam = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        bannerParam.setMargins(QMUIDisplayHelper.dp2px(mActivity, 4), 0, QMUIDisplayHelper.dp2px(mActivity, 4), 0);
        bannerParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        bannerParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        bannerParam.topToBottom = R.id.iv_logo;
        viewBinding.banner.setLayoutParams(bannerParam);
        // bannerList has not been loaded yet; handleBannerResponse supplies the items later
        // through setDatas.
        bannerImageAdapter = new BannerImageAdapter(bannerList, 4);
        viewBinding.banner.addBannerLifecycleObserver(this)
                .setAdapter(bannerImageAdapter);
        viewBinding.banner.setIndicator(new CircleIndicator(mActivity));
    }

    /**
     * 处理顶部actionBar的logo
     */
    private void initActionBarHeight(int actionbarHeight) {
        ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Top margin is the status bar height plus the given extra height, so content never sits
        // under the status bar.
        param.topMargin = StatusBarHelper.getStatusbarHeight(mActivity) + actionbarHeight;
        param.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        param.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.ivLogo.setLayoutParams(param);
    }

    private void initViewPager() {
        // Pages come from fragmentList in insertion order, so initFragment must have filled it
        // before this runs.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        viewBinding.viewPage.setAdapter(viewPagerAdapter);
        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPage, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Title lookup by position assumes tabTitleList has an entry for every page in
                // fragmentList.
                tab.setText(tabTitleList.get(position));
            }
        }).attach();
        //不允许滑动切换
        viewBinding.viewPage.setUserInputEnabled(false);
        // A limit of 2 keeps both pages alive, so a page hidden behind the other tab still
        // receives EventBus posts.
        viewBinding.viewPage.setOffscreenPageLimit(2);
    }

    private void initFragment() {
        // Both titles start with a count of "0" filled into the string resource format.
        tabTitleList.add(getString(R.string.incomplete, "0"));
        tabTitleList.add(getString(R.string.completed, "0"));
        // The stored login city picks which incomplete page is built; handleDateAndTabLayout
        // repeats the same check, so the two must stay in step.
        if ("江苏省无锡市".equalsIgnoreCase(PreferencesManager.get("loginCity_V_1_0", ""))) {
            wxIncompleteFragment = WXIncompleteFragment.newInstance(currentTaskDate, endTaskDate);
            fragmentList.add(wxIncompleteFragment);
        } else {
            incompleteFragment = IncompleteFragment.newInstance(currentTaskDate, endTaskDate);
            fragmentList.add(incompleteFragment);
        }
        // The completed page gets only the start date, not the end date.
        completedFragment = CompletedFragment.newInstance(currentTaskDate);
        fragmentList.add(completedFragment);
    }

    private void initListView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        viewBinding.recyclerCalendar.setLayoutManager(layoutManager);
        taskDateAdapter = new TaskDateAdapter(mActivity);
        viewBinding.recyclerCalendar.setAdapter(taskDateAdapter);
        // The first entry becomes the selected date and the last becomes the end date; an empty
        // list would make get(0) throw.
        dateList = DateUtil.get().getTaskDate();
        taskDateAdapter.setData(dateList);
        taskDateAdapter.notifyDataSetChanged();
        currentTaskDate = dateList.get(0);
        endTaskDate = dateList.get(dateList.size() - 1);
    }

    private void initListener() {
        viewBinding.btnCalendar.setOnClickListener(this);
        viewBinding.btnCloseAd.setOnClickListener(this);
        taskDateAdapter.setOnClickDateListener(new OnClickDateListener() {
            @Override
            public void onClickDate(int position, TaskDate taskDate) {
                // Rapid repeat taps are dropped so the selection and event post do not run twice.
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                currentTaskDate = taskDate;
                taskDateAdapter.setSelectIndex(position);
                taskDateAdapter.notifyDataSetChanged();
                //选择日期后，TabLayout回到第一个，已完成的数量为0
                viewBinding.viewPage.setCurrentItem(0);
                // The incomplete tab count comes from the count cached on the clicked TaskDate,
                // set by earlier TaskFlagEvent or calendar handling.
                viewBinding.tabLayout.getTabAt(0).setText(getString(R.string.incomplete, String.valueOf(taskDate.getTaskCount())));
                viewBinding.tabLayout.getTabAt(1).setText(getString(R.string.completed, String.valueOf(0)));
                // The trailing 0 marks the incomplete tab, matching the 1 posted when the
                // completed tab is selected; no task list is sent, only the date.
                EventBus.getDefault().post(new TaskDateEvent(taskDate, null, 0));
            }
        });
        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selecting the completed tab posts an event; returning to the incomplete tab
                // posts nothing.
                if (tab.getPosition() == 1) {
                    EventBus.getDefault().post(new TaskDateEvent(currentTaskDate, null, 1));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewBinding.banner.setOnBannerListener(new OnBannerListener<BannerInfo>() {
            @Override
            public void OnBannerClick(BannerInfo bannerInfo, int position) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                // The host listener is passed so a banner click can ask the host to change
                // fragments.
                AppUtil.clickBanner(mActivity, bannerInfo, listener);
            }
        });
    }

    /**
     * 处理日历和TabLayout
     */
    private void handleDateAndTabLayout(TaskFlagEvent event) {
        if ("江苏省无锡市".equalsIgnoreCase(PreferencesManager.get("loginCity_V_1_0", ""))) {
            // In this branch the event count goes straight into the tab title, with type 0 meaning
            // the incomplete tab and any other type meaning the completed tab.
            if (event.getType() == 0) {
                viewBinding.tabLayout.getTabAt(0).setText(getString(R.string.incomplete, String.valueOf(event.getCount())));
            } else {
                viewBinding.tabLayout.getTabAt(1).setText(getString(R.string.completed, String.valueOf(event.getCount())));
            }
        } else {
            if (event.getType() == 0) {
                // The map replaces the stored countMap, which showCalendarDialog and the
                // CalendarDateEvent fallback read later.
                countMap = event.getCountMap();
                // The incomplete title changes only when the map has an entry for the selected
                // day; otherwise the old title stays.
                if (countMap != null && countMap.get(currentTaskDate.getCurrentDay()) != null) {
                    viewBinding.tabLayout.getTabAt(0).setText(getString(R.string.incomplete, String.valueOf(countMap.get(currentTaskDate.getCurrentDay()))));
                }
                // Every date in the strip is rewritten from the map, so a day missing from the map
                // or with a count of 0 or less shows 0.
                for (TaskDate taskDate : dateList) {
                    Integer count = countMap.get(taskDate.getCurrentDay());
                    if (count != null && count > 0) {
                        LogUtil.e("Data", taskDate.getCurrentDay() + "=====" + count);
                        taskDate.setTaskCount(count);
                    } else {
                        taskDate.setTaskCount(0);
                    }
                }
                taskDateAdapter.notifyDataSetChanged();
            } else {
                viewBinding.tabLayout.getTabAt(1).setText(getString(R.string.completed, String.valueOf(event.getCount())));
            }
        }
    }

    /**
     * 处理日历小圆点
     */
    private void handleCalendarPont(Map<String, Integer> countMap) {
        // Cleared first so marks from a previous month or an older map do not carry over.
        schemeDate.clear();
        if (countMap != null) {
            for (String key : countMap.keySet()) {
                // Keys must be hyphen-separated year-month-day numbers; a key that is not numeric
                // makes parseInt throw NumberFormatException.
                int year = Integer.parseInt(key.split("-")[0]);
                int month = Integer.parseInt(key.split("-")[1]);
                int day = Integer.parseInt(key.split("-")[2]);
                // Only days in the same year and month as the selected date get a mark.
                if (currentTaskDate.getYear() == year && currentTaskDate.getMonth() == month) {
                    schemeDate.put(AppUtil.getSchemeCalendar(year, month, day, 0xFFE69138, "").toString(),
                            AppUtil.getSchemeCalendar(year, month, day, 0xFFE69138, ""));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Fast repeat clicks on either button are ignored.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int vId = view.getId();
        if (vId == R.id.btn_calendar) {
            showCalendarDialog();
        } else if (vId == R.id.btn_close_ad) {
            // Closing hides both the banner and its close button; nothing here shows them again.
            viewBinding.banner.setVisibility(View.GONE);
            viewBinding.btnCloseAd.setVisibility(View.GONE);
        }
    }

    private void showCalendarDialog() {
        // Marks are rebuilt from the latest countMap right before the dialog opens.
        handleCalendarPont(countMap);
        CalendarDialog calendarDialog = new CalendarDialog();
        Bundle args = new Bundle();
        args.putParcelable("TaskDate", currentTaskDate);
        // The map is wrapped in SerializableMap because a Bundle can only hold it as a
        // Serializable.
        SerializableMap myMap = new SerializableMap();
        myMap.setMap(schemeDate);
        args.putSerializable("SchemeDate", myMap);
        calendarDialog.setArguments(args);
        calendarDialog.show(getParentFragmentManager(), "CalendarDialog");
    }

    /**
     * 接收fragment数量消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaskFlagEvent event) {
        // Events arriving while the activity is gone or finishing are dropped, to avoid touching a
        // dead UI.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        handleDateAndTabLayout(event);
    }

    /**
     * 选择日期后，刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CalendarDateEvent event) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        LogUtil.e("Data", "=========" + GsonUtil.buildGson().toJson(event));
        TaskDate taskDate = event.getTaskDate();
        // The picked date becomes the selection, so later tab switches post this date.
        currentTaskDate = taskDate;
        List<MyLiftsInfo> dataList = event.getDataList();
        LogUtil.e("Data", "=========" + GsonUtil.buildGson().toJson(dataList));
        int taskCount = 0;
        // With a non-empty list, the count is the total of each item's task lift list size; for
        // example, items with 3 and 2 lifts give 5. Otherwise the count falls back to countMap for
        // that day, and to 0 if there is none.
        if (dataList != null && dataList.size() > 0) {
            for (MyLiftsInfo myLiftsInfo : dataList) {
                taskCount += myLiftsInfo.getTaskLifts() != null ? myLiftsInfo.getTaskLifts().size() : 0;
            }
        } else {
            if (countMap != null && countMap.get(currentTaskDate.getCurrentDay()) != null) {
                taskCount = countMap.get(currentTaskDate.getCurrentDay());
            }
        }
        viewBinding.tabLayout.getTabAt(0).setText(getString(R.string.incomplete, String.valueOf(taskCount)));
        // The lift list is passed on with the date, so the incomplete page can use it instead of
        // loading its own.
        EventBus.getDefault().post(new TaskDateEvent(taskDate, dataList, 0));
        handleSelectDate(taskDate, taskCount);
    }

    private void handleSelectDate(TaskDate taskDate, int taskCount) {
        // The count is stored on the date so a later click on that strip entry shows it in the tab
        // title.
        taskDate.setTaskCount(taskCount);
        int position = -1;
        int size = dateList.size();
        // Dates are matched by their getCurrentDay string, not by object identity.
        for (int i = 0; i < size; i++) {
            if (taskDate.getCurrentDay().equals(dateList.get(i).getCurrentDay())) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            //没找到，此数据可能不在集合中，需要对原来日期的集合进行替换
            position = 16;
            if (size > 16) {
                dateList.remove(16);
            }
            dateList.add(taskDate);
        }
        // After the selection is set, the strip scrolls to that entry and the pager returns to the
        // incomplete page.
        taskDateAdapter.setSelectIndex(position);
        taskDateAdapter.notifyDataSetChanged();
        LinearLayoutManager manager = (LinearLayoutManager) viewBinding.recyclerCalendar.getLayoutManager();
        UIUtils.moveToPosition(manager, viewBinding.recyclerCalendar, position);
        viewBinding.viewPage.setCurrentItem(0);
    }

    @Override
    public void onSuccess(int requestCode, CommonResp response) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // The base handler runs only after the lifecycle check passes.
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case RequestCode.REQUEST_TASK_AD_CODE:
                handleBannerResponse(response);
                break;
            default:
                break;
        }
    }

    private void handleBannerResponse(CommonResp r) {
        if (AppUtil.checkCode(r)) {
            List<BannerList> data = (List<BannerList>) r.getData();
            if (data != null && data.size() > 0) {
                // Only the first BannerList's files are shown.
                bannerList = data.get(0).getAdvertisement_files();
                // A null or empty file list hides the banner and close button; if the response has
                // no data at all, visibility is left unchanged.
                if (bannerList != null && !bannerList.isEmpty()) {
                    viewBinding.banner.setVisibility(View.VISIBLE);
                    viewBinding.btnCloseAd.setVisibility(View.VISIBLE);
                    bannerImageAdapter.setDatas(bannerList);
                    bannerImageAdapter.notifyDataSetChanged();
                } else {
                    viewBinding.banner.setVisibility(View.GONE);
                    viewBinding.btnCloseAd.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected FragmentTaskBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false lets the fragment framework attach the inflated view to the container
        // itself.
        return FragmentTaskBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData, which runs again on each onViewCreated, so a
        // recreated view registers afresh.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is destroyed only here in onDestroy, after onDestroyView, and it still goes
        // through the view binding.
        viewBinding.banner.destroy();
    }

}
