/*
 * Lists the user's lifts in titled groups, loaded from the server into dataList, with a local
 * search form, an empty state, a no-result state and a network-error layout that has a retry
 * button. The action bar title doubles as a mode flag: while it shows the lifts_search string, the
 * back buttons and the back key close the search form instead of finishing. Search filters the
 * groups already loaded and sends no request. Tapping a lift opens MyLiftDetailActivity with that
 * lift's equipment.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.MineLiftAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.MyLiftsInfo;
import com.telretec.javaelevatormaintenance.data.TaskLifts;
import com.telretec.javaelevatormaintenance.databinding.ActivityMyLiftsBinding;
import com.telretec.javaelevatormaintenance.listener.OnLiftDetailListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyLiftsActivity extends BaseActivity<ActivityMyLiftsBinding> {

    private MineLiftAdapter adapter;
    /**
     * Stays null until a successful response holds at least one group; searchData treats null as
     * an empty result.
     */
    private List<MyLiftsInfo> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.my_lift);
        initEmpty();
        initSearchEmpty();
        initListView();
        // Sent after the adapter exists, because the response handler writes into it.
        ApiUtil.get().requestMyLifts(this, this);
    }

    private void initEmpty() {
        viewBinding.layoutEmpty.ivEmpty.setImageResource(R.drawable.ic_fbg_mine_18);
        viewBinding.layoutEmpty.tvEmptyTitle.setText(R.string.empty_no_data);
        viewBinding.layoutEmpty.tvEmptyMsg.setText(R.string.empty_lifts_msg);
    }

    private void initSearchEmpty() {
        viewBinding.layoutSearchEmpty.ivEmpty.setImageResource(R.mipmap.ic_fbg_mine_09);
        viewBinding.layoutSearchEmpty.tvEmptyTitle.setText(R.string.empty_no_search_data);
        viewBinding.layoutSearchEmpty.tvEmptyMsg.setText(R.string.empty_no_search_data_msg);
        // The no-result layout has no go-back button; the form is left through the back controls.
        viewBinding.layoutSearchEmpty.btnGoBack.setVisibility(View.GONE);
    }

    @Override
    protected ActivityMyLiftsBinding getViewBinding() {
        return ActivityMyLiftsBinding.inflate(getLayoutInflater());
    }

    private void initListView() {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerMyLift.setLayoutManager(manager);
        adapter = new MineLiftAdapter(this);
        viewBinding.recyclerMyLift.setAdapter(adapter);
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.layoutEmpty.btnGoBack.setOnClickListener(this);
        viewBinding.btnSearchBar.setOnClickListener(this);
        viewBinding.btnSearch.setOnClickListener(this);
        viewBinding.btnClear.setOnClickListener(this);
        viewBinding.layoutNetwork.btnRefresh.setOnClickListener(this);
        adapter.setOnLiftDetailListener(new OnLiftDetailListener() {
            @Override
            public void onDetail(TaskLifts info) {
                Intent intent = new Intent(MyLiftsActivity.this, MyLiftDetailActivity.class);
                // MyLiftDetailActivity reads this with getParcelableExtra under the same key.
                intent.putExtra("Detail", info.getEquipment());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // Both back buttons go through searchGoBack, so in search mode they only close the form.
        if (id == R.id.btn_back || id == R.id.btn_go_back) {
            searchGoBack();
        } else if (id == R.id.btn_search_bar) {
            viewBinding.layoutSearchDialog.setVisibility(View.VISIBLE);
            // Changing the title is what switches on search mode for searchGoBack.
            viewBinding.layoutActionBar.tvTitle.setText(R.string.lifts_search);
        } else if (id == R.id.btn_search) {
            // btn_search is registered above but had no branch, so the search form did nothing.
            searchData();
        } else if (id == R.id.btn_clear) {
            clearData();
        } else if (id == R.id.btn_refresh) {
            // Retry sends the same request again; the network layout is hidden only once a
            // response passes AppUtil.checkCode.
            ApiUtil.get().requestMyLifts(this, this);
        }
    }

    private void clearData() {
        viewBinding.etDeviceAddress.setText("");
        viewBinding.etAffiliatedProject.setText("");
    }

    /**
     * Local search over the loaded lifts: a group stays when its title holds the project text and
     * one of its lifts' addresses holds the address text; the matches open expanded.
     */
    private void searchData() {
        // An empty field matches everything, because String.contains("") is true. With project ""
        // and address "Road", every group that has a lift whose address contains "Road" is kept.
        String project = viewBinding.etAffiliatedProject.getText().toString().trim();
        String address = viewBinding.etDeviceAddress.getText().toString().trim();
        List<MyLiftsInfo> result = new ArrayList<>();
        if (dataList != null) {
            for (MyLiftsInfo info : dataList) {
                // A group is skipped when its title is null or lacks the project text, or when it
                // has no lifts.
                if (info.getTitle() == null || !info.getTitle().contains(project) || info.getTaskLifts() == null) {
                    continue;
                }
                for (TaskLifts lift : info.getTaskLifts()) {
                    if (lift.getEquipment() != null && lift.getEquipment().getUseAddr() != null
                            && lift.getEquipment().getUseAddr().contains(address)) {
                        // This marks the group object held in dataList itself, not a copy.
                        info.setExpanded(true);
                        result.add(info);
                        // Stops after the first matching lift, so a group is added once even when
                        // several of its lifts match.
                        break;
                    }
                }
            }
        }
        adapter.setData(result);
        adapter.notifyDataSetChanged();
        // The no-result layout is shown only when no group matched.
        viewBinding.layoutSearchEmpty.layoutEmpty.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
        // The search form is open when btn_search is tapped, so this normally hides it and
        // restores the title rather than finishing.
        searchGoBack();
    }

    private void searchGoBack() {
        String title = viewBinding.layoutActionBar.tvTitle.getText().toString();
        // Search mode is detected by comparing the displayed title text with the resource string.
        if (getString(R.string.lifts_search).equals(title)) {
            viewBinding.layoutSearchDialog.setVisibility(View.GONE);
            viewBinding.layoutActionBar.tvTitle.setText(R.string.my_lift);
        } else {
            finish();
        }
    }

    @Override
    public void onFailed(int which, int errorStatus) {
        if (!isFinishing()) {
            super.onFailed(which, errorStatus);
            // 4: my lifts request
            if (which == RequestCode.REQUEST_MY_LIFTS_CODE) {
                // The network-error layout is shown only when the my-lifts request fails.
                viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSuccess(int which, CommonResp resp) {
        if (!isFinishing()) {
            super.onSuccess(which, resp);
            if (which == RequestCode.REQUEST_MY_LIFTS_CODE) {
                handleMyLiftsResponse(resp);
            }
        }
    }

    private void handleMyLiftsResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.GONE);
            Map<String, MyLiftsInfo> data = (Map<String, MyLiftsInfo>) resp.getData();
            if (data != null && data.size() > 0) {
                // Groups appear in the order the map's values() yields them.
                dataList = new ArrayList<>(data.values());
                adapter.setData(dataList);
                adapter.notifyDataSetChanged();
            } else {
                // When the map is null or empty, the empty layout is shown and dataList is left as
                // it was.
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // On an error code the list is left unchanged and a toast shows the server message, or
            // the fallback text.
            Toast.show(this, AppUtil.getErrorMsg(resp,"获取我的电梯信息失败!"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // super.onKeyDown is skipped for the back key, so back goes only through searchGoBack.
            searchGoBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
