/*
 * Collects a feedback message, an optional contact phone and photos, then submits them in one
 * request. Photos come from the camera or the gallery through PhotoDialog; photoFlag records the
 * chosen source and photoPath the file to process, and the shared result launcher uses both to
 * route each result into handleImage. handleImage compresses the file on a background executor,
 * decodes it, stores it with its Base64 data in imageList and posts a UI refresh. On submit the
 * text and phone are checked, each image's Base64 data is wrapped in a FeedbackFile, and a
 * successful reply clears the form and closes the screen.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.QuestionImageAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.FeedbackFile;
import com.telretec.javaelevatormaintenance.data.SpecialWorkingImage;
import com.telretec.javaelevatormaintenance.databinding.ActivityFeebackBinding;
import com.telretec.javaelevatormaintenance.dialog.PhotoDialog;
import com.telretec.javaelevatormaintenance.dialog.ShowBigImageDialog;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.listener.OnAddPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.listener.OnPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
import com.telretec.javaelevatormaintenance.utils.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FeebackActivity extends BaseActivity<ActivityFeebackBinding> {

    //问题-字符数量
    private int questioCount = 0;
    /**
     * Mirrors imageList.size() and is refreshed only through updateImageCount.
     */
    private int imageCount = 0;

    /**
     * The adapter shows imageList plus an add slot, and reports add, delete and preview taps back
     * through listeners.
     */
    private QuestionImageAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so additions and removals show after
     * notifyDataSetChanged. handleFileToBitmap adds to it and deleteImage removes from it.
     */
    private List<SpecialWorkingImage> imageList = new ArrayList<>();

    //拍照-照片地址
    private String photoPath;
    //Camera：拍照，Gallery：相册
    private String photoFlag = "Camera";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // initListener registers listeners on the adapter, so it must follow initData, which
        // creates it.
        initListener();
    }

    /**
     * 初始化页面数据
     */
    private void initData(){
        viewBinding.layoutActionBar.tvTitle.setText(R.string.fee_back);
        // At start the counter text is formatted with a count of 0.
        String text = getString(R.string.question_count, questioCount);
        viewBinding.tvQuestionCount.setText(text);

        updateImageCount();

        initListView();
    }

    /**
     * 初始化列表数据
     */
    private void initListView(){
        // Images are laid out in a grid of three columns.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(this, 3);
        viewBinding.recyclerImg.setLayoutManager(layoutManager);

        adapter = new QuestionImageAdapter(this);
        viewBinding.recyclerImg.setAdapter(adapter);

        // Binds the shared imageList instance rather than a copy.
        adapter.setDataList(imageList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化监听器
     */
    private void initListener(){
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnSubmit.setOnClickListener(this);

        viewBinding.etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the whole current text after each edit, so pasting and deleting are both
                // covered.
                questioCount = charSequence.length();
                String text = getString(R.string.question_count, questioCount);
                viewBinding.tvQuestionCount.setText(text);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        adapter.setOnAddPhotoListener(new OnAddPhotoListener() {
            @Override
            public void addPhoto(int position) {
                if (AppUtil.isFastDoubleClick()){
                    return;
                }
                showPhotoDialog();
            }

            @Override
            public void deletePhoto(int position) {
                if (AppUtil.isFastDoubleClick()){
                    return;
                }
                deleteImage(position);
            }
        });

        adapter.setOnShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String imgUrl, int imageId, String imageType) {
                if (AppUtil.isFastDoubleClick()){
                    return;
                }
                showImageDialog(imgUrl, imageId, imageType);
            }
        });
    }

    /**
     * 选择照片方式的对话框
     */
    private void showPhotoDialog(){
        PhotoDialog dialog = new PhotoDialog();
        dialog.show(getSupportFragmentManager(), "PhotoDialog");
        // The listener is set right after show. The dialog's buttons call it later, once the user
        // picks a source.
        dialog.setOnPhotoListener(new OnPhotoListener() {
            @Override
            public void startCamera() {
                if (AppUtil.isFastDoubleClick()){
                    return;
                }
                // The source must be recorded before launching, because the shared result callback
                // branches on photoFlag.
                photoFlag = "Camera";
                //拍照
                cameraPhoto();
            }

            @Override
            public void startGallery() {
                if (AppUtil.isFastDoubleClick()){
                    return;
                }
                photoFlag = "Gallery";
                //相册
                galleryPhoto();
            }
        });
    }

    /**
     * 拍照，获取照片
     */
    private void cameraPhoto(){

        //检查权限
        PermissionsUtil.get().checkScanPermissions(this, new OnPermissionListener() {
            @Override
            public void noPermission() {

            }

            @Override
            public void requestData() {
                //设置照片路径
                photoPath = FileUtil.get().getFeedbackPhotoPath() + "/feedback_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
                // photoPath is kept in a field because the camera result carries no file path.
                // handleImage later reads the photo back from this path.
                File photoFile = new File(photoPath);
                String photoURI = getPackageName() + ".fileProvider";
                // FileProvider.getUriForFile throws unless a provider with exactly this authority
                // is declared for the app.
                Uri photoUri = FileProvider.getUriForFile(FeebackActivity.this, photoURI, photoFile);
                Intent get_image = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                get_image.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // With EXTRA_OUTPUT, the camera app writes the full-size image to photoUri rather
                // than returning it in the result Intent.
                get_image.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // On newer Android versions resolveActivity can return null when package
                // visibility hides the camera app. The fallback still launches if the device
                // reports any camera.
                if (get_image.resolveActivity(getPackageManager()) != null) {
                    permissionSettingLauncher.launch(get_image);
                } else if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    //跳转系统拍照
                    permissionSettingLauncher.launch(get_image);
                }
            }

            @Override
            public void permissionDenied() {

            }
        });
    }

    /**
     * 相册，获取照片
     */
    private void galleryPhoto(){
        PermissionsUtil.get().checkSpecialPermissions(this, new OnPermissionListener() {
            @Override
            public void noPermission() {

            }

            @Override
            public void requestData() {
                // The picked item comes back as a content Uri in the result data, which the
                // launcher callback turns into a file path.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    permissionSettingLauncher.launch(intent);
                } else if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    permissionSettingLauncher.launch(intent);
                }
            }

            @Override
            public void permissionDenied() {

            }
        });
    }

    /**
     * 删除图片
     * @param position
     */
    private void deleteImage(int position){
        if (imageList != null){
            // The position comes from the adapter and indexes imageList directly. Removing the
            // entry also deletes its compressed file from disk.
            SpecialWorkingImage workingImage = imageList.get(position);
            imageList.remove(workingImage);
            FileUtil.get().deleteFile(workingImage.getFilePath());
            updateImageCount();
        }
        // The refresh is posted to the RecyclerView's queue so it runs after the current click
        // handling completes.
        viewBinding.recyclerImg.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 显示大图
     * @param filePath
     * @param fileId
     * @param fileType
     */
    private void showImageDialog(String filePath, int fileId, String fileType){
        ShowBigImageDialog imageDialog = new ShowBigImageDialog();

        Bundle bundle = new Bundle();
        // Path, id and type travel to the preview dialog as fragment arguments under these keys.
        bundle.putString("ImageUrl", filePath);
        bundle.putInt("ImageId", fileId);
        bundle.putString("ImageType", fileType);
        imageDialog.setArguments(bundle);

        imageDialog.show(getSupportFragmentManager(), "Image");
    }

    /**
     * 点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (AppUtil.isFastDoubleClick()){
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_back){
            finish();
        }else if (id == R.id.btn_submit){
            checkData();
        }
    }

    private void checkData(){
        //问题反馈
        String question = viewBinding.etQuestion.getText().toString();
        //联系电话
        String phone = viewBinding.etPhone.getText().toString();
        // The question is required. A phone number is optional, but if given it must start with
        // "1" and be exactly 11 characters: "12345678901" passes, while "1234567890" fails on
        // length.
        if (TextUtils.isEmpty(question)){
            Toast.show(this, R.string.hint_question);
            return;
        } else if (!TextUtils.isEmpty(phone) && (!phone.startsWith("1") || phone.length() != 11)) {
            Toast.show(this, "请输入正确的联系电话");
            return;
        }

        //获取图片列表
        List<FeedbackFile> fileList = getImageList();
        // Sends the question, phone and Base64 images together; the reply arrives in onSuccess
        // under REQUEST_FEEDBACK_CODE.
        ApiUtil.get().requestFeedback(question, phone, fileList, this, this, true);
    }

    /**
     * 获取图片列表
     * @return
     */
    private List<FeedbackFile> getImageList() {
        // Without images an empty list is sent. Each FeedbackFile carries only the Base64 data,
        // not the path or type.
        List<FeedbackFile> list = new ArrayList<>();
        if (imageList != null && !imageList.isEmpty()) {
            Stream<SpecialWorkingImage> stream = imageList.stream();
            list = stream.map(file -> {
                FeedbackFile feedbackFile = new FeedbackFile();
                feedbackFile.setFile_data(file.getFileData());
                return feedbackFile;
            }).collect(Collectors.toList());
        }
        return list;
    }

    /**
     * 回调数据
     * @param requestCode
     * @param commonResp
     */
    @Override
    public void onSuccess(int requestCode, CommonResp commonResp) {
        // Replies that arrive after the activity has started finishing are dropped.
        if (isFinishing()){
            return;
        }
        super.onSuccess(requestCode, commonResp);
        if (requestCode == RequestCode.REQUEST_FEEDBACK_CODE){
            handleFeedbackResponse(commonResp);
        }
    }

    private void handleFeedbackResponse(CommonResp commonResp){
        if (AppUtil.checkCode(commonResp)){
            // The success toast uses getErrorMsg with "提交成功" as its default text.
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "提交成功"));
            viewBinding.etQuestion.setText("");
            viewBinding.etPhone.setText("");

            // The list is cleared and the counter reset before the activity closes.
            imageList.clear();
            adapter.notifyDataSetChanged();
            updateImageCount();

            //返回上一页面
            finish();
        }else {
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "提交失败"));
        }
    }

    @Override
    protected ActivityFeebackBinding getViewBinding() {
        return ActivityFeebackBinding.inflate(getLayoutInflater());
    }

    /**
     * 处理图片
     */
    private void handleImage(){
        // Each processed image gets its own single-thread executor, so compression never blocks
        // the main thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // photoPath holds either the camera output file or the path resolved from the
                // gallery Uri.
                ImageUtil.get().compressFeedbackCompressor(FeebackActivity.this, new File(photoPath), new CompressImageListener() {
                    @Override
                    public void onSuccess(File file) {
                        //文件转图片
                        handleFileToBitmap(file);
                        // Only the camera original is deleted after compression. A gallery file
                        // belongs to the user's library and is left alone.
                        if ("Camera".equals(photoFlag)){
                            //删除压缩之前的原始照片
                            FileUtil.get().deleteFile(photoPath);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });
    }

    /**
     * 文件转Bitmap
     * @param file
     */
    private void handleFileToBitmap(File file){
        // The compressed file is decoded and Base64-encoded for upload. Its path is kept so
        // deleteImage can remove the file later.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        SpecialWorkingImage workingImage = new SpecialWorkingImage();
        workingImage.setFilePath(file.getAbsolutePath());
        workingImage.setFileType("jpeg");
        workingImage.setFileData(ImageUtil.get().getBase64Image(bitmap));
        imageList.add(workingImage);
        // This runs from the compression callback started on the executor, so the count text and
        // adapter are updated through post on the view's thread.
        viewBinding.recyclerImg.post(new Runnable() {
            @Override
            public void run() {
                updateImageCount();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void updateImageCount(){
        // The counter text is rebuilt from the list size on every add, delete and clear.
        imageCount = imageList.size();
        String text = getString(R.string.question_img_count, imageCount);
        viewBinding.tvQuestionImgCount.setText(text);
    }

    /**
     * 拍照或相册回调
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        getIntent().setExtrasClassLoader(getClass().getClassLoader());
        // Cancelled results are ignored. The camera branch uses the photoPath set before launch,
        // while the gallery branch resolves the returned Uri to a file path first.
        if (result.getResultCode() == RESULT_OK) {
            if ("Camera".equals(photoFlag)){
                //是系统拍照
                handleImage();
            }else if ("Gallery".equals(photoFlag)) {
                Intent data = result.getData();
                if (null != data) {
                    photoPath = UriUtils.getFileAbsolutePath(FeebackActivity.this, data.getData());
                    handleImage();
                } else {
                    // A gallery result without data cannot be processed, so the user is asked to
                    // pick again.
                    Toast.show(FeebackActivity.this, "获取图片失败，请重新选择");
                }
            }
        }
    });
}
