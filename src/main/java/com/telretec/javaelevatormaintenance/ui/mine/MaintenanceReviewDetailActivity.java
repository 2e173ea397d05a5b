/*
 * Shows one maintenance review record that arrives in the launch intent. The status, device and
 * time cards are filled from that record at once. Then the detail and rectification data are
 * requested from the server, and the answers come back through the RequestListener callbacks,
 * routed by request code. The detail answer fills the audit image grid and is the source of the
 * part list and problem id used when submitting a rectification. Only audit status 1 shows the
 * action button that opens the rectification dialog. A successful upload reloads both requests and
 * marks the result as OK.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.gson.GsonUtil;
import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.bumptech.glide.Glide;
import com.telretec.javaelevatormaintenance.AppConst;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.RectifyAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.MaintenanceReviewDetailInfo;
import com.telretec.javaelevatormaintenance.data.MaintenanceReviewInfo;
import com.telretec.javaelevatormaintenance.data.PartUploadInfo;
import com.telretec.javaelevatormaintenance.data.RectifyInfo;
import com.telretec.javaelevatormaintenance.data.ReviewImageInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityMaintenanceReviewDetailBinding;
import com.telretec.javaelevatormaintenance.dialog.ReviewRectificationDialog;
import com.telretec.javaelevatormaintenance.listener.OnRectificationListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.req.RectifyFileReq;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 维保审核详情页面
 */
public class MaintenanceReviewDetailActivity extends BaseActivity<ActivityMaintenanceReviewDetailBinding>
        implements RequestListener {

    /**
     * Intent key shared by both start methods and onCreate; all three must use the same key or
     * onCreate sees null and finishes.
     */
    private static final String EXTRA_REVIEW_INFO = "extra_review_info";
    /**
     * Parse pattern for the start and end times in calculateDuration; it is 19 characters long,
     * which is the minimum length setupTimeInfo checks before splitting.
     */
    private static final String TIME_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The record passed in at launch; onCreate finishes before any view work when it is absent, so
     * later methods read it without null checks.
     */
    private MaintenanceReviewInfo data;
    /**
     * Null until the detail answer arrives; every reader uses only its first element.
     */
    private List<MaintenanceReviewDetailInfo> detailInfos;
    /**
     * Created in initView, which runs before any request is sent, so response handlers can use it
     * directly.
     */
    private RectifyAdapter rectifyAdapter;

    /**
     * 启动详情页面
     */
    public static void start(Context context, MaintenanceReviewInfo data) {
        // Plain launch; the caller gets no result back.
        Intent intent = new Intent(context, MaintenanceReviewDetailActivity.class);
        intent.putExtra(EXTRA_REVIEW_INFO, data);
        context.startActivity(intent);
    }

    /**
     * 启动详情页面，支持接收结果返回
     */
    public static void startForResult(ActivityResultLauncher<Intent> launcher, Context context, MaintenanceReviewInfo data) {
        // Launch through a result launcher; the caller receives RESULT_OK once a rectification
        // upload succeeds, after this page is closed.
        Intent intent = new Intent(context, MaintenanceReviewDetailActivity.class);
        intent.putExtra(EXTRA_REVIEW_INFO, data);
        launcher.launch(intent);
    }

    @Override
    protected ActivityMaintenanceReviewDetailBinding getViewBinding() {
        return ActivityMaintenanceReviewDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no record in the intent the page closes right away, because the title, cards and
        // requests all read from it.
        data = getIntent().getParcelableExtra(EXTRA_REVIEW_INFO);
        if (data == null) {
            finish();
            return;
        }

        // initView must come before updateUI and loadDetailData because it creates the rectify
        // adapter; while detailInfos is still null here, updateUI hides the image grid.
        initView();
        updateUI();

        loadDetailData();
    }

    /**
     * 加载详情数据
     */
    private void loadDetailData() {
        // A null or empty id sends no request and shows no loading dialog, so the page keeps only
        // the intent data.
        String id = data.getId() != null ? data.getId() : "";
        if (id.isEmpty()) {
            return;
        }

        // One loading dialog covers two requests; whichever answer reaches onSuccess or onFailed
        // first hides it.
        showLoadingDialog();
        ApiUtil.get().requestMaintainReviewDetail(id, this, this, false);
        ApiUtil.get().requestRectifyImages(id, this, this, false);
    }

    @Override
    public void onSuccess(int what, CommonResp resp) {
        // Answers that arrive after the page starts finishing are ignored, so no views are touched
        // or toasts shown at that point.
        if (!isFinishing()) {
            hideLoadingDialog();
            if (what == RequestCode.REQUEST_REVIEW_DETAIL_CODE) {
                // Replaces any earlier detail list; this list later gives the dialog's part names
                // and the upload's problem id.
                detailInfos = (List<MaintenanceReviewDetailInfo>) resp.getData();

                LogUtil.e("Data", "=======1===================" + GsonUtil.buildGson().toJson(detailInfos));
                loadAuditImagesFromDetailInfo();
            } else if (what == RequestCode.REQUEST_UPLOAD_RECTIFY_CODE) {
                handleUploadResponse(resp);
            } else if (what == RequestCode.REQUEST_RECTIFY_CODE) {
                handleRectifyResponse(resp);
            }
        }
    }

    /**
     * Runs only when AppUtil.checkCode accepts the answer; otherwise the rectification card keeps
     * whatever visibility it already had.
     */
    private void handleRectifyResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            List<RectifyInfo> rectifyList = (List<RectifyInfo>) resp.getData();
            if (rectifyList != null && !rectifyList.isEmpty()) {
                // 过滤掉 afterFiles 为空的数据
                List<RectifyInfo> filteredList = new ArrayList<>();
                for (RectifyInfo item : rectifyList) {
                    if (item != null && item.getAfterFiles() != null && !item.getAfterFiles().isEmpty()) {
                        filteredList.add(item);
                    }
                }
                
                if (!filteredList.isEmpty()) {
                    // 有整改详情数据，显示整改详情卡片
                    viewBinding.cardRectificationInfo.setVisibility(View.VISIBLE);
                    // A full notify is used because the whole list is replaced.
                    rectifyAdapter.setData(filteredList);
                    rectifyAdapter.notifyDataSetChanged();
                } else {
                    // 整改详情数据为空或不满足条件，隐藏整改详情卡片
                    viewBinding.cardRectificationInfo.setVisibility(View.GONE);
                }
            } else {
                // 没有整改详情数据，隐藏整改详情卡片
                viewBinding.cardRectificationInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理上传整改结果响应
     */
    private void handleUploadResponse(CommonResp resp) {
        // On success the detail and rectification data are fetched again, which shows the loading
        // dialog once more. setResult only records RESULT_OK; the page stays open until the user
        // leaves.
        if (AppUtil.checkCode(resp)) {
            // The server message is preferred and the fixed text is used only when the message is
            // null.
            String message = resp.getMessage() != null ? resp.getMessage() : "整改提交成功";
            Toast.show(this, message);
            loadDetailData();
            setResult(RESULT_OK);
        } else {
            String message = resp.getMessage() != null ? resp.getMessage() : "整改提交失败";
            Toast.show(this, message);
        }
    }

    /**
     * 从详情信息中加载审核图片
     */
    private void loadAuditImagesFromDetailInfo() {
        // Only the first detail entry is read; with no entries the grid is left as it is.
        if (detailInfos == null || detailInfos.isEmpty()) {
            LogUtil.e("Data", "=======1=====1==============");
            return;
        }

        MaintenanceReviewDetailInfo detailInfo = detailInfos.get(0);
        if (detailInfo == null) {
            LogUtil.e("Data", "=======1=====2==============");
            return;
        }
        LogUtil.e("Data", "=======2===================");
        // No audit files hides the grid instead of showing an empty one.
        List<ReviewImageInfo> auditFiles = detailInfo.getAuditFiles();
        if (auditFiles == null || auditFiles.isEmpty()) {
            LogUtil.e("Data", "=======1=====3==============");
            viewBinding.rvImages.setVisibility(View.GONE);
            return;
        }

        LogUtil.e("Data", "=======3===================");
        // 提取所有 auditFiles 的 fileUrl
        List<String> imageUrls = new ArrayList<>();

        // Entries with a null or empty URL are skipped. A relative path such as "upload/a.jpg" is
        // prefixed with BASE_IMAGE_URL, while anything starting with "http", including "https", is
        // kept as is.
        for (ReviewImageInfo fileInfo : auditFiles) {
            if (fileInfo != null && fileInfo.getFileUrl() != null && !fileInfo.getFileUrl().isEmpty()) {
                String imageUrl = fileInfo.getFileUrl();
                // 确保 URL 是完整的
                if (!imageUrl.startsWith("http")) {
                    imageUrl = AppConst.BASE_IMAGE_URL + imageUrl;
                }
                imageUrls.add(imageUrl);
            }
        }

        // If every file entry was skipped, the grid is hidden just as it is with no files.
        if (!imageUrls.isEmpty()) {
            LogUtil.e("Data", "=======4===================");
            setupImageGrid(imageUrls);
        } else {
            LogUtil.e("Data", "=======5===================");
            viewBinding.rvImages.setVisibility(View.GONE);
        }
    }


    /**
     * Only the dialog is hidden; no message is shown and the cards keep their current state.
     */
    @Override
    public void onFailed(int what, int responseCode) {
        hideLoadingDialog();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The title is set here and again in updateUI; both calls read the same audit status.
        viewBinding.layoutActionBar.tvTitle.setText(getPageTitle());

        viewBinding.layoutActionBar.btnBack.setOnClickListener(v -> finish());

        initActionBarHeight(0);
        initRectifyList();
    }

    /**
     * 初始化 ActionBar 高度，确保内容不被状态栏遮挡
     */
    private void initActionBarHeight(int topMargin) {
        // Replaces the bar's layout params completely: full width, a dp_44 height and a top margin
        // equal to the status-bar height plus the given offset. This offsets the bar for the
        // status bar that setStatusBar configures.
        ConstraintLayout.LayoutParams params =
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.dp_44));

        params.topMargin = StatusBarHelper.getStatusbarHeight(this) + topMargin;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(params);
    }

    /**
     * The rectification list uses a wrap-content linear manager; setting its visibility is left to
     * handleRectifyResponse.
     */
    private void initRectifyList() {
        rectifyAdapter = new RectifyAdapter(this);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        viewBinding.rvRectificationInfo.setLayoutManager(layoutManager);
        viewBinding.rvRectificationInfo.setAdapter(rectifyAdapter);
    }

    /**
     * 更新UI显示
     */
    private void updateUI() {
        viewBinding.layoutActionBar.tvTitle.setText(getPageTitle());

        setupStatusCard();
        setupDeviceInfo();
        setupTimeInfo();
    }

    /**
     * Audit status mapping: 0 gives the pending title, 1 and 2 the rectification title, 3 and 4
     * the approved title, and any other value the generic title.
     */
    private String getPageTitle() {
        int status = data.getAuditStatus();
        switch (status) {
            case 0:
                return getString(R.string.review_detail_pending_title);
            case 1:
            case 2:
                return getString(R.string.review_detail_rectification_title);
            case 3:
            case 4:
                return getString(R.string.review_detail_approved_title);
            default:
                return getString(R.string.review_detail_title);
        }
    }

    /**
     * Each status sets the icon, label and color. Only status 1 shows the bottom action and
     * attaches the click handler, so other statuses cannot open the rectification dialog. Status 2
     * uses the pending icon with the rectification tab label.
     */
    private void setupStatusCard() {
        int status = data.getAuditStatus();
        switch (status) {
            case 0:
                // 待审核
                viewBinding.ivStatusIcon.setImageResource(R.mipmap.ic_review_status_pending);
                viewBinding.tvStatusTitle.setText(R.string.status_pending_review);
                viewBinding.tvStatusTitle.setTextColor(ContextCompat.getColor(this, R.color._d57e00));
                viewBinding.clBottomAction.setVisibility(View.GONE);
                break;

            case 2:
                viewBinding.ivStatusIcon.setImageResource(R.mipmap.ic_review_status_pending);
                viewBinding.tvStatusTitle.setText(R.string.sub_tab_rectification);
                viewBinding.tvStatusTitle.setTextColor(ContextCompat.getColor(this, R.color._d57e00));
                viewBinding.clBottomAction.setVisibility(View.GONE);
                break;

            case 1:
                viewBinding.ivStatusIcon.setImageResource(R.mipmap.ic_review_status_rectification);
                viewBinding.tvStatusTitle.setText(R.string.status_rectification);
                viewBinding.tvStatusTitle.setTextColor(ContextCompat.getColor(this, R.color._fa531c));
                viewBinding.clBottomAction.setVisibility(View.VISIBLE);

                viewBinding.btnAction.setOnClickListener(v -> onHandleClick());
                break;

            case 4:
                viewBinding.ivStatusIcon.setImageResource(R.mipmap.ic_review_status_approved);
                viewBinding.tvStatusTitle.setText(R.string.status_approved);
                viewBinding.tvStatusTitle.setTextColor(ContextCompat.getColor(this, R.color._1890ff));
                viewBinding.clBottomAction.setVisibility(View.GONE);
                break;
            case 3:
                viewBinding.ivStatusIcon.setImageResource(R.mipmap.ic_review_status_approved);
                viewBinding.tvStatusTitle.setText(R.string.sub_tab_pass_rectification);
                viewBinding.tvStatusTitle.setTextColor(ContextCompat.getColor(this, R.color._1890ff));
                viewBinding.clBottomAction.setVisibility(View.GONE);
                break;
            default:
                viewBinding.ivStatusIcon.setImageResource(R.mipmap.ic_review_status_pending);
                viewBinding.tvStatusTitle.setText(R.string.status_pending_review);
                viewBinding.tvStatusTitle.setTextColor(ContextCompat.getColor(this, R.color._d57e00));
                viewBinding.clBottomAction.setVisibility(View.GONE);
                break;
        }

        // The remark row is shown only for a non-empty remark, formatted through a string
        // resource.
        String remark = data.getAuditRemark();
        if (remark != null && !remark.isEmpty()) {
            viewBinding.tvRemark.setText(getString(R.string.review_remark_format, remark));
            viewBinding.tvRemark.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvRemark.setVisibility(View.GONE);
        }

        // At onCreate time detailInfos is still null, so this hides the grid; the grid is filled
        // later from the detail answer.
        setupImageGrid();
    }

    /**
     * Every call builds a new adapter and 3-column manager over the given list, replacing the
     * previous grid contents.
     */
    private void setupImageGrid(List<String> imageUrls) {
        if (imageUrls == null || imageUrls.isEmpty()) {
            viewBinding.rvImages.setVisibility(View.GONE);
            return;
        }

        viewBinding.rvImages.setLayoutManager(new WrapContentGridLayoutManager(this, 3));

        ImageAdapter adapter = new ImageAdapter(this, imageUrls);
        viewBinding.rvImages.setAdapter(adapter);
        viewBinding.rvImages.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the grid again from already loaded details, or hides it when none have arrived.
     */
    private void setupImageGrid() {
        if (detailInfos != null && !detailInfos.isEmpty()) {
            loadAuditImagesFromDetailInfo();
        } else {
            viewBinding.rvImages.setVisibility(View.GONE);
        }
    }

    /**
     * Null fields are shown as empty text rather than the string "null"; the using-unit value goes
     * through a format resource.
     */
    private void setupDeviceInfo() {
        String address = data.getUseAddr();
        viewBinding.tvDeviceAddress.setText(address != null ? address : "");

        String unitName = data.getUseUnitName();
        viewBinding.tvUsingUnit.setText(getString(R.string.using_unit_format,
                unitName != null ? unitName : ""));

        String regCert = data.getUseRegNum();
        viewBinding.tvRegCertValue.setText(regCert != null ? regCert : "");

        String equRegCode = data.getEquRegCode();
        viewBinding.tvRegCodeValue.setText(equRegCode != null ? equRegCode : "");

        String equRetCode = data.getEquRetCode();
        viewBinding.tvArchiveValue.setText(equRetCode != null ? equRetCode : "");
    }

    /**
     * For a value shaped like yyyy-MM-dd HH:mm:ss, a split on the space gives the date and time. A
     * split of the date on "-" gives year, month and day, shown as month + "月" + day + "日", and
     * the time is shown unchanged. A string with an extra space fails the two-part check and
     * leaves both views unchanged.
     */
    private void setupTimeInfo() {
        String startTimeStr = data.getMainStartTime();
        if (startTimeStr != null && startTimeStr.length() >= 19) {
            String[] parts = startTimeStr.split(" ");
            if (parts.length == 2) {
                String datePart = parts[0];
                String timePart = parts[1];
                String[] dateParts = datePart.split("-");
                if (dateParts.length == 3) {
                    viewBinding.tvStartDate.setText(dateParts[1] + "月" + dateParts[2] + "日");
                }
                viewBinding.tvStartTime.setText(timePart);
            }
        }

        String finishTimeStr = data.getMainEndTime();
        if (finishTimeStr != null && finishTimeStr.length() >= 19) {
            String[] parts = finishTimeStr.split(" ");
            if (parts.length == 2) {
                String datePart = parts[0];
                String timePart = parts[1];
                String[] dateParts = datePart.split("-");
                if (dateParts.length == 3) {
                    viewBinding.tvEndDate.setText(dateParts[1] + "月" + dateParts[2] + "日");
                }
                viewBinding.tvEndTime.setText(timePart);
            }
        }

        // The parsed start and end difference takes priority. If it is zero, because a value is
        // missing, unparseable or the end comes before the start, the stored minutes are used, and
        // "-" is shown when those are missing too.
        long durationMillis = calculateDuration(startTimeStr, finishTimeStr);
        if (durationMillis > 0) {
            String durationStr = formatDurationMillis(durationMillis);
            viewBinding.tvDuration.setText(durationStr);
        } else {
            Integer spendMinutes = data.getMainMinutes();
            if (spendMinutes != null && spendMinutes > 0) {
                String durationStr = formatDurationMinutes(spendMinutes);
                viewBinding.tvDuration.setText(durationStr);
            } else {
                viewBinding.tvDuration.setText("-");
            }
        }
    }

    /**
     * Returns 0 for a missing value, a parse failure or a negative span, and every caller treats 0
     * as "no duration". SimpleDateFormat.parse reads from the start of the string, so trailing
     * text after the pattern does not cause a failure.
     */
    private long calculateDuration(String startTime, String finishTime) {
        if (startTime == null || finishTime == null) {
            return 0;
        }

        // A new formatter is created on each call, so no SimpleDateFormat instance is shared.
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_PATTERN, Locale.getDefault());
        try {
            Date startDate = sdf.parse(startTime);
            Date finishDate = sdf.parse(finishTime);

            if (startDate == null || finishDate == null) {
                return 0;
            }

            long diffMillis = finishDate.getTime() - startDate.getTime();
            return Math.max(diffMillis, 0);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Example: 3,725,000 ms is 3,725 s, which gives 1 hour, 2 minutes and 5 seconds, so "1小时2分5秒".
     * Minutes still appear as 0 when hours are present, so 3,600,000 gives "1小时0分0秒", and 45,000
     * gives just "45秒". Sub-second remainders are dropped.
     */
    private String formatDurationMillis(long durationMillis) {
        if (durationMillis <= 0) {
            return "-";
        }

        long totalSeconds = durationMillis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (minutes > 0 || hours > 0) {
            sb.append(minutes).append("分");
        }
        sb.append(seconds).append("秒");

        return sb.toString();
    }

    /**
     * Example: 135 minutes gives "2小时15分" and 45 gives "45分"; a value of zero or less gives "-".
     */
    private String formatDurationMinutes(int minutes) {
        if (minutes <= 0) {
            return "-";
        }

        int hours = minutes / 60;
        int mins = minutes % 60;

        if (hours > 0) {
            return hours + "小时" + mins + "分";
        } else {
            return mins + "分";
        }
    }

    /**
     * 处理点击事件
     */
    private void onHandleClick() {
        // A new dialog is built on every click and seeded with part names from the loaded details;
        // if the details have not arrived yet, it starts with an empty part list.
        ReviewRectificationDialog dialog = new ReviewRectificationDialog();
        
        List<PartUploadInfo> initialParts = buildPartUploadList();
        dialog.setPartList(initialParts);
        
        // Continue does nothing here; only completion leads to validation and upload.
        dialog.setOnRectificationListener(new OnRectificationListener() {
            @Override
            public void onContinue() {
            }

            @Override
            public void onComplete(List<PartUploadInfo> partList) {
                submitRectificationResult(partList);
            }
        });
        
        dialog.show(getSupportFragmentManager(), "ReviewRectificationDialog");
    }

    /**
     * 构建部件上传数据列表
     */
    private List<PartUploadInfo> buildPartUploadList() {
        // One entry per part name of the first detail entry, in list order; duplicate names
        // produce duplicate entries and a null name is passed through unchanged.
        List<PartUploadInfo> partList = new ArrayList<>();
        if (detailInfos == null || detailInfos.isEmpty()) {
            return partList;
        }
        
        MaintenanceReviewDetailInfo detailInfo = detailInfos.get(0);
        if (detailInfo == null || detailInfo.getPartNames() == null || detailInfo.getPartNames().isEmpty()) {
            return partList;
        }
        
        for (int i = 0; i < detailInfo.getPartNames().size(); i++) {
            String name = detailInfo.getPartNames().get(i);
            PartUploadInfo info = new PartUploadInfo(name);
            partList.add(info);
        }
        return partList;
    }

    /**
     * 提交部件整改照片
     */
    private void submitRectificationResult(List<PartUploadInfo> partList) {
        // The same message is shown for an empty part list and for parts with no files, because
        // both mean no after-photo was chosen.
        if (partList == null || partList.isEmpty()) {
            Toast.show(this, "请至少上传一张处理后照片");
            return;
        }
        
        // 检查是否有处理后照片
        boolean hasAnyPhoto = false;
        // Stops at the first part that has at least one file; whether that file's data is
        // non-empty is checked later by buildRectifyFileList.
        for (PartUploadInfo part : partList) {
            if (part.getFileInfoList() != null && !part.getFileInfoList().isEmpty()) {
                hasAnyPhoto = true;
                break;
            }
        }
        
        if (!hasAnyPhoto) {
            Toast.show(this, "请至少上传一张处理后照片");
            return;
        }
        
        // 构建整改文件列表
        List<RectifyFileReq> fileList = buildRectifyFileList(partList);
        
        // This can still be empty after the photo check, for example when the only parts with
        // files have no name or only empty data strings.
        if (fileList.isEmpty()) {
            Toast.show(this, "文件数据异常，请重新选择");
            return;
        }
        
        // 提取 problemId（从 detailInfos 中获取）
        String problemId = extractProblemId();
        
        // 调用 uploadRectify 方法
        showLoadingDialog();
        // The loading dialog shown just before this call is hidden by the next onSuccess or
        // onFailed.
        ApiUtil.get().uploadRectify(
                problemId,      // problemId
                fileList,       // fileList
                this,
                this,
                false
        );
    }

    /**
     * 提取 problemId
     */
    private String extractProblemId() {
        if (detailInfos == null || detailInfos.isEmpty()) {
            return "";
        }
        MaintenanceReviewDetailInfo detailInfo = detailInfos.get(0);
        if (detailInfo == null || detailInfo.getProblemId() == null) {
            return "";
        }
        return detailInfo.getProblemId();
    }

    /**
     * 构建整改文件列表
     */
    private List<RectifyFileReq> buildRectifyFileList(List<PartUploadInfo> partList) {
        // Builds one request per part that has a non-empty name and at least one non-empty data
        // string. For example, part "A" with two files, one of them empty, gives file_name "A"
        // with a one-item data list. Nameless or empty parts are skipped quietly.
        List<RectifyFileReq> fileList = new ArrayList<>();
        for (PartUploadInfo part : partList) {
            // 确保 part.part_name 不为空
            if (part.getPartName() == null || part.getPartName().isEmpty()) {
                continue;
            }
            
            List<PartUploadInfo.PartFileInfo> fileInfos = part.getFileInfoList();
            if (fileInfos == null || fileInfos.isEmpty()) {
                continue;
            }
            
            // 确保 file_data_list 不为空
            List<String> fileDataList = new ArrayList<>();
            for (PartUploadInfo.PartFileInfo fileInfo : fileInfos) {
                if (fileInfo.getFile_data_list() != null && !fileInfo.getFile_data_list().isEmpty()) {
                    fileDataList.add(fileInfo.getFile_data_list());
                }
            }
            
            if (fileDataList.isEmpty()) {
                continue;
            }
            
            RectifyFileReq req = new RectifyFileReq();
            req.setFile_name(part.getPartName());
            req.setFile_data_list(fileDataList);
            fileList.add(req);
        }
        return fileList;
    }

    @Override
    protected void setStatusBar() {
        // The status bar is set up through StatusBarHelper; the action bar's top margin in
        // initActionBarHeight is derived from the same helper's status-bar height.
        StatusBarHelper.setTransparentForImageViewInFragment(this, null);
        StatusBarHelper.setStatusBarLightMode(this);
    }


    /**
     * 图片适配器
     */
    public static class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        /**
         * Keeps the list reference it is given and does not copy it.
         */
        private final Context context;
        private final List<String> images;

        public ImageAdapter(Context context, List<String> images) {
            this.context = context;
            this.images = images;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_review_image, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The image loader shows a plain color while loading and on error, and center-crops
            // the result into the cell.
            String imageUrl = images.get(position);
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.color._f2f2f2)
                    .error(R.color._f2f2f2)
                    .centerCrop()
                    .into(holder.ivImage);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        /**
         * Inner, not static, so the constructor can read the adapter's context to size each cell.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView ivImage;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.iv_photo);

                // Each cell is a square 196/750 of the screen width with integer division. For
                // example, 1080 px gives 211,680 / 750 = 282 px. The new params replace the item
                // layout's own params, so constraints set in XML no longer apply.
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                int imageWidthPx = screenWidth * 196 / 750;
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(imageWidthPx, imageWidthPx);
                params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
                ivImage.setLayoutParams(params);
            }
        }
    }
}
