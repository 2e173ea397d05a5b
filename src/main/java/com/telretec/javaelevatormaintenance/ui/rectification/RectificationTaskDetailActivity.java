/*
 * Shows one elevator's details for a special rectification task, lists its task history page by
 * page, and starts the rectification work. onCreate reads the equipment and special item from the
 * Intent and fills the info fields, which also sets equipmentId and equVarietyCode. It then
 * requests page 1 of history. Pull-up loading advances pageNo and sets isLoading, and both
 * callbacks clear isLoading again. The work button asks the server whether this equipment belongs
 * to the special item. onSuccess routes each reply by request code, so the working page opens
 * either at once or after a confirm dialog.
 */
package com.telretec.javaelevatormaintenance.ui.rectification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.dialog.MaterialDialog;
import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.bumptech.glide.repackaged.com.google.common.base.Strings;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.TaskHistoryAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.CheckEquipmentInfo;
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.data.SpecialItemInfo;
import com.telretec.javaelevatormaintenance.data.TaskHistoryInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityRectificationTaskDetailBinding;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 专项整治任务详情页面
 */
public class RectificationTaskDetailActivity extends BaseActivity<ActivityRectificationTaskDetailBinding> {
    // 分页加载，每页加载10条
    private static final int PAGE_SIZE = 10;
    /**
     * One-based page last requested. It is raised before a load-more request and lowered again
     * when that request fails, so it tracks the last page actually loaded.
     */
    private int pageNo = 1;  // 当前页

    // 维保记录相关
    private List<TaskHistoryInfo> dataList = new ArrayList<>();
    /**
     * Total record count reported by the server, compared against pageNo * PAGE_SIZE to decide
     * whether more pages exist.
     */
    private int totalCount = 0;  // 维保记录总数量
    /**
     * Only the load-more listener sets this. Both callbacks clear it, which blocks overlapping
     * load-more requests.
     */
    private boolean isLoading;  // 是否正在加载中
    private TaskHistoryAdapter adapter;  // 维保记录适配器

    /**
     * Parcelable extras read in handleIntent and forwarded unchanged to
     * RectificationWorkingActivity.
     */
    private LiftsEquipment equipmentInfo;
    private SpecialItemInfo specialInfo;

    /**
     * Set only by updateUI(LiftsEquipment). Without an Equipment extra they stay null and are sent
     * as null in the history and check requests.
     */
    private String equipmentId;  // 电梯ID
    private String equVarietyCode;  // 电梯品种
    private String maintainCycle;  // 维保周期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        initActionBarHeight(0);
        initTopBg();
        handleIntent();

        // 维保记录列表
        initPullView();
        initListView();

        // Must run before the first history request, because it fills equipmentId and
        // equVarietyCode used as request arguments.
        updateUI();

        ApiUtil.get().requestTaskHistory(pageNo, PAGE_SIZE, equipmentId, equVarietyCode, this, this, false);
    }

    /**
     * 设置ActionBar高度44dp，顶部边距为状态栏高度加上偏移量
     */
    private void initActionBarHeight(int status) {
        // Fixed 44dp height. The top margin is the status bar height plus the given offset,
        // because setStatusBar makes the status bar translucent over the content.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_44));
        params.topMargin = StatusBarHelper.getStatusbarHeight(this) + status;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(params);

        viewBinding.layoutActionBar.btnBack.setImageResource(R.drawable.left_arrow_20_d);
    }

    /**
     * 设置顶部背景图尺寸，宽为屏幕宽度，高按750:536比例计算
     */
    private void initTopBg() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps precision. With a width of 1080, 1080 * 536 / 750
        // gives 771 after integer truncation, whereas 1080 / 750 first would give 1 and then 536.
        int imageHeight = screenWidth * 536 / 750;

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(screenWidth, imageHeight);
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.ivTopBg.setLayoutParams(params);
    }

    /**
     * 处理上一个Activity传递的数据
     */
    private void handleIntent() {
        Intent intent = getIntent();
        // Each extra is read only when present, so a missing one leaves its field null.
        if (intent != null && intent.hasExtra("Equipment")) {
            equipmentInfo = intent.getParcelableExtra("Equipment");
        }
        if (intent != null && intent.hasExtra("SpecialInfo")) {
            specialInfo = intent.getParcelableExtra("SpecialInfo");
        }
    }

    /**
     * Without equipment, the fields keep their layout defaults and no ids are set.
     */
    private void updateUI() {
        if (equipmentInfo == null) {
            return;
        } else {
            updateUI(equipmentInfo);
        }
    }

    /**
     * 填充电梯基础信息
     */
    private void updateUI(LiftsEquipment equipment) {
        String str;

        equipmentId = equipment != null ? equipment.getId() : "";
        equVarietyCode = equipment != null ? equipment.getEquVarietyCode() : "";

        // Each field falls back to "-" when the value is null or empty.
        str = equipment != null &&
                !Strings.isNullOrEmpty(equipment.getUseAddr()) ? equipment.getUseAddr() : "-";
        viewBinding.tvLiftAddress.setText(str);

        str = equipment != null &&
                !Strings.isNullOrEmpty(equipment.getUseRegNum()) ? equipment.getUseRegNum() : "-";
        viewBinding.tvUseRegNum.setText(str);

        str = equipment != null &&
                !Strings.isNullOrEmpty(equipment.getEquRegCode()) ? equipment.getEquRegCode() : "-";
        viewBinding.tvEquRegCode.setText(str);

        str = equipment != null &&
                !Strings.isNullOrEmpty(equipment.getEquRetCode()) ? equipment.getEquRetCode() : "-";
        viewBinding.tvEquRetCode.setText(str);

        str = equipment != null &&
                !Strings.isNullOrEmpty(equipment.getUseUnitName()) ? equipment.getUseUnitName() : "-";
        viewBinding.tvUseUnitName.setText(str);

        // 生产信息
        str = equipment != null &&
                !Strings.isNullOrEmpty(equipment.getManUnitName()) ? equipment.getManUnitName() : "-";
        viewBinding.tvManUnitName.setText(str);
        str = equipment != null &&
                !Strings.isNullOrEmpty(equipment.getProdNo()) ? equipment.getProdNo() : "-";
        viewBinding.tvProdNo.setText(str);
        str = equipment != null &&
                !Strings.isNullOrEmpty(equipment.getEquCode()) ? equipment.getEquCode() : "-";
        viewBinding.tvEquCode.setText(str);
        str = equipment != null &&
                !Strings.isNullOrEmpty(equipment.getProdName()) ? equipment.getProdName() : "-";
        viewBinding.tvProdName.setText(str);
        str = equipment != null &&
                !Strings.isNullOrEmpty(equipment.getProdTypeSpec()) ? equipment.getProdTypeSpec() : "-";
        viewBinding.tvProdTypeSpec.setText(str);
        str = equipment != null &&
                !Strings.isNullOrEmpty(equipment.getManDate()) ? equipment.getManDate() : "-";
        // A date that AppUtil.matcherDate rejects is replaced by "-".
        str = AppUtil.matcherDate(str) ? str : "-";  // 检查出厂日期是否正确
        viewBinding.tvManDate.setText(str);

        // 维保信息
        if (equipment != null && equipment.getLastMaintain() != null) {
            equipment.getLastMaintain().getMaintainCycle();
        }
        // This row shows a fixed string resource rather than equipment data, with "-" if the
        // resource is empty.
        str = getString(R.string.special_rectification);  // 专项整治
        str = !TextUtils.isEmpty(str) ? str : "-";
        viewBinding.tvCurrentMan.setText(str);
        str = equipment != null &&
                !Strings.isNullOrEmpty(equipment.getUseAddr()) ? equipment.getUseAddr() : "-";  // 设备地址
        viewBinding.tvUseUnitAddress.setText(str);
        str = equipment != null &&
                !Strings.isNullOrEmpty(equipment.getCurrentMainUnitName()) ? equipment.getCurrentMainUnitName() : "";  // 当前维保单位
        // Fallback chain: current maintenance unit name, else maintenance unit name, else "-". For
        // example, an empty current name and a non-empty unit name show the unit name.
        str = !TextUtils.isEmpty(str) ? str :
                equipment != null &&
                        !Strings.isNullOrEmpty(equipment.getMainUnitName()) ? equipment.getMainUnitName() : "-";  // 无当前维保单位时显示维保单位
        viewBinding.tvMainUnitName.setText(str);
    }

    /**
     * 初始化上拉加载控件
     */
    private void initPullView() {
        viewBinding.pullView.setEnableRefresh(false);  // 禁用下拉刷新
        viewBinding.pullView.setEnableAutoLoadMore(true);  // 启用列表惯性滑动到底部时自动加载更多
        viewBinding.pullView.setEnableLoadMore(true);  // 启用或者禁用加载更多功能
        viewBinding.pullView.setDragRate(0.5f);  // 显示下拉高度/手指真实下拉高度=阻尼效果
        viewBinding.pullView.setReboundDuration(300);  // 回弹动画时长（毫秒）
        // Load-more stays off while the loaded rows do not fill the screen.
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);  // 是否在列表不满一页时候开启上拉加载功能
        viewBinding.pullView.setEnableOverScrollBounce(true);  // 是否启用越界回弹
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);  // 是否在全部加载结束之后Footer跟随内容
        viewBinding.pullView.setRefreshFooter(new BallPulseFooter(this));  // 设置正在加载样式
    }

    /**
     * 维保记录列表
     */
    private void initListView() {
        WrapContentLinearLayoutManager llm = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerTaskHistory.setLayoutManager(llm);

        adapter = new TaskHistoryAdapter(this);
        viewBinding.recyclerTaskHistory.setAdapter(adapter);
    }

    private void initListener() {
        // Both buttons go to onClick, which tells them apart by view id.
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnDoWork.setOnClickListener(this);  // 开始工作

        // 上拉加载
        viewBinding.pullView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, from pageNo 1 a scroll to the bottom requests page 2. Further
                // scrolls are ignored until onSuccess or onFailed clears isLoading.
                if (!isLoading) {
                    pageNo++;
                    isLoading = true;
                    ApiUtil.get().requestTaskHistory(pageNo, PAGE_SIZE, equipmentId, equVarietyCode,
                            RectificationTaskDetailActivity.this, RectificationTaskDetailActivity.this, false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Taps closer together than AppUtil.isFastDoubleClick allows are dropped.
        if (AppUtil.isFastDoubleClick())
            return;

        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_do_work) {
            // The reply arrives in onSuccess under REQUEST_CHECK_SPECIAL_CODE.
            clickWorking(equipmentId, specialInfo.getId());
        }
    }

    /**
     * 开始工作
     */
    private void clickWorking(String equipmentId, String specialId) {
        ApiUtil.get().requestCheckSpecialEquipment(equipmentId, specialId, this, this);
    }

    @Override
    public void onFailed(int requestCode, int errorCode) {
        super.onFailed(requestCode, errorCode);
        if (requestCode == RequestCode.REQUEST_TASK_HISTORY_CODE) {  // 维保记录
            // Undo the increment made by the load-more listener. Page 1 is never lowered below 1.
            if (pageNo > 1) {
                pageNo--;
            }
            viewBinding.pullView.finishLoadMore();
        }
        // Cleared for every request code, not only for history.
        isLoading = false;
    }

    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        // Replies that arrive while the activity is finishing are dropped, including the call to
        // super.onSuccess.
        if (!isFinishing()) {

            super.onSuccess(requestCode, resp);

            switch (requestCode) {
                case RequestCode.REQUEST_TASK_HISTORY_CODE:  // 维保记录
                    handleTaskHistoryResponse(resp);
                    break;
                case RequestCode.REQUEST_CHECK_SPECIAL_CODE:  // 检查专项整治与设备关系
                    handleCheckSpecialResponse(resp);
                    break;
            }
        }
    }

    /**
     * 处理检查专项整治行动与设备关系反馈
     */
    private void handleCheckSpecialResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {  // Code码判断

            // Three outcomes: not contained shows a toast, contained and already done shows the
            // confirm dialog, and contained and not done opens the working page directly.
            CheckEquipmentInfo info = (CheckEquipmentInfo) resp.getData();

            if (info != null &&
                    info.isContain()) {  // 检验当前设备是否包含在专项项目中

                if (info.isExists()) {  // 任务已完成，弹窗询问是否再次执行

                    showDialog();

                } else {
                    // 跳转到专项整治工作页面
                    Intent intent = new Intent(this, RectificationWorkingActivity.class);
                    // 获取需要传递的对象
                    intent.putExtra("Equipment", equipmentInfo);
                    intent.putExtra("SpecialInfo", specialInfo);
                    startActivity(intent);
                }
            } else {  // 当前电梯不在该专项治理范围内，提示用户选择其他电梯扫码
                Toast.show(this, "当前电梯不在该专项治理范围内，请您选择其他电梯扫码");
            }

        } else {  // 检查专项（整治）行动与设备关系失败！
            Toast.show(this, AppUtil.getErrorMsg(resp, "检查专项（整治）行动与设备关系失败!"));
        }
    }

    /**
     * 专项整治弹出再次执行对话框，确认后进入专项整治工作页面
     */
    private void showDialog() {
        // The local dialog is captured by both button listeners so each can dismiss it.
        MaterialDialog dialog = new MaterialDialog(this);

        dialog.setMessage("该电梯的专项整治任务已完成，是否再次执行此项任务？");

        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirming dismisses the dialog and then opens the same working page as the
                // not-done path, with the same extras.
                dialog.dismiss();
                // 跳转到专项整治工作页面
                Intent intent = new Intent(RectificationTaskDetailActivity.this, RectificationWorkingActivity.class);
                // 获取需要传递的对象
                intent.putExtra("Equipment", equipmentInfo);
                intent.putExtra("SpecialInfo", specialInfo);
                startActivity(intent);
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 处理维保记录响应返回的数据
     */
    private void handleTaskHistoryResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {

            // 1、信息列表
            totalCount = resp.getTotal();
            // Page 1 replaces the list and later pages append to it.
            if (pageNo == 1) {
                dataList.clear();
            }
            List<TaskHistoryInfo> list = (List<TaskHistoryInfo>) resp.getData();
            if (list != null &&
                    list.size() > 0) {
                dataList.addAll(list);
            }
            // 刷新显示列表
            adapter.setData(dataList);
            // The whole list is rebound on each reply, so appended rows appear without
            // position-specific notifications.
            adapter.notifyDataSetChanged();

            // 2、更多查询
            if (totalCount > pageNo * PAGE_SIZE) {
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            } else {  // 无更多数据
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            }
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取维保历史数据失败!"));
            // On an error code the page counter rolls back the same way as on a network failure.
            if (pageNo > 1) {
                pageNo--;
            }
        }

        // Always reset, together with stopping the footer, so the next pull-up can fire.
        isLoading = false;
        viewBinding.pullView.finishLoadMore();  // 最终，终止更多加载
    }

    @Override
    protected void setStatusBar() {
        // 设置状态栏透明
        StatusBarHelper.setTranslucentForImageView(this, null);
        StatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected ActivityRectificationTaskDetailBinding getViewBinding() {
        return ActivityRectificationTaskDetailBinding.inflate(getLayoutInflater());
    }

}
