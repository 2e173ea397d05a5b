/*
 * Shows a full-screen signature pad for one numbered maintenance signer, preloaded with an earlier
 * signature image when its path is passed in the arguments. Confirming a drawn signature saves it
 * as a JPEG, compresses it on a background thread, and posts a SpecialSignEvent through EventBus.
 * That event carries a TaskWorkingImage with the Base64 image data and the compressed file's path.
 * Closing the dialog, or confirming an empty pad, posts the same event with no image and the
 * current compressed path. compressPhotoPath is the shared state: it is read from the arguments,
 * cleared by the cancel button, and replaced after compression.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.telretec.javaelevatormaintenance.event.SpecialSignEvent;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.signature.views.SignaturePad;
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

public class SpecialSignDialog extends DialogFragment implements View.OnClickListener{
    private View view;
    private ImageView btnClose;
    private TextView tvTitle,btnConfirm;
    private SignaturePad signView;
    private QMUIRoundButton btnCancel;
    /**
     * Stays 0 unless the arguments carry SignIndex. It numbers the title, the file names and every
     * event.
     */
    private int signIndex;
    private String equipmentId;
    /**
     * Path of the compressed signature tied to this slot. It is null when none was passed or after
     * cancel deleted the file.
     */
    private String compressPhotoPath;
    /**
     * Uncompressed file written on confirm; it is deleted once compression succeeds.
     */
    private String photoPath;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        @SuppressLint("WrongConstant") WindowManager.LayoutParams params=
                getDialog().getWindow().getAttributes();
        // Fills the whole screen with no padding, unlike the search dialog.
        params.width= ViewGroup.LayoutParams.MATCH_PARENT;
        params.height= ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().getDecorView().setPadding(0,0,0,0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_sign, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initListener();
    }

    private void initListener(){
        btnClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    private void initView(View view){
        btnClose = view.findViewById(R.id.btn_close);
        tvTitle = view.findViewById(R.id.tv_sign_title);
        signView = view.findViewById(R.id.sign_view);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnConfirm = view.findViewById(R.id.btn_confirm);
    }

    private void initData(){
        getBundle();
        // The title comes from a string resource that takes the signer number as text.
        tvTitle.setText(getString(R.string.signed_title,String.valueOf(signIndex)));

        // An earlier signature is redrawn on the pad when its file still decodes. A missing or
        // unreadable file leaves the pad blank.
        if (!TextUtils.isEmpty(compressPhotoPath)){
            Bitmap bitmap = BitmapFactory.decodeFile(compressPhotoPath);
            if (bitmap!=null){
                signView.setSignatureBitmap(bitmap);
            }
        }
    }

    private void getBundle(){
        Bundle bundle = getArguments();
        // Each key is read only when present, so an absent key leaves its field at the default of
        // 0 or null.
        if (bundle!=null && bundle.containsKey("SignIndex")){
            signIndex = bundle.getInt("SignIndex");
        }
        if (bundle!=null && bundle.containsKey("EquipmentId")){
            equipmentId = bundle.getString("EquipmentId");
        }

        if (bundle!=null && bundle.containsKey("SignInfo")){
            compressPhotoPath = bundle.getString("SignInfo");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            // Closing reports no new image but passes the current path along, which is null if
            // cancel removed it.
            EventBus.getDefault().post(new SpecialSignEvent(signIndex,null,compressPhotoPath));
            dismissAllowingStateLoss();
        } else if (id == R.id.btn_confirm) {
            checkSign();
        } else if (id == R.id.btn_cancel) {
            // Cancel wipes the pad and also deletes the earlier compressed file from storage. The
            // dialog stays open.
            signView.clear();
            if (!TextUtils.isEmpty(compressPhotoPath)){
                FileUtil.get().deleteFile(compressPhotoPath);
                compressPhotoPath = null;
            }
        }
    }

    private void checkSign(){
        if (!signView.isEmpty()){
            // For example, equipmentId E1 and signIndex 2 give E1_维保人员2_ followed by a 14-digit
            // timestamp and .jpeg, inside the special photo directory.
            photoPath = FileUtil.get().getSpecialPhotoPath() + "/" + equipmentId + "_维保人员" + signIndex + "_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".jpeg";
            LogUtil.e("Data","====================photoPath="+photoPath);
            Bitmap bitmap = signView.getSignatureBitmap();
            // The file must be written before handleImage runs, because compression reads it back
            // from photoPath.
            ImageUtil.get().saveBitmapFile(bitmap,photoPath);

            handleImage();
        }else {
            LogUtil.e("Data","====================compressPhotoPath="+compressPhotoPath);
            // An empty pad keeps whatever was there before: no new image, and the existing path or
            // null.
            EventBus.getDefault().post(new SpecialSignEvent(signIndex,null,compressPhotoPath));
            dismissAllowingStateLoss();
        }

    }

    private void handleImage(){
        // Compression runs on a new single-thread executor rather than the calling thread. The
        // dialog stays open until the success callback dismisses it.
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                ImageUtil.get().compressSpecialByCompressor(getActivity(), new File(photoPath), new CompressImageListener() {
                    @Override
                    public void onSuccess(File compressedImage) {
                        // The event is posted first; only then is the raw file deleted and the
                        // dialog dismissed.
                        handleFileToBitmap(compressedImage);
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

    private void handleFileToBitmap(File compressedImage){
        LogUtil.e("Data","===========handleFileToBitmap=========photoPath="+photoPath);
        // compressPhotoPath is replaced with the new file so that the event reports it.
        compressPhotoPath = compressedImage.getAbsolutePath();
        LogUtil.e("Data","===========handleFileToBitmap=========compressPhotoPath="+compressPhotoPath);
        Bitmap bitmap = BitmapFactory.decodeFile(compressedImage.getAbsolutePath());

        TaskWorkingImage workingImage = new TaskWorkingImage();
        workingImage.setRemarks("维保人员"+signIndex);
        workingImage.setFileName("维保人员"+signIndex);
        workingImage.setFilePath(compressedImage.getAbsolutePath());
        workingImage.setFileType("jpeg");
        // The decoded bitmap is encoded to Base64 and stored with the file path, so the receiver
        // gets both the image data and its location.
        workingImage.setFileData(ImageUtil.get().getBase64Image(bitmap));

        EventBus.getDefault().post(new SpecialSignEvent(signIndex,workingImage,compressPhotoPath));
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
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

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
