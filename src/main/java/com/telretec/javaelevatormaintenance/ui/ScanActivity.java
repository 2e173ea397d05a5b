/*
 * Runs the camera scan screen: each decoded string is sent to the server, and the reply decides
 * which screen opens next. Live results arrive in onScanResultCallback. Only the first string is
 * used, and analysis is turned off with setAnalyzeImage(false) before handleScanResult sends it.
 * The request goes to the special-code endpoint when a SpecialInfo extra was passed, and to the
 * plain scan-code endpoint otherwise. onSuccess and onFailed then either open a follow-up screen
 * and finish, or show a message and turn analysis back on. A cropped photo is decoded on a worker
 * thread with a few retries. After the last retry, ScanHandler shows a dialog on the main thread.
 */
package com.telretec.javaelevatormaintenance.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.dialog.MaterialDialog;
import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.base.scan.AnalyzeResult;
import com.base.scan.analyze.Analyzer;
import com.base.scan.qrcode.scanning.WeChatCameraScanActivity;
import com.base.scan.qrcode.scanning.analyze.WeChatScanningAnalyzer;
import com.base.scan.view.ScanBoxView;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.data.ScanCodeInfo;
import com.telretec.javaelevatormaintenance.data.SpecialItemInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.rectification.RectificationTaskDetailActivity;
import com.telretec.javaelevatormaintenance.ui.task.DoTaskWorkingActivity;
import com.telretec.javaelevatormaintenance.ui.task.TaskDetailActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executors;

public class ScanActivity extends WeChatCameraScanActivity implements View.OnClickListener, RequestListener {

    /**
     * Number of extra decode attempts on a picked photo after the first one. With 3, a photo is
     * tried at scanSize 0, 1, 2 and 3, which is four attempts in all, before the failure dialog is
     * shown.
     */
    private static final int SCAN_COUNT = 3;

    private ConstraintLayout layoutActionBar;
    private ImageView btnBack, btnFlashlight;
    private TextView tvTitle;
    private ScanBoxView scanBoxView;

    public static final int REQUEST_HANDLE_LOGIN_CODE = 1100;
    /**
     * Set only from the SpecialInfo extra. When it is non-null, scans go to the special-code
     * request and the value is passed on to the rectification detail screen.
     */
    private SpecialItemInfo specialInfo;
    /**
     * Read only when no SpecialInfo extra is present. The value "Report" makes a successful scan
     * return the equipment to the caller instead of opening a task screen.
     */
    private String fromType;

    @Override
    public void setContentView(int layoutResID) {
        // Applies the status bar style again once the layout is set, in addition to the call made
        // before super.onCreate in onCreate.
        super.setContentView(layoutResID);
        setStatusBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBar();
        super.onCreate(savedInstanceState);

        // The view lookups run after super.onCreate, which must already have set the content view
        // for findViewById to return the widgets.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        layoutActionBar = findViewById(R.id.layout_action_bar);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        btnFlashlight = findViewById(R.id.light_btn);
        scanBoxView = findViewById(R.id.capture_crop_view);
    }

    private void initData() {
        // A zero extra offset places the toolbar directly below the translucent status bar.
        initActionBarHeight(0);

        FILE_PROVIDER_AUTHORITY = getPackageName() + ".fileProvider";

        handleIntent();
    }

    /**
     * SpecialInfo takes precedence. If both extras are present, FromPage is ignored and fromType
     * stays null.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("SpecialInfo")) {
            specialInfo = intent.getParcelableExtra("SpecialInfo");
        } else if (intent != null && intent.hasExtra("FromPage")) {
            fromType = intent.getStringExtra("FromPage");
        }
    }

    /**
     * Builds full-width toolbar params that are dp_44 tall, with 0 (ConstraintLayout's parent id)
     * as the left, right and top anchors. The top margin is the status bar height plus `plus`. For
     * example, a 72 px status bar and plus 0 give a topMargin of 72.
     */
    private void initActionBarHeight(int plus) {
        ConstraintLayout.LayoutParams paramsToolBar = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_44));
        paramsToolBar.topMargin = StatusBarHelper.getStatusbarHeight(this) + plus;
        paramsToolBar.leftToLeft = 0;
        paramsToolBar.rightToRight = 0;
        paramsToolBar.topToTop = 0;
        layoutActionBar.setLayoutParams(paramsToolBar);
    }

    private void initListener() {
        btnBack.setOnClickListener(this);
        btnFlashlight.setOnClickListener(this);
    }

    /**
     * The next three hooks give the base scan activity its layout, its camera preview view and its
     * scan box view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public int getPreviewViewId() {
        return R.id.previewView;
    }

    @Override
    public int getScanBoxViewId() {
        return R.id.capture_crop_view;
    }

    /**
     * Makes the status bar translucent with no offset view and switches it to dark mode.
     */
    protected void setStatusBar() {
        StatusBarHelper.setTranslucentForImageView(this, 0, null);
        StatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public void onScanResultCallback(AnalyzeResult<List<String>> result) {
        // A null or empty result is ignored, and analysis stays on so the camera keeps trying.
        if (result.getResult() == null || result.getResult().size() <= 0) {
            return;
        } else {
            // Analysis is paused before the request so no further codes are handled while a reply
            // is pending. Every response path that keeps this screen open turns it back on.
            getCameraScan().setAnalyzeImage(false);
            String scanResult = result.getResult().get(0);
            LogUtil.e("ScanResult", "=============" + scanResult);
        }

        handleScanResult(result.getResult().get(0));
    }

    /**
     * 创建分析器
     */
    @Override
    public Analyzer<List<String>> createAnalyzer() {
        // Looks up the scan box again here instead of relying on the field set in initView. The
        // box's crop rectangle is handed to the analyzer.
        scanBoxView = findViewById(R.id.capture_crop_view);
        weChatScanningAnalyzer = new WeChatScanningAnalyzer(this, scanBoxView.getCropRect());
        return weChatScanningAnalyzer;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.light_btn) {
            toggleTorchState();
        }
    }

    /**
     * Reads the current torch state and sets the opposite. The button's selected state follows the
     * new state, so a torch that was on ends up off and unselected. Nothing happens when there is
     * no camera scan.
     */
    protected void toggleTorchState() {
        if (getCameraScan() != null) {
            boolean isTorch = getCameraScan().isTorchEnabled();
            getCameraScan().enableTorch(!isTorch);
            if (isTorch) {
                btnFlashlight.setSelected(false);
            } else {
                btnFlashlight.setSelected(true);
            }
        }
    }

    public static final int REQUEST_CODE_PICK_PHOTO = 0X01;
    public static final int REQUEST_CODE_CROP_PHOTO = 0X02;
    public static final int REQUEST_RETURN_BOOK_ADDRESS = 0X03;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked photo that returns OK leaves analysis off while the crop step follows. A
        // cancelled pick turns live analysis back on.
        if (REQUEST_CODE_PICK_PHOTO == requestCode) {
            if (resultCode == RESULT_OK) {
                getCameraScan().setAnalyzeImage(false);
            } else {
                getCameraScan().setAnalyzeImage(true);
            }
        } else if (REQUEST_CODE_CROP_PHOTO == requestCode) {
            if (resultCode == RESULT_OK) {
                // Reading the file and decoding run on a new single-thread executor so they stay
                // off the main thread.
                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The retry counter is reset for each new photo, so every photo gets the
                        // full SCAN_COUNT budget.
                        scanSize = 0;
                        if (imagePath == null) {
                            // 继续分析
                            getCameraScan().setAnalyzeImage(true);
                            return;
                        }
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(imagePath));
                            processPickPhotoResult(bitmap);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            // 继续分析
                            getCameraScan().setAnalyzeImage(true);

                        }
                    }
                });
            } else {
                getCameraScan().setAnalyzeImage(true);
            }
        }
    }

    private WeChatScanningAnalyzer weChatScanningAnalyzer;

    /**
     * Counts the retries made on the current photo. It is compared against SCAN_COUNT in
     * continueScan.
     */
    private int scanSize = 0;

    /**
     * Builds a new analyzer from the current crop rectangle on each attempt and decodes the
     * bitmap. A null or empty result goes to continueScan for another attempt. Otherwise the first
     * string goes through the same server path as a live scan.
     */
    private void processPickPhotoResult(Bitmap bitmap) {
        LogUtil.e("ScanResult", "============processPickPhotoResult==============" + scanSize);
        LogUtil.e("ScanResult", "============processPickPhotoResult=======getBitmap=======");

        weChatScanningAnalyzer = new WeChatScanningAnalyzer(this, scanBoxView.getCropRect());
        AnalyzeResult<List<String>> result = weChatScanningAnalyzer.detectAndDecode(bitmap, false);
        LogUtil.e("ScanResult", "============processPickPhotoResult=======detectAndDecode=======");

        if (result == null || result.getResult() == null || (result.getResult() != null && result.getResult().size() <= 0)) {
            LogUtil.e("ScanResult", "============processPickPhotoResult=======continueScan=======");
            continueScan(bitmap);
        } else {
            LogUtil.e("ScanResult", "=============" + result.getResult().get(0));
            handleScanResult(result.getResult().get(0));
        }
    }

    /**
     * Retries recursively while the activity is not finishing. Once the limit is reached, a
     * message is sent to the handler so the dialog is built on the main thread rather than on the
     * executor thread.
     */
    private void continueScan(Bitmap bitmap) {
        if (!isFinishing()) {
            if (scanSize >= SCAN_COUNT) {
                LogUtil.e("ScanResult", "============processPickPhotoResult=======SCAN_COUNT=======");
                handler.sendEmptyMessage(HANDLER_ANALYZER_CODE);
            } else {
                scanSize++;
                LogUtil.e("ScanResult", "============processPickPhotoResult=======SCAN_COUNT=======" + scanSize);
                processPickPhotoResult(bitmap);
            }
        }
    }

    private String imagePath;
    private File file;
    private Uri imageUri;
    private String FILE_PROVIDER_AUTHORITY;



    /**
     * Holds only a weak reference so a queued message does not keep a closed activity alive.
     * Messages are dropped when the activity is gone or finishing, and only HANDLER_ANALYZER_CODE
     * triggers any work.
     */
    private static class ScanHandler extends Handler {
        private final WeakReference<ScanActivity> mActivity;
        public ScanHandler(ScanActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            ScanActivity activity = mActivity.get();
            if (activity != null && !activity.isFinishing()) {
                if (msg.what == HANDLER_ANALYZER_CODE) {
                    activity.handleFinishAnalyzer();
                }
            }
        }
    }

    /**
     * Created during activity construction on the main thread, so its messages are handled there.
     */
    private ScanHandler handler = new ScanHandler(this);
    public static final int HANDLER_ANALYZER_CODE = 1;

    private String scanResult;

    /**
     * This activity is both the context and the listener. The request code in the callback tells
     * onSuccess which response handler to use.
     */
    private void handleScanResult(String scanResult) {
        this.scanResult = scanResult;
        if (specialInfo != null) {
            ApiUtil.get().requestScanSpecialCode(this.scanResult, this, this);
        } else {
            ApiUtil.get().requestScanCode(this.scanResult, this, this);
        }
    }

    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        if (!isFinishing()) {
            // A 403 code in the response body sends the user to login before any response
            // handling. Request codes other than the two below are ignored.
            if (resp != null && resp.getCode() == 403) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                return;
            }
            switch (requestCode) {
                case RequestCode.REQUEST_SCAN_CODE:
                    handleScanCodeResponse(resp);
                    break;
                case RequestCode.REQUEST_SCAN_SPECIAL_CODE:
                    handleScanSpecialCodeResponse(resp);
                    break;
            }
        }
    }

    private void handleScanCodeResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            ScanCodeInfo scanCodeInfo = (ScanCodeInfo) resp.getData();
            LiftsEquipment equipment = scanCodeInfo.getEquipment();
            // On the Report path, the equipment is returned to the caller as received, without the
            // id check used on the other path.
            if (fromType != null && "Report".equals(fromType)) {
                Intent intent = new Intent();
                intent.putExtra("Equipment", equipment);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                if (equipment != null && !TextUtils.isEmpty(equipment.getId())) {
                    // Looks for a saved working record for this equipment under "0101", then
                    // "0102", "0103" and "0104", and the first match wins. For example, if only a
                    // "0103" record exists, the first two lookups return null and the third one is
                    // opened.
                    TaskWorkingInfo taskWorkingInfo = TaskWorkingHelper.getInstance(this).getTaskWorkingInfo(scanCodeInfo.getEquipment().getId(), "0101");
                    if (taskWorkingInfo == null) {
                        taskWorkingInfo = TaskWorkingHelper.getInstance(this).getTaskWorkingInfo(scanCodeInfo.getEquipment().getId(), "0102");
                    }
                    if (taskWorkingInfo == null) {
                        taskWorkingInfo = TaskWorkingHelper.getInstance(this).getTaskWorkingInfo(scanCodeInfo.getEquipment().getId(), "0103");
                    }
                    if (taskWorkingInfo == null) {
                        taskWorkingInfo = TaskWorkingHelper.getInstance(this).getTaskWorkingInfo(scanCodeInfo.getEquipment().getId(), "0104");
                    }
                    if (taskWorkingInfo != null) {
                        Intent intent = new Intent(this, DoTaskWorkingActivity.class);
                        intent.putExtra("WorkingInfo", taskWorkingInfo.get_id());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, TaskDetailActivity.class);
                        intent.putExtra("Equipment", equipment);
                        intent.putExtra("FromType", "Scan");
                        startActivity(intent);
                    }
                    // The scanner finishes in both branches, so pressing back from the opened
                    // screen does not return here.
                    finish();
                } else {
                    // When the equipment or its id is missing, the server's message (or the
                    // default text) is shown and scanning resumes.
                    Toast.show(this, AppUtil.getErrorMsg(resp, "未找到相关设备编号，请确认！"));
                    getCameraScan().setAnalyzeImage(true);
                }
            }
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "识别不出该电梯，请您扫其他电梯"));
            getCameraScan().setAnalyzeImage(true);
        }
    }

    /**
     * Follows the same success and failure rules as the plain scan. The only difference is that a
     * found equipment opens the rectification detail, with the special info attached.
     */
    private void handleScanSpecialCodeResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            ScanCodeInfo scanCodeInfo = (ScanCodeInfo) resp.getData();
            LiftsEquipment equipment = scanCodeInfo.getEquipment();
            if (equipment != null && !TextUtils.isEmpty(equipment.getId())) {
                Intent intent = new Intent(this, RectificationTaskDetailActivity.class);
                intent.putExtra("Equipment", equipment);
                intent.putExtra("SpecialInfo", specialInfo);
                startActivity(intent);
                finish();
            } else {
                Toast.show(this, AppUtil.getErrorMsg(resp, "未找到相关设备编号，请确认！"));
                getCameraScan().setAnalyzeImage(true);
            }
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "识别不出该电梯，请您扫其他电梯"));
            getCameraScan().setAnalyzeImage(true);
        }
    }

    @Override
    public void onFailed(int requestCode, int code) {
        if (!isFinishing()) {
            // Analysis is turned back on before the code is checked, including in the 403 case
            // that then leaves for login.
            getCameraScan().setAnalyzeImage(true);
            if (code == 403) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                Toast.show(this, "网络出错了，请您稍后再试。");
            }
        }
    }

    /**
     * Shown after all photo decode attempts fail. Analysis stays off until the user presses
     * confirm, which turns it back on and closes the dialog.
     */
    private void handleFinishAnalyzer() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage("识别不出该电梯，请您扫其他电梯");
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCameraScan().setAnalyzeImage(true);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showSocietyBorrowDialog(String message, int borrowStatus) {
    }

}
