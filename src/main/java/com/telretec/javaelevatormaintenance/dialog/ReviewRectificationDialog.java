/*
 * Shows a full-screen bottom dialog where the user adds photos to each part in a list and then
 * confirms. A tap on a part's add button records that part's position, checks permissions and
 * launches either Camera2Activity or the system camera with a file path built for that part. The
 * result callback sends the photo through rotation repair, compression and Base64 encoding on a
 * background thread, then attaches it to that part and refreshes its row. Complete is refused
 * until every part has at least one photo, and then the listener receives the list.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.UploadSectionAdapter;
import com.telretec.javaelevatormaintenance.data.PartUploadInfo;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.listener.OnAddPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.listener.OnRectificationListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.ui.Camera2Activity;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * 审核部件整改照
 */

public class ReviewRectificationDialog extends DialogFragment implements View.OnClickListener {
    private View view;
    private TextView tvTitle;
    private ImageView btnClose;
    private RecyclerView rvUploadSections;
    private QMUIRoundButton btnComplete;

    /**
     * The adapter is built from this list, and photos are added to its items in place, so the
     * listener on complete receives the same objects with their photos attached.
     */
    private List<PartUploadInfo> partList = new ArrayList<>();//部件集合

    private OnRectificationListener listener;
    private UploadSectionAdapter uploadAdapter;

    //Camera-Activity
    private int currentPartInfoPosition = -1;
    /**
     * Where the next photo is expected: built in startCamera and replaced by the "FilePath" extra
     * when the camera activity returns one. currentPartInfoPosition above stays -1 until the first
     * add tap.
     */
    private String photoPath;

    public void setOnRectificationListener(OnRectificationListener listener) {
        this.listener = listener;
    }

    /**
     * A null list becomes an empty one, so Complete then passes at once. The caller's list is kept
     * by reference, not copied. Call this before the view is created, because the adapter is built
     * from partList only in onViewCreated.
     */
    public void setPartList(List<PartUploadInfo> partList) {
        if (partList == null) {
            partList = new ArrayList<>();
        }
        this.partList = partList;
    }

    //弹窗布局显示设置
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full width and height, anchored to the bottom, with a transparent window background, so
        // only the inflated layout's own drawing is visible.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;//显示在底部
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Title removal has to be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().getWindow().requestFeature(DialogFragment.STYLE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_review_rectification, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // The views must be found first, because both the listeners and the adapter setup use
        // them.
        initView();
        initListener();
        initUploadSections();//初始化部件
    }

    private void initView() {
        tvTitle = view.findViewById(R.id.tvTitle);
        btnClose = view.findViewById(R.id.btnClose);
        rvUploadSections = view.findViewById(R.id.rvUploadSections);
        btnComplete = view.findViewById(R.id.btnComplete);

        tvTitle.setText(R.string.please_upload_processed_photo);
        rvUploadSections.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initListener() {
        btnClose.setOnClickListener(this);
        btnComplete.setOnClickListener(this);
    }

    private void initUploadSections() {
        uploadAdapter = new UploadSectionAdapter(partList);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        rvUploadSections.setLayoutManager(layoutManager);
        rvUploadSections.setAdapter(uploadAdapter);
        uploadAdapter.setOnUploadClickListener(new OnAddPhotoListener() {
            @Override
            public void addPhoto(int position) {
                // Stored in a field because the camera result arrives in a separate callback that
                // carries no position of its own.
                currentPartInfoPosition = position;
                startCamera(partList.get(position));
            }

            @Override
            public void deletePhoto(int position) {

            }
        });
        uploadAdapter.setShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String imageUrl, int id, String imageType) {
                ShowBigImageDialog bigImageDialog = new ShowBigImageDialog();
                Bundle bundle = new Bundle();
                // Always opened as a local file path; the id and image type passed by the adapter
                // are not forwarded.
                bundle.putString("ImageUrl", imageUrl);
                bundle.putString("ImageType", "File");
                bigImageDialog.setArguments(bundle);
                bigImageDialog.show(getParentFragmentManager(), "Image");
            }
        });
    }

    private void startCamera(PartUploadInfo item) {
        PermissionsUtil.get().checkScanPermissions(getActivity(), new OnPermissionListener() {
            @Override
            public void requestData() {
                // For a part named "Brake" this gives the photo directory plus "/_Brake__", a
                // 14-digit timestamp and ".jpeg". The timestamp has one-second resolution, so two
                // captures of one part within the same second share a name.
                photoPath = FileUtil.get().getPhotoPath() + "/_" + item.getPartName() + "__" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";

                // A stored preference flag, true when never set, picks the in-app Camera2Activity.
                // Otherwise the system camera app is asked to write to a FileProvider URI.
                if (PreferencesManager.getBoolean("customerCameraFlag_V_1_0", true)) {
                    //页面跳转表示
                    Intent intent = new Intent(getActivity(), Camera2Activity.class);
                    intent.putExtra("PhotoPath", photoPath);
                    // When resolveActivity finds no handler, the intent is still launched if the
                    // device reports any camera. Otherwise nothing happens and no message is
                    // shown.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        permissionSettingLauncher.launch(intent);
                    } else {
                        boolean systemFeature = getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
                        if (systemFeature) {
                            permissionSettingLauncher.launch(intent);
                        }
                    }
                } else {
                    File file = new File(photoPath);
                    // The authority must match a FileProvider declared for this package; otherwise
                    // getUriForFile throws.
                    String authority = requireActivity().getPackageName() + ".fileProvider";
                    Uri uri = FileProvider.getUriForFile(getActivity(), authority, file);

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra("android.intent.extra.FLASH_MODE", "on");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // With EXTRA_OUTPUT the camera app saves the full image to photoPath instead
                    // of returning a thumbnail.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        permissionSettingLauncher.launch(intent);
                    } else {
                        boolean result = getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
                        if (result) {
                            permissionSettingLauncher.launch(intent);
                        }
                    }
                }
            }

            @Override
            public void noPermission() {
            }

            @Override
            public void permissionDenied() {
            }
        });
    }

    /**
     * Camera2Activity回调
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                // Registered in a field initializer, so it exists before the fragment is created,
                // as the result API requires. Both camera branches in startCamera launch through
                // it.
                @Override
                public void onActivityResult(ActivityResult result) {
                    Bundle bundle = getArguments();
                    if (bundle != null) {
                        bundle.setClassLoader(getClass().getClassLoader());
                    }
                    // Only RESULT_OK proceeds; a cancelled capture leaves the part unchanged.
                    // Camera2Activity may report its saved path in "FilePath", while the system
                    // camera writes to the URI it was given, so photoPath then stays as built.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            if (result.getData().hasExtra("FilePath")) {
                                photoPath = result.getData().getStringExtra("FilePath");
                            }
                        }
                        handleImage();
                    }
                }
            });

    private void handleImage() {
        // Copied into finals so the background task keeps this capture's path and part even if
        // another capture changes the fields first.
        final String path = photoPath;
        final int position = currentPartInfoPosition;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Rotation is corrected on the original file first, so the compressed copy is made
                // from the upright image.
                addTextToBitmap(path);
                ImageUtil.get().compressByCompressor(getActivity(), new File(path), new CompressImageListener() {
                    @Override
                    public void onSuccess(File imageFile) {
                        // The compressed file is attached before the original is deleted, so the
                        // part keeps only the compressed path. On error both stay untouched and
                        // nothing is attached.
                        handleFileToBitmap(imageFile, position);
                        //删除原图，保留压缩后的照片即可
                        FileUtil.get().deleteFile(path);
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        });
    }

    private void addTextToBitmap(String path) {
        // Overwrites the file at path with the bitmap returned by amendRotatePhoto; no text is
        // drawn here.
        Bitmap resultBitmap = ImageUtil.get().amendRotatePhoto(path);
        ImageUtil.get().saveBitmapFile(resultBitmap, path);
    }

    private void handleFileToBitmap(File file, int position) {
        // Decodes the compressed file fully to produce its Base64 form. If decoding yields null,
        // the photo is dropped without notice.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) {
            // The photo goes to the part whose add button started this capture. A null list is
            // replaced and stored back, so the part always ends up with a non-null list.
            List<PartUploadInfo.PartFileInfo> fileInfoList = partList.get(position).getFileInfoList();
            if (fileInfoList == null) {
                fileInfoList = new ArrayList<>();
            }
            PartUploadInfo.PartFileInfo info = new PartUploadInfo.PartFileInfo();
            info.setFilePath(file.getAbsolutePath());
            info.setFile_data_list(ImageUtil.get().getBase64Image(bitmap));
            fileInfoList.add(info);
            partList.get(position).setFileInfoList(fileInfoList);
            // RecyclerView updates must run on the main thread, and this method is reached from
            // the background task.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadAdapter.notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnClose) {
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.btnComplete) {
            // Holds the name of the first part without photos, or "" when all parts have one.
            String position = checkUpload();
            if (!TextUtils.isEmpty(position)) {
                Toast.show(getActivity(), "请上传" + position);
                return;
            }
            if (listener != null) {
                // Sends the list that the photos were added to; closing with btnClose skips this
                // call.
                listener.onComplete(partList);
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * 是否上传了文件
     */
    private String checkUpload() {
        String partName = "";
        // A null or empty list counts as complete, so the dialog closes right away.
        if (partList == null || partList.isEmpty()) {
            return partName;
        }


        Predicate<PartUploadInfo> addCondition = (info) -> {
            if (info.getFileInfoList() == null || info.getFileInfoList().isEmpty()) {
                return true;
            }
            return false;
        };
        // Example: parts A with one photo, B and C with none give "B", so the toast asks only for
        // B.
        partName = partList.stream().filter(addCondition).map(PartUploadInfo::getPartName).findFirst().orElse("");
        return partName;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // DialogFragment.show() sets these two flags and then commits, and committing throws
            // once the activity's state is saved. The flags are set here by reflection, and the
            // transaction is committed allowing state loss.
            Field dismissed = getClass().getSuperclass().getDeclaredField("mDismissed");
            Field shown = getClass().getSuperclass().getDeclaredField("mShownByMe");
            dismissed.setAccessible(true);
            shown.setAccessible(true);
            dismissed.setBoolean(this, false);//dialogFragment 当前没有被dismiss
            shown.setBoolean(this, true);//按照dialogFragment会按照默认的show方法执行

        } catch (NoSuchFieldException e) {
            // If a field is missing, the flags are left as they were, and the dialog is still
            // added below.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

}
