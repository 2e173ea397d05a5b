/*
 * Shows the report PDF for one work record and lets the user share it. onCreate runs initData,
 * which registers with EventBus, sets up the action bar, reads the work id and starts the first
 * request. A successful detail response triggers a second request for the PDF content. The content
 * bytes are handed to a SavePDFTask run through the start-task dispatcher. When a SavePDFEvent
 * arrives on the main thread, its file is kept in pdfFile and loaded into the PDF view. The menu
 * button then shares that file, and any request failure shows a network layout whose refresh
 * button restarts the chain.
 */
package com.telretec.javaelevatormaintenance.ui.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.base.net.CommonResp;
import com.base.start.dispatcher.AppStartTaskDispatcher;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.WorkDetailInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityShowPdfBinding;
import com.telretec.javaelevatormaintenance.event.SavePDFEvent;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.start.SavePDFTask;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowPdfActivity extends BaseActivity<ActivityShowPdfBinding> {

    /**
     * Comes from the "WorkId" extra. It stays null when the extra is absent and is passed to the
     * request as is.
     */
    private String workId;
    /**
     * Assigned only in onEventMainThread, so it stays null until a SavePDFEvent arrives;
     * clickShare relies on that.
     */
    private File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("WorkId"))
            workId = intent.getStringExtra("WorkId");
    }

    private void initData() {
        // EventBus throws if a subscriber registers twice, so registration is guarded; onDestroy
        // undoes it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        viewBinding.layoutActionBar.tvTitle.setText(R.string.main_report);
        viewBinding.layoutActionBar.btnMenu.setImageResource(R.drawable.ic_upload_enable);
        viewBinding.layoutActionBar.btnMenu.setVisibility(View.VISIBLE);
        // Must run before requestData so the request carries the work id.
        handleIntent();
        requestData();
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.layoutActionBar.btnMenu.setOnClickListener(this);
        viewBinding.layoutNetwork.btnRefresh.setOnClickListener(this);
    }

    private void requestData() {
        showLoadingDialog();
        // The activity is both context and callback; results return through onSuccess or onFailed,
        // told apart by request code.
        ApiUtil.get().requestWordRecordDetailPDF(workId, this, this);
    }

    @Override
    public void onFailed(int requestCode, int errorCode) {
        // A response can land after finish(); returning early keeps a closing screen's views
        // untouched.
        if (isFinishing()) return;
        super.onFailed(requestCode, errorCode);
        hideLoadingDialog();
        // Reveals the error layout whose refresh button calls requestData again.
        viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        if (isFinishing()) return;
        super.onSuccess(requestCode, resp);
        switch (requestCode) {
            // First of two chained requests: the detail lookup, which on success issues the
            // content request.
            case RequestCode.REQUEST_WORK_DETAIL_PDF:
                handleWordDetailPDFResponse(resp);
                break;
            case RequestCode.REQUEST_WORK_DETAIL_PDF_CONTENT:
                try {
                    // Hides an error layout left visible by an earlier failure before the content
                    // is handled.
                    viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.GONE);
                    handlePDFContentResponse(resp);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // The loading dialog from requestData stays up across both requests and is closed
                // here, on failure, or when the detail step yields nothing.
                hideLoadingDialog();
                break;
        }
    }

    private void handlePDFContentResponse(CommonResp resp) throws IOException {
        if (AppUtil.checkCode(resp)) {
            // For this request code the payload is an OkHttp ResponseBody; bytes() reads the whole
            // body into memory.
            ResponseBody data = (ResponseBody) resp.getData();
            // Removes tasks left in the shared dispatcher before adding only the save task and
            // waiting on it.
            AppStartTaskDispatcher.getInstance().clearTask();
            AppStartTaskDispatcher.getInstance().setContext(getApplicationContext())
                    .setShowLog(false)
                    .addAppStartTask(new SavePDFTask(JEMApplication.getInstance(), data.bytes()))
                    .start().await();
        }
    }

    private void handleWordDetailPDFResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            // Only the first detail entry is used to fetch content; a null or empty list falls to
            // the error toast.
            List<WorkDetailInfo> data = (List<WorkDetailInfo>) resp.getData();
            if (data != null && data.size() > 0) {
                WorkDetailInfo detailInfo = data.get(0);
                ApiUtil.get().requestPDFContent(detailInfo, this, this);
            } else {
                Toast.show(this, AppUtil.getErrorMsg(resp, "获取信息失败"));
                hideLoadingDialog();
            }
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取信息失败"));
            hideLoadingDialog();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dropped rapid repeat clicks still reach the base class handler first.
        if (AppUtil.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_menu) {
            clickShare();
        } else if (id == R.id.btn_refresh) {
            requestData();
        }
    }

    private void clickShare() {
        // Nothing to share until the PDF has been saved
        if (pdfFile == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The authority is the package name plus ".fileProvider" and must match the app's declared
        // FileProvider for the URI to be built.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", pdfFile);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setFlags on the previous line replaced the earlier flags, so the read grant is added
        // again here.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "分享文件"));
    }

    @Override
    protected ActivityShowPdfBinding getViewBinding() {
        return ActivityShowPdfBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SavePDFEvent event) {
        // A late event for a closing screen, or a missing view, is ignored.
        if (isFinishing() || viewBinding.pdfView == null) return;
        pdfFile = event.getPdfFile();
        LogUtil.e("Data", "====:" + pdfFile.getAbsolutePath());
        viewBinding.pdfView.initWithFile(pdfFile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in initData so the finished activity stops receiving
        // events.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
