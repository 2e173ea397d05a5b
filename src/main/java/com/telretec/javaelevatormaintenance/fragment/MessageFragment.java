/*
 * Shows messages as a paged list of ten per page with pull-to-refresh and load-more, and marks a
 * message read when it is opened. The first page is requested as soon as the view is created.
 * Refresh resets to page one and load-more advances the page. Responses return through onSuccess
 * and onFailed by request code: the list response fills dataList and the adapter, and the
 * status-change response sets the opened message's read flag and posts a MessageCountEvent on the
 * default EventBus.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.base.net.CommonResp;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.RecycleViewDivider;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.MessageAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.MessageInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentMessageBinding;
import com.telretec.javaelevatormaintenance.event.MessageCountEvent;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.mine.MessageDetailActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment extends BaseFragment<FragmentMessageBinding> {
    private static final int PAGE_SIZE = 10;
    private MessageAdapter adapter;
    private List<MessageInfo> dataList = new ArrayList<>();
    /**
     * Total from the last successful list response, compared with pageNo times PAGE_SIZE to decide
     * whether more pages exist.
     */
    private int totalCount;
    private int pageNo = 1;
    /**
     * Guards load-more against starting a second request; it is cleared in onSuccess, onFailed and
     * handleMessageResponse.
     */
    private boolean isLoading = false;
    /**
     * Message last opened from the list; handleMessageStatusResponse marks this object read once
     * the server confirms.
     */
    private MessageInfo messageInfo;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected FragmentMessageBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMessageBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData creates the adapter in initListView, so it has to run before initListener
        // attaches the item click listener.
        initData();
        initListener();
    }

    private void initData() {
        initPullView();
        initListView();
        // The first page shows a progress indicator, while later refresh and load-more requests
        // pass false.
        requestData(true);
    }

    private void initPullView() {
        viewBinding.pullView.setEnableRefresh(true);
        viewBinding.pullView.setEnableAutoLoadMore(true);
        viewBinding.pullView.setEnableLoadMore(true);
        
        viewBinding.pullView.setDragRate(0.3f);
        viewBinding.pullView.setReboundDuration(300);
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);
        viewBinding.pullView.setEnableOverScrollBounce(true);
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);
        
        ClassicsHeader mClassicsHeader = new ClassicsHeader(mActivity);
        viewBinding.pullView.setRefreshHeader(mClassicsHeader);
        viewBinding.pullView.setRefreshFooter(new BallPulseFooter(mActivity));
    }

    private void initListView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.recyclerMsg.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(mActivity);
        viewBinding.recyclerMsg.setAdapter(adapter);

        RecycleViewDivider divider = new RecycleViewDivider(mActivity, 0, 
            getResources().getDimensionPixelSize(R.dimen.dp_10), 
            ContextCompat.getColor(mActivity, R.color.screen_bg_color2), 0, 0, 0, 0, false);
        viewBinding.recyclerMsg.addItemDecoration(divider);

    }

    private void requestData(boolean isShowProgress) {
        ApiUtil.get().requestMessage(pageNo, PAGE_SIZE, mActivity, this, isShowProgress);
    }

    private void initListener() {
        viewBinding.pullView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page one without the isLoading guard that load-more uses; the
                // page-one response clears dataList before adding rows.
                pageNo = 1;
                requestData(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!isLoading) {
                    isLoading = true;
                    // The page is raised before the request and lowered in onFailed or on a
                    // rejected response, so the same page is requested again next time.
                    pageNo++;
                    requestData(false);
                }
            }
        });

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen with the message in the "MessageInfo" extra, and only
                // when haveRead is 0 asks the server to change its status.
                messageInfo = dataList.get(position);
                Intent intent = new Intent(mActivity, MessageDetailActivity.class);
                intent.putExtra("MessageInfo", messageInfo);
                startActivity(intent);
                if (dataList.get(position).getHaveRead() == 0) {
                    ApiUtil.get().requestChangeMessageStatus(messageInfo.getId(), mActivity, MessageFragment.this, false);
                }
            }
        });
    }

    @Override
    public void onFailed(int requestCode, int errorCode) {
        // Ignores callbacks that arrive while the activity is closing, before any view is touched.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        super.onFailed(requestCode, errorCode);
        // Only a failed list request steps the page back; a failed status change leaves paging
        // alone.
        if (requestCode == RequestCode.REQUEST_MESSAGE_CODE && pageNo > 1) {
            pageNo--;
        }
        isLoading = false;
        viewBinding.pullView.finishRefresh();
        viewBinding.pullView.finishLoadMore();
    }

    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        super.onSuccess(requestCode, resp);
        // Cleared for every handled response, including status changes.
        isLoading = false;
        switch (requestCode) {
            case RequestCode.REQUEST_MESSAGE_CODE:
                handleMessageResponse(resp);
                break;
            case RequestCode.REQUEST_CHANGE_MESSAGE_STATUS_CODE:
                handleMessageStatusResponse(resp);
                break;
        }
    }

    /**
     * On success the stored message is marked read and redrawn, and posting
     * MessageCountEvent(true) lets subscribers to that event react to the read message.
     */
    private void handleMessageStatusResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            messageInfo.setHaveRead(1);
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new MessageCountEvent(true));
        }
    }

    private void handleMessageResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            totalCount = resp.getTotal();
            if (pageNo == 1) {
                dataList.clear();
            }
            List<MessageInfo> messageInfos = (List<MessageInfo>) resp.getData();
            if (messageInfos != null && messageInfos.size() > 0) {
                dataList.addAll(messageInfos);
            }

            adapter.setData(dataList);
            adapter.notifyDataSetChanged();

            // Toggles the RecyclerView and the empty layout; the pull layout itself stays visible,
            // so refresh remains possible on an empty list.
            if (dataList.size() == 0) {
                viewBinding.recyclerMsg.setVisibility(View.GONE);
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                viewBinding.recyclerMsg.setVisibility(View.VISIBLE);
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
            }

            // The check counts pages requested, not rows held: with 25 messages, page 2 gives 25 >
            // 20 and load-more stays on, while page 3 gives 25 > 30, false, so it is switched off.
            if (totalCount > pageNo * PAGE_SIZE) {
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            } else {
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            }
        } else {
            // A rejected list response steps the page back and shows the server message, with a
            // fixed fallback text.
            if (pageNo > 1) {
                pageNo--;
            }
            String errMsg = AppUtil.getErrorMsg(resp, "获取消息失败!");
            Toast.show(mActivity, errMsg);
        }
        // Animations are finished for both accepted and rejected responses.
        isLoading = false;
        viewBinding.pullView.finishRefresh();
        viewBinding.pullView.finishLoadMore();
    }
}
