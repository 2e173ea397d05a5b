/*
 * Shows a bottom-anchored list of people who can sign, loaded page by page from the server, and
 * reports the tapped person to an OnSignSelectListener before closing. initData fetches page 1,
 * and the load-more gesture fetches the pages that follow. Each response goes through onSuccess or
 * onFailed, which append to dataList, adjust pageNo and either keep loading enabled or stop it.
 * dataList is the list the adapter shows, so a clicked position indexes straight into it, and
 * isLoading keeps at most one load-more request in flight.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.SignPickerAdapter;
import com.telretec.javaelevatormaintenance.data.SignPerson;
import com.telretec.javaelevatormaintenance.listener.OnSignSelectListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SignNameDialog extends DialogFragment implements View.OnClickListener, RequestListener {

    /**
     * Receives the selected person; when it is unset, a tap just closes the dialog.
     */
    private OnSignSelectListener listener;
    private TextView btnCancel;
    private SmartRefreshLayout pullView;
    private RecyclerView recyclerSign;
    private SignPickerAdapter adapter;
    /**
     * Page last requested, starting at 1; load-more increments it first, and a failed request
     * decrements it again so the next attempt repeats the same page.
     */
    private int pageNo = 1;
    /**
     * Total from the last successful response, compared with the pages loaded to decide whether
     * more remain.
     */
    private int totalCount;
    /**
     * Accumulates every page and is cleared only when page 1 arrives.
     */
    private List<SignPerson> dataList = new ArrayList<>();
    /**
     * Set when a load-more starts and cleared in handleSignPersonResponse and onFailed.
     */
    private boolean isLoading = false;
    private SignPerson signPerson;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full width at the bottom of the screen with a transparent background and no padding; the
        // height is left unchanged.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Has to precede the window getting its content view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_sign_name, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initListener();
    }

    private void initView(@NonNull View view){
        btnCancel = view.findViewById(R.id.btn_cancel);
        pullView = view.findViewById(R.id.pull_view);
        recyclerSign = view.findViewById(R.id.recycler_item);
    }

    private void initData(){
        initPullView();
        initListView();

        pageNo = 1;
        // Always restarts from page 1; the result comes back to this dialog's onSuccess or
        // onFailed.
        ApiUtil.get().requestSignList("", pageNo, getActivity(), this, false);
    }

    private void initPullView(){
        // Only loading more is enabled, so onRefresh below never has work to do. Load-more is also
        // blocked while the list does not fill the view, and the footer follows the last item once
        // no more data remains.
        pullView.setEnableRefresh(false);
        pullView.setEnableAutoLoadMore(true);
        pullView.setEnableLoadMore(true);
        pullView.setDragRate(0.5f);
        pullView.setReboundDuration(300);
        pullView.setEnableLoadMoreWhenContentNotFull(false);
        pullView.setEnableOverScrollBounce(true);
        pullView.setEnableFooterFollowWhenNoMoreData(true);
        pullView.setRefreshFooter(new BallPulseFooter(getActivity()));
    }

    private void initListView(){
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerSign.setLayoutManager(layoutManager);

        adapter = new SignPickerAdapter(getActivity());
        recyclerSign.setAdapter(adapter);
    }

    private void initListener(){
        btnCancel.setOnClickListener(this);
        pullView.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Drops repeated triggers while a page is still loading.
                if(!isLoading) {
                    isLoading = true;
                    pageNo++;
                    ApiUtil.get().requestSignList("", pageNo, getActivity(), SignNameDialog.this, false);
                }
            }
        });
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads dataList directly because the adapter was handed this same list in
                // handleSignPersonResponse.
                pullView.setVisibility(View.GONE);
                signPerson = dataList.get(position);
                if(listener!=null){
                    listener.onSelect(signPerson);
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Sets DialogFragment's private shown and dismissed flags the way its own show()
            // would; any reflection failure is only printed.
            Field dismissed = this.getClass().getSuperclass().getDeclaredField("mDismissed");
            Field shown = this.getClass().getSuperclass().getDeclaredField("mShownByMe");
            dismissed.setAccessible(true);
            shown.setAccessible(true);
            dismissed.setBoolean(this, false);
            shown.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Adding with commitAllowingStateLoss avoids the exception commit throws after the host's
        // state is saved.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void setListener(OnSignSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_cancel) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSuccess(int requestId, CommonResp resp) {
        // Responses that arrive after the fragment is detached are ignored, so neither views nor
        // dataList are touched.
        if(isDetached()){
            return;
        }
        if(requestId == RequestCode.REQUEST_SIGN_PERSON_CODE){
            handleSignPersonResponse(resp);
        }
    }

    private void handleSignPersonResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            // Page 1 replaces earlier entries and later pages append; an empty page leaves both
            // the list and the pull view's visibility as they were.
            totalCount = resp.getTotal();

            if (pageNo == 1) {
                dataList.clear();
            }
            List<SignPerson> apiList = (List<SignPerson>) resp.getData();
            if (apiList!=null && apiList.size() > 0) {
                pullView.setVisibility(View.VISIBLE);
                dataList.addAll(apiList);
            }

            adapter.setData(dataList);
            adapter.notifyDataSetChanged();

            // Pages hold 6 entries; keep loading while more remain
            if (totalCount > (pageNo * 6)) {
                pullView.setEnableLoadMore(true);
                pullView.setEnableAutoLoadMore(true);
            }else {
                pullView.setEnableLoadMore(false);
                pullView.setEnableAutoLoadMore(false);
            }
        } else {
            // On an error code the server message, or a default text, is shown, and pageNo steps
            // back so the same page is requested next time.
            Toast.show(getActivity(), AppUtil.getErrorMsg(resp, "获取签名信息失败!"));
            if (pageNo > 1) {
                pageNo--;
            }
        }
        // Runs on both branches, so the footer animation ends and the next load-more can start.
        isLoading = false;
        pullView.finishLoadMore();
    }

    @Override
    public void onFailed(int requestId, int resCode) {
        if(isDetached()){
            return;
        }
        // pageNo only steps back above 1, so a failed first request keeps page 1.
        if (requestId == RequestCode.REQUEST_SIGN_PERSON_CODE && pageNo > 1) {
            pageNo--;
        }
        // Cleared whatever the request id, so load-more never stays blocked after a failure.
        isLoading = false;
        pullView.finishLoadMore();
    }
}
