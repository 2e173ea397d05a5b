/*
 * Displays one image full screen in a centred, zoomable PhotoView and closes when the image is
 * tapped. The arguments bundle picks the source: "ImageType" selects how "ImageUrl" is loaded (as
 * a web address, a file path or Base64 text), or it shows "ImageId" as a drawable resource. show
 * commits without the state-loss check.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.telretec.javaelevatormaintenance.R;

import java.io.File;
import java.lang.reflect.Field;

/**
 * dialog 查看大图
 */
public class ShowBigImageDialog extends DialogFragment {
    private View view;
    private PhotoView ivPic;

    /**
     * Filled only from arguments; absent keys leave these null or 0.
     */
    private String imageUrl;
    private int imageId;
    private String imageType;


    //弹窗布局显示设置
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;//居中显示
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Clears the window decoration's default padding so the image reaches the screen edges.
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A title-less window must be requested before DialogFragment sets the dialog's content.
        getDialog().getWindow().requestFeature(DialogFragment.STYLE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_show_big_image, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initListener();
    }

    private void initView(View view) {
        ivPic = view.findViewById(R.id.iv_pic);
    }

    private void initData() {
        getBundle();
        updateUI();
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        // Each key is read only if present, so one missing key does not reset the others.
        if(bundle != null && bundle.containsKey("ImageUrl")) {
            imageUrl = bundle.getString("ImageUrl");
        }
        if(bundle != null && bundle.containsKey("ImageId")) {
            imageId = bundle.getInt("ImageId");
        }
        if(bundle != null && bundle.containsKey("ImageType")) {
            imageType = bundle.getString("ImageType");
        }
    }

    private void updateUI() {
        // Memory and disk caches are both off, so a file or URL whose content changed under the
        // same name is always loaded fresh.
        if("URL".equals(imageType)) {
            Glide.with(getActivity())
                    .load(imageUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.icon_default)
                    .error(R.mipmap.icon_default)
                    .into(ivPic);
        }else if("File".equals(imageType)) {
            Glide.with(getActivity())
                    .load(new File(imageUrl))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.icon_default)
                    .error(R.mipmap.icon_default)
                    .into(ivPic);
        }else if("Base64".equals(imageType)) {
            // Glide treats a data URI as inline image bytes; imageUrl must be bare Base64 without
            // its own prefix.
            Glide.with(getActivity())
                    .load("data:image/jpg;base64,"+ imageUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.icon_default)
                    .error(R.mipmap.icon_default)
                    .into(ivPic);
        }else if("ResourcesId".equals(imageType)) {
            // An unmatched or missing type loads nothing, leaving the view empty.
            ivPic.setImageResource(imageId);
        }

    }

    private void initListener() {
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the image closes the dialog, allowing state loss.
                dismissAllowingStateLoss();
            }
        });
    }


    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // Sets the flags DialogFragment.show() would set, then commits allowing state loss so
            // showing does not throw after the activity's state is saved.
            Field dismissed = getClass().getSuperclass().getDeclaredField("mDismissed");
            Field shown = getClass().getSuperclass().getDeclaredField("mShownByMe");
            dismissed.setAccessible(true);
            shown.setAccessible(true);
            dismissed.setBoolean(this, false); //dialogFragment 当前没有被dismiss
            shown.setBoolean(this, true);//按照dialogFragment会按照默认的show方法执行
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this,tag);
        transaction.commitAllowingStateLoss();
    }


}
