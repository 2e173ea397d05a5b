/*
 * Shows one day's completed work records as a paged list, fetched from the server ten at a time
 * for the signed-in worker and the day held in taskDate. requestData sends the call with this
 * fragment as the callback, so results arrive in onSuccess or onFailed. handleCompletedResponse
 * appends each page to dataList, switches to the empty layout when nothing is loaded, and enables
 * load-more only while more records remain. pageNo and isLoading are shared by the pull listener,
 * the EventBus handlers and both response handlers, and a failed page rolls pageNo back.
 * Date-change and refresh events restart the list from page one.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.net.CommonResp;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.adapter.CompletedTaskAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.TaskDate;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.data.WorkRecordInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentCompletedBinding;
import com.telretec.javaelevatormaintenance.event.RefreshTaskEvent;
import com.telretec.javaelevatormaintenance.event.TaskDateEvent;
import com.telretec.javaelevatormaintenance.event.TaskFlagEvent;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.mine.WorkDetailActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompletedFragment extends BaseFragment<FragmentCompletedBinding> {

	/**
	 * Page size sent with each request and used to decide whether more pages exist: with 25
	 * records, page 2 covers 20 and leaves load-more on, while page 3 covers 30 and turns it off.
	 */
	private static final int PAGE_SIZE = 10;

	/**
	 * Records loaded so far across all pages. The adapter is given this same list, and item clicks
	 * index into it, so adapter positions must match its order.
	 */
	private List<WorkRecordInfo> dataList = new ArrayList<>();

	private TaskDate taskDate;
	private UserInfo userInfo;

	/**
	 * 1-based page to request next. Load-more raises it before the call, and a failed load-more
	 * lowers it again so a retry fetches the same page.
	 */
	private int pageNo = 1;
	private int totalCount;
	/**
	 * Set only by load-more. It blocks a second load-more while one is pending, and it tells the
	 * failure paths that pageNo was advanced and must be undone.
	 */
	private boolean isLoading = false;

	CompletedTaskAdapter adapter;

	/**
	 * Only this factory supplies taskDate. requestData calls taskDate.getCurrentDay() without a
	 * null check, so a fragment created without arguments or saved state would fail on its first
	 * request.
	 */
	public static CompletedFragment newInstance(TaskDate taskDate) {
		CompletedFragment fragment = new CompletedFragment();
		Bundle args = new Bundle();
		args.putParcelable("TaskDate",taskDate);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments take priority, so the copy written in onSaveInstanceState is read only when no
		// arguments exist.
		if(getArguments() != null){
			taskDate = getArguments().getParcelable("TaskDate");
		}else if(savedInstanceState != null){
			taskDate = savedInstanceState.getParcelable("TaskDate");
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initData();
		initListener();
	}

	@Override
	protected FragmentCompletedBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
		return FragmentCompletedBinding.inflate(inflater,container,false);
	}

	private void initData() {
		// Registration here is paired with unregistering in onDestroyView, so events are handled
		// only while the view bindings exist. The check avoids registering twice when the view is
		// recreated.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}

		userInfo = PreferencesManager.getUserInfo();

		initPullView();
		initListView();
		// Only the first load shows a progress dialog. Pull refreshes and later pages pass false
		// because the pull layout shows its own indicator.
		requestData(true);
	}

    //初始化下拉刷新
	private void initPullView() {
		viewBinding.pullView.setEnableRefresh(true);
		viewBinding.pullView.setEnableAutoLoadMore(true);
		viewBinding.pullView.setEnableLoadMore(true);
		viewBinding.pullView.setDragRate(0.3f);//显示拖动高度与手指实际拖动高度的比例
		viewBinding.pullView.setReboundDuration(300);//回弹动画时长（毫秒）
		viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);//关闭内容不满一页时的上拉加载功能
		viewBinding.pullView.setEnableOverScrollBounce(true);//是否启用越界回弹
		viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);

		ClassicsHeader classicsHeader = new ClassicsHeader(mActivity);
		viewBinding.pullView.setRefreshHeader(classicsHeader);
		viewBinding.pullView.setRefreshFooter(new BallPulseFooter(mActivity));
	}

	//初始化数据列表
	private void initListView() {
		WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity);
		viewBinding.recyclerCompleted.setLayoutManager(layoutManager);
		adapter = new CompletedTaskAdapter(mActivity);
		viewBinding.recyclerCompleted.setAdapter(adapter);
	}

	//请求已完成任务列表数据
	private void requestData(boolean isShowDialog) {
		// An empty worker id is sent when no user or person record is stored.
		String worker = "";
		if(userInfo != null&& userInfo.getUser_person() != null){
			worker = userInfo.getUser_person().getPersonId();
		}

		String date = taskDate.getCurrentDay();

		ApiUtil.get().requestCompleted(worker,date,pageNo,PAGE_SIZE,
				mActivity,this,isShowDialog);
	}

	//设置监听
	private void initListener() {
		viewBinding.pullView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

				if(!isLoading){
					isLoading = true;
					pageNo++;
					requestData(false);
				}
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Refresh leaves isLoading alone. The page-one response clears dataList before
				// appending, so the list is replaced rather than extended.
				pageNo = 1;
				requestData(false);
			}
		});


		adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				Intent intent = new Intent(mActivity,WorkDetailActivity.class);
				intent.putExtra("WorkId",dataList.get(position).getId());
				startActivity(intent);
			}
		});
	}

	@Override
	public void onFailed(int requestCode, int failedCode) {
		if(mActivity == null || mActivity.isFinishing()){
			return;
		}

		super.onFailed(requestCode, failedCode);
		// Only a pending load-more advanced pageNo, so only then is it rolled back: a failed
		// request for page 3 returns pageNo to 2. Both finish calls run so whichever indicator is
		// active stops.
		if(isLoading && pageNo > 1){
			pageNo--;
		}
		isLoading = false;
		viewBinding.pullView.finishRefresh();
		viewBinding.pullView.finishLoadMore();
	}

	@Override
	public void onSuccess(int requestCode, CommonResp resp) {
		if(mActivity == null || mActivity.isFinishing()){
			return;
		}

		super.onSuccess(requestCode, resp);

		if(requestCode == RequestCode.REQUEST_COMPLETED_TASK) {  //已完成任务列表
			handleCompletedResponse(resp);
		}
	}

	//处理已完成任务列表数据
	private void handleCompletedResponse(CommonResp resp){

		if (AppUtil.checkCode(resp)) {
			totalCount = resp.getTotal();

			// Page one clears the list and posts the total in a TaskFlagEvent whose second
			// argument is 1, the same index this fragment matches in TaskDateEvent.
			if(pageNo == 1){
				EventBus.getDefault().post(new TaskFlagEvent(totalCount,1));
				dataList.clear();
			}

			// The unchecked cast relies on the response data being a list of WorkRecordInfo for
			// this request code. Null or empty data adds nothing, which on page one leaves an
			// empty list and shows the empty layout.
			List<WorkRecordInfo> list = (List<WorkRecordInfo>) resp.getData();
			if(list != null && list.size()>0){
				dataList.addAll(list);
			}

			adapter.setData(dataList);
			adapter.notifyDataSetChanged();

			if (dataList.size() == 0) {
				viewBinding.recyclerCompleted.setVisibility(View.GONE);
				viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
			} else {
				viewBinding.recyclerCompleted.setVisibility(View.VISIBLE);
				viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
			}

			// pageNo*PAGE_SIZE is the number of records the loaded pages can hold. Load-more stays
			// on only while the server total exceeds it.
			if(totalCount>pageNo*PAGE_SIZE){
				viewBinding.pullView.setEnableLoadMore(true);
				viewBinding.pullView.setEnableAutoLoadMore(true);
			}else{
				viewBinding.pullView.setEnableLoadMore(false);
				viewBinding.pullView.setEnableAutoLoadMore(false);
			}

			viewBinding.pullView.finishRefresh();
		} else {
			String msg = AppUtil.getErrorMsg(resp,"获取已完成任务数据失败!");
			Toast.show(mActivity,msg);
			viewBinding.pullView.finishRefresh();
			// This is the same rollback as in onFailed, here for an error code in the response. An
			// error keeps the records already shown.
			if(isLoading && pageNo > 1){
				pageNo--;
			}
		}

				
		// Reached on both branches, so the next load-more is accepted and the footer indicator
		// stops.
		isLoading = false;
		viewBinding.pullView.finishLoadMore();
	}

	/**
	 *
	 * @param taskDateEvent 日期切换事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(TaskDateEvent taskDateEvent) {

		if(mActivity == null || mActivity.isFinishing()){
			return;
		}

		// Only date events with index 1 apply here. The new date restarts at page one and shows a
		// dialog.
		if(taskDateEvent.getIndex() == 1){
			taskDate = taskDateEvent.getTaskDate();
			pageNo = 1;
			requestData(true);
		}

	}

	/**
	 *
	 * @param refreshTaskEvent 刷新事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(RefreshTaskEvent refreshTaskEvent) {

		LogUtil.e("Data","==============onEventMainThread====RefreshTaskEvent==========");

		if(mActivity == null || mActivity.isFinishing()){
			return;
		}

		if(refreshTaskEvent.isRefresh()){
			LogUtil.e("Data","==============requestData==============");
			pageNo = 1;
			requestData(false);
		}

	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// The bundle is cleared before the task date is stored, which drops anything already in
		// it.
		outState.clear();
		outState.putParcelable("TaskDate",taskDate);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
	}
}
