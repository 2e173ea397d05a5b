/*
 * Shows a full-screen dialog for editing one maintenance work item's remark text and its two photo
 * sets, tagged "维保前" and "维保后". It loads the item and its task from the database using ids passed
 * in the arguments. It splits the stored images into two grids, and each grid adds photos through
 * the camera. A captured photo is watermarked, compressed and appended to its grid on a background
 * thread. Confirm replaces the item's stored images with both lists, saves the remark and posts an
 * EventBus event. Cancel or close just dismisses, so edits live only in memory until confirmed.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.GridSpaceItemDecoration;
import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.TaskWorkItemImageAdapter;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImage;
import com.telretec.javaelevatormaintenance.db.util.GreenDaoManager;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemImageHelper;
import com.telretec.javaelevatormaintenance.event.TaskWorkingItemEvent;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.listener.OnAddPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
import com.telretec.javaelevatormaintenance.utils.WaterMaskUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles its own clicks through onClick for the close, cancel and confirm buttons.
 */
public class TaskRemarkDialog extends DialogFragment implements View.OnClickListener {
    private View view;
    private ConstraintLayout layoutRoot;
    private ImageView btnClose;
    private TextView tvItemNamePop;
    private TextView tvItemRequestPop;
    private EditText etRemark;
    private ImageView ivLogo;
    private RecyclerView recyclerBeforeImage;
    private RecyclerView recyclerAfterImage;
    private TextView btnCancel;
    private TextView btnConfirm;
    private TaskWorkItemImageAdapter beforeAdapter;
    private TaskWorkItemImageAdapter afterAdapter;

    /**
     * Loaded in getBundle from the "WorkingInfo" id; its equipment id, cycle, person and
     * coordinates feed the photo file name and watermark.
     */
    private TaskWorkingInfo workingInfo;
    private TaskWorkingItem workingItem;
    private int itemIndex;
    /**
     * Path of the pending camera capture and the tag of the grid that requested it; both are
     * overwritten by each new add-photo tap.
     */
    private String photoPath;
    private String photoType;
    /**
     * These exact list instances are handed to the adapters, so adding or removing here followed
     * by a notify is what updates each grid.
     */
    private List<TaskWorkingItemImage> beforeImageList = new ArrayList<>();
    private List<TaskWorkingItemImage> afterImageList = new ArrayList<>();

    /**
     * Runs after the dialog exists, so the window can be stretched to fill the screen with a
     * transparent background and no decor padding.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is added to the window,
        // which is why it precedes inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        LogUtil.e("Data", "===========onCreateView==============");
        return inflater.inflate(R.layout.dialog_task_remark, container, false);
    }

    /**
     * Sets a full-screen, title-less theme; it must happen in onCreate, before the dialog is
     * built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    /**
     * The order matters: initListener needs the adapters that initData creates through
     * initListView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.e("Data", "===========onViewCreated==============");
        initView(view);
        initData();
        initListener();
    }

    private void initListener() {
        btnClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // Both grids open the same big-image dialog; only the tag each add-photo listener sets
        // differs.
        beforeAdapter.setOnShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String imgUrl, int position, String type) {
                showImageDialog(imgUrl, position, type);
            }
        });

        beforeAdapter.setOnAddPhotoListener(new OnAddPhotoListener() {
            @Override
            public void addPhoto(int position) {
                photoType = "维保前";
                startCamera();
            }

            @Override
            public void deletePhoto(int position) {
                // Removes the image from memory only; the database is not touched until confirm
                // rewrites the whole set.
                beforeImageList.remove(position);
                beforeAdapter.notifyDataSetChanged();
            }
        });

        afterAdapter.setOnShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String imgUrl, int position, String type) {
                showImageDialog(imgUrl, position, type);
            }
        });

        afterAdapter.setOnAddPhotoListener(new OnAddPhotoListener() {
            @Override
            public void addPhoto(int position) {
                photoType = "维保后";
                startCamera();
            }

            @Override
            public void deletePhoto(int position) {
                afterImageList.remove(position);
                afterAdapter.notifyDataSetChanged();
            }
        });

        // Hides the logo while the remark has text and shows it when the field is empty.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivLogo.setVisibility(View.GONE);
                } else {
                    ivLogo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows the enlarged image through the parent fragment manager, passing the URL, its position
     * and its tag.
     */
    private void showImageDialog(String imgUrl, int position, String type) {
        ShowBigImageDialog showBigImageDialog = new ShowBigImageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ImageUrl", imgUrl);
        bundle.putInt("ImageId", position);
        bundle.putString("ImageType", type);
        showBigImageDialog.setArguments(bundle);
        showBigImageDialog.show(getParentFragmentManager(), "Image");
    }

    private void initView(View view) {
        layoutRoot = view.findViewById(R.id.layout_content);
        btnClose = view.findViewById(R.id.btn_close);
        tvItemNamePop = view.findViewById(R.id.tv_item_name_pop);
        tvItemRequestPop = view.findViewById(R.id.tv_item_request_pop);
        etRemark = view.findViewById(R.id.et_remark);
        recyclerBeforeImage = view.findViewById(R.id.recycler_before_image);
        recyclerAfterImage = view.findViewById(R.id.recycler_after_image);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        ivLogo = view.findViewById(R.id.iv_logo);
    }

    /**
     * initListView must run before updateUI, because handleImageList calls notifyDataSetChanged on
     * both adapters.
     */
    private void initData() {
        initListView();
        getBundle();
        updateUI();
    }

    private void initListView() {
        // Three-column grid with 16 dp spacing; the after grid below repeats the same setup with
        // its own instances.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getActivity(), 3);
        recyclerBeforeImage.setLayoutManager(layoutManager);
        GridSpaceItemDecoration spaceItemDecoration = new GridSpaceItemDecoration(QMUIDisplayHelper.dp2px(getActivity(), 16), false);
        recyclerBeforeImage.addItemDecoration(spaceItemDecoration);
        beforeAdapter = new TaskWorkItemImageAdapter(getActivity());
        recyclerBeforeImage.setAdapter(beforeAdapter);
        beforeAdapter.setDataList(beforeImageList);
        beforeAdapter.notifyDataSetChanged();

        WrapContentGridLayoutManager afterLayoutManager = new WrapContentGridLayoutManager(getActivity(), 3);
        recyclerAfterImage.setLayoutManager(afterLayoutManager);
        GridSpaceItemDecoration afterSpaceItemDecoration = new GridSpaceItemDecoration(QMUIDisplayHelper.dp2px(getActivity(), 16), false);
        recyclerAfterImage.addItemDecoration(afterSpaceItemDecoration);
        afterAdapter = new TaskWorkItemImageAdapter(getActivity());
        recyclerAfterImage.setAdapter(afterAdapter);
        afterAdapter.setDataList(afterImageList);
        afterAdapter.notifyDataSetChanged();
    }

    /**
     * Each key is optional; a missing key leaves its field at the default, null for the entities
     * and 0 for the index.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The class loader is set so values in the bundle can be unparcelled with this app's
            // classes.
            bundle.setClassLoader(getClass().getClassLoader());
        }
        if (bundle != null && bundle.containsKey("WorkingInfo")) {
            Long infoId = bundle.getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(getActivity()).getTaskWorkingInfoById(infoId);
        }

        if (bundle != null && bundle.containsKey("WorkingItemIndex")) {
            itemIndex = bundle.getInt("WorkingItemIndex");
        }
        if (bundle != null && bundle.containsKey("WorkingItemInfo")) {
            Long itemId = bundle.getLong("WorkingItemInfo");
            workingItem = TaskWorkingItemHelper.getInstance(getActivity()).getTaskWorkingItemById(itemId);
        }
    }

    private void updateUI() {
        if (workingItem != null) {
            tvItemNamePop.setText(workingItem.getItemName());
            tvItemRequestPop.setText(workingItem.getItemRequest());
            etRemark.setText(workingItem.getRemarks());
            // Attaches a DAO session so that the GreenDAO relation getter on the next line can
            // load the item's images from the database.
            workingItem.__setDaoSession(GreenDaoManager.getInstance(getActivity()).getSession());
            handleImageList(workingItem.getMaintainItemFiles());
            // Same rule as the text watcher, applied to the stored remark: a null or empty remark
            // shows the logo.
            if (!TextUtils.isEmpty(workingItem.getRemarks())) {
                ivLogo.setVisibility(View.GONE);
            } else {
                ivLogo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sorts stored images by their fileName tag; an image with neither tag goes into neither grid.
     * A null list leaves both grids empty.
     */
    private void handleImageList(List<TaskWorkingItemImage> imageList) {
        if (imageList != null) {
            for (TaskWorkingItemImage item : imageList) {
                if ("维保前".equals(item.getFileName())) {
                    beforeImageList.add(item);
                } else if ("维保后".equals(item.getFileName())) {
                    afterImageList.add(item);
                }
            }
            beforeAdapter.notifyDataSetChanged();
            afterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs workingInfo to be loaded, because the file name is built from its fields. The camera
     * starts only when the permission callback fires requestData.
     */
    private void startCamera() {
        PermissionsUtil.get().checkScanPermissions(getActivity(), new OnPermissionListener() {
            @Override
            public void requestData() {
                // The name has the form photoDir/equipmentId_maintainCycle_timestamp.jpeg, with
                // the timestamp to the second. For example, equipment 12 and cycle 3 give
                // 12_3_<yyyyMMddHHmmss>.jpeg.
                photoPath = FileUtil.get().getPhotoPath()
                        + "/" + workingInfo.getEquipmentId()
                        + "_" + workingInfo.getMaintainCycle()
                        + "_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
                File tempFile = new File(photoPath);
                // The authority must match a FileProvider declared for this package, or
                // getUriForFile throws.
                String AUTHORITY = requireActivity().getPackageName() + ".fileProvider";
                Uri uri = FileProvider.getUriForFile(getActivity(), AUTHORITY, tempFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Grants the camera app access to the content URI it is told to write the picture
                // into.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // On newer Android versions resolveActivity can return null because of package
                // visibility, so a device that reports any camera still gets the intent launched.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    permissionSettingLauncher.launch(intent);
                } else if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    permissionSettingLauncher.launch(intent);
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
     * 调用相机后
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Restores the class loader on the arguments bundle before the result is handled.
        getArguments().setClassLoader(getClass().getClassLoader());
        // A cancelled capture does nothing, and the path it would have used is replaced on the
        // next tap.
        if (result.getResultCode() == Activity.RESULT_OK) {
            handleImage();
        }
    });

    /**
     * Copies the path and tag into locals first, so a later add-photo tap that overwrites the
     * fields cannot change the photo already being processed.
     */
    private void handleImage() {
        final String path = photoPath;
        final String type = photoType;
        // Decoding, watermarking, compressing and base64 encoding run off the main thread; each
        // call makes a new single-thread executor.
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                // The watermark is written into the file at path before compression, so the
                // compressed copy carries it.
                addTextToBitmap(path);

                ImageUtil.get().compressByCompressor(getActivity(), new File(path), new CompressImageListener() {
                    @Override
                    public void onSuccess(File file) {
                        handleFileToBitmap(file, type);
                        // Deletes the full-size capture only after the compressed file has been
                        // added; on a compression error neither step runs and the capture stays on
                        // disk.
                        FileUtil.get().deleteFile(path);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });

    }

    /**
     * 给图片添加水印
     */
    private void addTextToBitmap(String path) {
        // A zero latitude or longitude is taken to mean the cached task lacks a location, so the
        // task is reloaded by id to pick up coordinates stored since.
        if (workingInfo.getLatitude() == 0 || workingInfo.getLongitude() == 0) {
            workingInfo = TaskWorkingHelper.getInstance(getActivity()).getTaskWorkingInfoById(workingInfo.get_id());
        }
        Bitmap resource = ImageUtil.get().amendRotatePhoto(path);
        //添加水印
        Bitmap watermarkBitmap = WaterMaskUtil.addWatermarkToBottom(getActivity(), workingInfo.getMainPerson1(), workingInfo.getLatitude(), workingInfo.getLongitude(), resource, 3);
        // The watermarked bitmap overwrites the file at path, so the compressor reads the
        // watermarked image.
        ImageUtil.get().saveBitmapFile(watermarkBitmap, path);
    }

    /**
     * Builds an unsaved image row from the compressed file. The tag goes into both remarks and
     * fileName, which handleImageList later reads to pick the grid.
     */
    private void handleFileToBitmap(File file, String type) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

        TaskWorkingItemImage image = new TaskWorkingItemImage();
        image.setRemarks(type);
        image.setFileName(type);
        image.setFilePath(file.getAbsolutePath());
        image.setItemId(workingItem.get_id());
        image.setItemDeviceId(workingItem.getDeviceId());
        image.setFileType("jpeg");
        image.setFileData(ImageUtil.get().getBase64Image(bitmap));


        // Any tag other than the before tag lands in the after list.
        if ("维保前".equals(type)) {
            beforeImageList.add(image);
            // Runs on the background thread, so the adapter refresh is posted to the
            // RecyclerView's UI thread. The list itself is changed here, before the post.
            recyclerBeforeImage.post(new Runnable() {
                @Override
                public void run() {
                    beforeAdapter.notifyDataSetChanged();
                }
            });

        } else {
            afterImageList.add(image);
            recyclerAfterImage.post(new Runnable() {
                @Override
                public void run() {
                    afterAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Close and cancel leave the database untouched; only confirm saves.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel || id == R.id.btn_close) {
            dismissAllowingStateLoss();
        } else if (id == R.id.btn_confirm) {
            // Each tag is saved by deleting every stored image with that tag for this device and
            // item, then inserting the current list. Photos removed in the grid therefore
            // disappear, and kept ones are written again.
            TaskWorkingItemImageHelper.getInstance(getActivity())
                    .deleteTaskWorkingItemByItemIdAndFileName(workingItem.getDeviceId(),
                            workingItem.get_id(), "维保前");
            TaskWorkingItemImageHelper.getInstance(getActivity()).addTaskWorkingItemList(beforeImageList);
            TaskWorkingItemImageHelper.getInstance(getActivity())
                    .deleteTaskWorkingItemByItemIdAndFileName(workingItem.getDeviceId(),
                            workingItem.get_id(), "维保后");
            TaskWorkingItemImageHelper.getInstance(getActivity()).addTaskWorkingItemList(afterImageList);

            String remark = etRemark.getText().toString();
            workingItem.setRemarks(remark);
            // Clears GreenDAO's cached image list on the entity so that the next
            // getMaintainItemFiles call reloads the rows just written.
            workingItem.resetMaintainItemFiles();
            TaskWorkingItemHelper.getInstance(getActivity()).updateTaskWorkingItem(workingItem);
            // Listeners receive the updated item after it has been saved.
            EventBus.getDefault().post(new TaskWorkingItemEvent(workingItem));
            dismissAllowingStateLoss();
        }
    }

    /**
     * 通过反射设置 DialogFragment 的显示状态，再以允许状态丢失的方式提交事务
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Sets DialogFragment's private shown flags by reflection, which the normal show path
        // would set. If a field is missing, the exception is only printed and the transaction
        // still runs.
        try {
            Field mDismissedField = getClass().getSuperclass().getDeclaredField("mDismissed");
            Field mShownByMeField = getClass().getSuperclass().getDeclaredField("mShownByMe");

            mDismissedField.setAccessible(true);
            mShownByMeField.setAccessible(true);

            mDismissedField.setBoolean(this, false);
            mShownByMeField.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Adds the dialog with a commit that is allowed after the host has saved its state, so
        // show does not throw in that window.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
