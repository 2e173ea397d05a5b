/*
 * Shows a stored face photo next to an upload area and lets the host replace it with a newly taken
 * photo. The URL and work id travel in the fragment arguments through the chained setters, and
 * parseArgs reads them when the view is created; the listener is a plain field. Tapping the upload
 * area only calls the host's onTakePhoto, and the host reports the result back through
 * setReplacePhotoPath. Confirm passes workId and that path to onReplace and then closes, and it
 * does nothing until a path has been set.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.telretec.javaelevatormaintenance.R;

import java.lang.reflect.Field;

public class ReplaceFaceDialog extends DialogFragment implements View.OnClickListener {
    private static final String ARG_ORIGINAL_URL = "original_url";
    private static final String ARG_WORK_ID = "work_id";
    private static final int REQUEST_CODE_TAKE_PHOTO = 1001;

    private View view;
    private String originalUrl;
    private String workId;
    private String replacePhotoPath;
    private OnReplaceListener listener;

    // 控件
    private ImageView btnClose;
    private ImageView ivOriginalPhoto;
    private ImageView ivCamera;
    private TextView tvTakePhoto;
    private View clUploadArea;
    private TextView btnConfirm;

    /**
     * 替换回调接口
     */
    public interface OnReplaceListener {
        void onTakePhoto();
        void onReplace(String workId, String replacePath);
    }

    public ReplaceFaceDialog setOriginalUrl(String url) {
        // Reuses any existing arguments, so setOriginalUrl and setWorkId can be chained in either
        // order without one erasing the other.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putString(ARG_ORIGINAL_URL, url);
        setArguments(args);
        return this;
    }

    public ReplaceFaceDialog setWorkId(String workId) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putString(ARG_WORK_ID, workId);
        setArguments(args);
        return this;
    }

    public ReplaceFaceDialog setOnReplaceListener(OnReplaceListener listener) {
        // Held only in a field, not in the arguments, so it is not restored with them if the
        // fragment is recreated.
        this.listener = listener;
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fills the screen with a transparent background, so only the inflated layout is visible.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_replace_face, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        parseArgs();
        initView();
        initListener();
    }

    private void parseArgs() {
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys become "", while missing arguments leave both fields null. initView
            // checks for both before loading.
            originalUrl = args.getString(ARG_ORIGINAL_URL, "");
            workId = args.getString(ARG_WORK_ID, "");
        }
    }

    private void initView() {
        btnClose = view.findViewById(R.id.btnClose);
        ivOriginalPhoto = view.findViewById(R.id.ivOriginalPhoto);
        ivCamera = view.findViewById(R.id.ivCamera);
        tvTakePhoto = view.findViewById(R.id.tvTakePhoto);
        clUploadArea = view.findViewById(R.id.clUploadArea);
        btnConfirm = view.findViewById(R.id.btnConfirm);

        // 加载原始人脸照片
        if (originalUrl != null && !originalUrl.isEmpty()) {
            // The placeholder and the error image are both the camera icon, so a failed load looks
            // the same as an empty slot.
            Glide.with(this)
                    .load(originalUrl)
                    .placeholder(R.drawable.ic_camera)
                    .error(R.drawable.ic_camera)
                    .into(ivOriginalPhoto);
        }
    }

    private void initListener() {
        btnClose.setOnClickListener(this);
        clUploadArea.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnClose) {
            dismissAllowingStateLoss();
        } else if (id == R.id.clUploadArea) {
            // The dialog does not open the camera itself. The host does that in onTakePhoto and
            // later calls setReplacePhotoPath.
            onTakePhoto();
        } else if (id == R.id.btnConfirm) {
            onConfirmReplace();
        }
    }

    /**
     * 拍照
     */
    private void onTakePhoto() {
        if (listener != null) {
            listener.onTakePhoto();
        }
    }

    /**
     * Called by the host once a photo exists, and may come before the view is created. Only the
     * image load and label update are skipped when the views are not yet bound.
     */
    public void setReplacePhotoPath(String replacePhotoPath) {
        this.replacePhotoPath = replacePhotoPath;
        if (ivCamera != null) {
            // Removes the padding and crops to fill, so the taken photo covers the whole
            // ImageView.
            ivCamera.setPadding(0, 0, 0, 0);
            ivCamera.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this)
                    .load(replacePhotoPath)
                    .placeholder(R.drawable.ic_camera)
                    .error(R.drawable.ic_camera)
                    .into(ivCamera);
        }
        if (tvTakePhoto != null) {
            tvTakePhoto.setText(R.string.photo_ready);
            tvTakePhoto.setTextColor(getResources().getColor(R.color._1890ff));
        }
    }

    /**
     * 确认替换
     */
    private void onConfirmReplace() {
        // With a null or empty path, confirm is ignored and the dialog stays open.
        if (replacePhotoPath != null && !replacePhotoPath.isEmpty()) {
            if (listener != null) {
                // workId is "" if its argument was never set, and null if there were no arguments
                // at all.
                listener.onReplace(workId, replacePhotoPath);
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass. The new photo arrives through setReplacePhotoPath, not
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // getSuperclass() is DialogFragment here. Its private mDismissed and mShownByMe flags
            // are set directly. If either field is missing, the error is only printed and the
            // fragment is still added.
            Field dismissed = this.getClass().getSuperclass().getDeclaredField("mDismissed");
            Field shownByMe = this.getClass().getSuperclass().getDeclaredField("mShownByMe");
            dismissed.setAccessible(true);
            shownByMe.setAccessible(true);
            dismissed.setBoolean(this, false);
            shownByMe.setBoolean(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
