/*
 * Shows a full-screen signature pad for one signer slot of a maintenance work record, and preloads
 * any signature already stored for that slot. Arguments read in getBundle pick the slot, the work
 * record and the signer's name. The stored image is found by the work record id and a file name
 * made of a fixed prefix plus the slot number. Confirming writes the pad to a JPEG, compresses it
 * on a background thread, stores the compressed path and its Base64 data as the slot's image
 * record, deletes the uncompressed file, posts a SignEvent and dismisses. Closing, or confirming
 * an empty pad, only posts the SignEvent and dismisses, while cancel wipes the pad and the stored
 * record.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.event.SignEvent;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.listener.OnChangeSignListener;
import com.telretec.javaelevatormaintenance.signature.views.SignaturePad;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class SignDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Used only by the change-sign button, after the dialog has been dismissed.
     */
    private OnChangeSignListener listener;
    private View view;
    private ImageView btnClose;
    private TextView tvTitle;
    private SignaturePad signView;
    private TextView btnConfirm;
    private QMUIRoundButton btnChangeSign;
    private QMUIRoundButton btnCancel;

    /**
     * Signer slot from the "SignIndex" argument; it appears in the title, in the stored file name
     * and in every SignEvent this dialog posts.
     */
    private int signIndex;

    private Long workingInfoId;
    /**
     * Path of the uncompressed JPEG, set in checkSign and read later by the background task in
     * handleImage, which deletes that file after compression succeeds.
     */
    private String photoPath;
    /**
     * Loaded by the id in the "WorkInfo" argument; initData, cancel and confirm all dereference
     * it, so that argument must be supplied.
     */
    private TaskWorkingInfo workingInfo;

    /**
     * Saved as the remarks of the new image record.
     */
    private String personName;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the dialog window over the whole screen, with a transparent background and no
        // decor padding, so the inflated layout alone defines what is visible.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the window receives content, which is why this
        // happens before inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_sign, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because getBundle, called from initData, sets the visibility of
        // btnChangeSign.
        initView(view);
        initData();
        initListener();
    }

    private void initListener(){
        btnClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnChangeSign.setOnClickListener(this);
    }

    public void setListener(OnChangeSignListener listener) {
        this.listener = listener;
    }

    private void initView(@NonNull View view){
        btnClose = view.findViewById(R.id.btn_close);
        tvTitle = view.findViewById(R.id.tv_sign_title);

        signView = view.findViewById(R.id.sign_view);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnChangeSign = view.findViewById(R.id.btn_change_sign);
    }

    private void initData(){
        getBundle();

        tvTitle.setText(getString(R.string.signed_title, String.valueOf(signIndex)));

        // Looks up the slot's stored record so a signature saved earlier reappears on the pad when
        // the dialog opens again.
        TaskWorkingImage taskWorkingImage = TaskWorkingImageHelper.getInstance(getActivity())
                .getTaskWorkingImage2(workingInfo.get_id(), "维保人员"+signIndex);
        if(taskWorkingImage!=null && !TextUtils.isEmpty(taskWorkingImage.getFilePath())){

            // Fall back to the stored Base64 data when the file can't be decoded
            Bitmap bitmap = BitmapFactory.decodeFile(taskWorkingImage.getFilePath());
            if(bitmap == null){
                bitmap = ImageUtil.get().getBitmapByBase64(taskWorkingImage.getFileData());
            }
            if(bitmap!=null) {
                signView.setSignatureBitmap(bitmap);
            }
        }
    }

    private void getBundle(){
        Bundle bundle = getArguments();
        // Missing keys leave the defaults in place: signIndex 0, workingInfo null, personName
        // null.
        if(bundle!=null && bundle.containsKey("SignIndex")) {
            signIndex = bundle.getInt("SignIndex");
            // Only slot 2 offers switching to another signer; every other value hides the button.
            if(signIndex == 2){
                btnChangeSign.setVisibility(View.VISIBLE);
            }else {
                btnChangeSign.setVisibility(View.GONE);
            }
        }
        if(bundle!=null && bundle.containsKey("WorkInfo")) {
            workingInfoId = bundle.getLong("WorkInfo");

            workingInfo = TaskWorkingHelper.getInstance(getActivity()).getTaskWorkingInfoById(workingInfoId);
        }

        if(bundle!=null && bundle.containsKey("PersonName")) {
            personName = bundle.getString("PersonName");
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so a double tap cannot save or delete twice.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        if(viewId == R.id.btn_close){
            // Closing posts the same SignEvent as a save, but nothing is written or deleted.
            EventBus.getDefault().post(new SignEvent(signIndex));
            dismissAllowingStateLoss();
        }else if(viewId == R.id.btn_confirm){
            checkSign();
        }else if(viewId == R.id.btn_cancel){
            // Cancel clears the pad and removes both the stored file and its database record,
            // leaving the slot unsigned while the dialog stays open.
            signView.clear();

            TaskWorkingImage taskWorkingImage = TaskWorkingImageHelper.getInstance(getActivity())
                    .getTaskWorkingImage2(workingInfo.get_id(), "维保人员"+signIndex);
            if(taskWorkingImage != null) {
                FileUtil.get().deleteFile(taskWorkingImage.getFilePath());
                TaskWorkingImageHelper.getInstance(getActivity()).deleteTaskWorkingImageById(taskWorkingImage.get_id());
            }
        }else if(viewId == R.id.btn_change_sign){
            // Dismisses first and then tells the listener; whatever is on the pad is not saved.
            dismissAllowingStateLoss();
            if(listener!=null) {
                listener.onChangeSign();
            }
        }
    }

    private void checkSign(){
        // An empty pad is treated like closing.
        if(signView.isEmpty()){
            EventBus.getDefault().post(new SignEvent(signIndex));
            dismissAllowingStateLoss();
        }else {
            TaskWorkingImage taskWorkingImage = TaskWorkingImageHelper.getInstance(getActivity())
                    .getTaskWorkingImage2(workingInfo.get_id(), "维保人员"+signIndex);

            // With an existing record its file name is reused: the substring starts at the last
            // '/', so a stored path ending in "/a_1.jpeg" becomes getPhotoPath() + "/a_1.jpeg".
            // Otherwise the new name joins the equipment id, maintenance cycle, prefix with slot
            // number and a yyyyMMddHHmmss timestamp.
            if(taskWorkingImage!=null){
                photoPath = FileUtil.get().getPhotoPath() + taskWorkingImage.getFilePath().substring(taskWorkingImage.getFilePath().lastIndexOf("/"));
            }else {
                photoPath = FileUtil.get().getPhotoPath() + "/" + workingInfo.getEquipmentId() + "_" + workingInfo.getMaintainCycle() + "_维保人员"+signIndex+"_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
            }

            // The bitmap is written synchronously on the click thread; only the compression runs
            // in the background.
            Bitmap bitmap = signView.getSignatureBitmap();
            ImageUtil.get().saveBitmapFile(bitmap, photoPath);
            LogUtil.e("Sign", "=================" + photoPath);

            handleImage();
        }
    }

    private void handleImage(){
        // A new single-thread executor per confirm keeps compression off the UI thread; its
        // callbacks read photoPath, workingInfo and signIndex as they are when they run.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                File imgFile = new File(photoPath);
                ImageUtil.get().compressByCompressor(getActivity(), imgFile, new CompressImageListener() {
                    @Override
                    public void onSuccess(File file) {
                        LogUtil.e("Sign", "==========compressByCompressor==photoPath=====" + photoPath);
                        LogUtil.e("Sign", "==========compressByCompressor==file=====" + file.getAbsolutePath());

                        // The compressed file is recorded first; only then is the uncompressed
                        // source at photoPath deleted and the dialog dismissed.
                        handleFileToBitmap(file);

                        FileUtil.get().deleteFile(photoPath);

                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });
    }

    private void handleFileToBitmap(File file){
        // Decodes the compressed file so its Base64 form is kept in the record next to the path,
        // which initData falls back to when the file cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        TaskWorkingImage taskWorkingImage = new TaskWorkingImage();
        taskWorkingImage.setRemarks(personName);
        taskWorkingImage.setFileName("维保人员"+signIndex);
        taskWorkingImage.setFilePath(file.getAbsolutePath());
        taskWorkingImage.setDeviceId(workingInfo.get_id());
        taskWorkingImage.setFileType("jpeg");

        taskWorkingImage.setFileData(ImageUtil.get().getBase64Image(bitmap));

        // Replace any earlier signature record for this person
        TaskWorkingImage image = TaskWorkingImageHelper.getInstance(getActivity())
                .getTaskWorkingImage2(workingInfo.get_id(), "维保人员"+signIndex);
        if(image!=null){
            TaskWorkingImageHelper.getInstance(getActivity())
                    .deleteTaskWorkingImageById(image.get_id());
        }
        // Added after the old record is deleted, so one record per work record and slot remains.
        TaskWorkingImageHelper.getInstance(getActivity()).addOrUpdateTaskWorkingImage(taskWorkingImage);

        // Posted only once the record is saved, so receivers that read the database see the new
        // signature.
        EventBus.getDefault().post(new SignEvent(signIndex));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // getSuperclass() resolves to DialogFragment, whose private flags show() would
            // normally set; setting them by reflection keeps dismissal bookkeeping in step with a
            // regular show. If a field is missing, the exception is only printed and the dialog is
            // still added.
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
        // commitAllowingStateLoss does not throw when the host's state has already been saved,
        // unlike commit.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
