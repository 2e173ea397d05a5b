/*
 * Shows a full-screen dialog for one maintenance item: its name, request text and remark, plus a
 * three-column grid of attached photos split into a before section and an after section. The item
 * arrives as a Parcelable argument. onViewCreated binds the views, builds the adapter, reads the
 * argument and fills the grid, then wires the close button and image taps. Files are first grouped
 * by remark text in getDataMap, then flattened by getDataList into header, image and placeholder
 * rows for the adapter.
 */
package com.telretec.javaelevatormaintenance.dialog;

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
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.WorkDetailImageAdapter;
import com.telretec.javaelevatormaintenance.data.MaintainFileInfo;
import com.telretec.javaelevatormaintenance.data.MaintainItemInfo;
import com.telretec.javaelevatormaintenance.data.WorkImageInfo;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkDetailRemarkDialog extends DialogFragment {

    private ImageView btnClose;
    private TextView tvItemNamePop;
    private TextView tvItemRequestPop;
    private TextView tvRemark;
    private RecyclerView recyclerImage;
    private View view;

    /**
     * Set from the arguments in getBundle. It stays null when no item was passed, and then
     * updateUI leaves every view at its layout default.
     */
    private MaintainItemInfo itemInfo;
    private WorkDetailImageAdapter adapter;
    /**
     * Flattened rows for the adapter. getDataList rebuilds this only when at least one file has a
     * non-empty remark.
     */
    private List<WorkImageInfo> dataList;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by now, so it can be stretched to fill the screen in both
        // directions.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        // A transparent background and zero decor padding remove the default dialog frame and
        // inset, so the layout reaches the window edges.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // This must run before the layout is inflated and attached, because a window feature
        // cannot be requested once content has been added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_remark, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData needs the views found by initView, and initListener dereferences
        // the adapter that initData creates.
        initView(view);
        initData();
        initListener();
    }

    private void initListener(){
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without the usual state check, so a click that arrives after state has
                // been saved does not throw.
                dismissAllowingStateLoss();
            }
        });

        adapter.setOnShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String imageUrl, int imageId,String fileType) {
                showImageDialog(imageUrl, imageId, fileType);
            }
        });
    }

    private void showImageDialog(String imageUrl, int imageId ,String fileType){
        ShowBigImageDialog dialog = new ShowBigImageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ImageUrl", imageUrl);
        bundle.putInt("ImageId", imageId);
        bundle.putString("ImageType", fileType);
        dialog.setArguments(bundle);
        // Uses the parent fragment manager, so the image dialog is added next to this one rather
        // than as its child. The URL, id and file type travel under the keys ImageUrl, ImageId and
        // ImageType.
        dialog.show(getParentFragmentManager(), "Image");
    }

    private void initView(View view) {
        btnClose = view.findViewById(R.id.btn_close);
        tvItemNamePop = view.findViewById(R.id.tv_item_name_pop);
        tvItemRequestPop = view.findViewById(R.id.tv_item_request_pop);
        tvRemark = view.findViewById(R.id.tv_remark);
        recyclerImage = view.findViewById(R.id.recycler_image);
    }

    private void initData(){
        // The adapter must exist before updateUI hands it data, and getBundle must set itemInfo
        // before updateUI reads it.
        initListView();
        getBundle();
        updateUI();
    }

    private void initListView() {
        WrapContentGridLayoutManager mgr = new WrapContentGridLayoutManager(getActivity(), 3);
        recyclerImage.setLayoutManager(mgr);
        adapter = new WorkDetailImageAdapter(getActivity());
        recyclerImage.setAdapter(adapter);
    }

    private void getBundle(){
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("MaintainItemInfo")) {
                itemInfo = args.getParcelable("MaintainItemInfo");
            }
        }
    }

    private void updateUI(){
        if (itemInfo != null) {
            tvItemNamePop.setText(itemInfo.getItemName());
            tvItemRequestPop.setText(itemInfo.getItemRequest());

            // A null or empty remark shows the no-remark string resource instead.
            if (!TextUtils.isEmpty(itemInfo.getRemarks())) {
                tvRemark.setText(itemInfo.getRemarks());
            } else {
                tvRemark.setText(R.string.no_remark_msg);
            }

            // Groups the files first, then flattens them. For example, two before files and no
            // after files give five rows: header, image, image, header, placeholder.
            Map<String, List<MaintainFileInfo>> dataMap = getDataMap(itemInfo);
            getDataList(dataMap);

            adapter.setImageSize(14 * 14);
            adapter.setDataList(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Groups files into two lists keyed by the before and after markers. A null file list gives an
     * empty map, and a file whose remark is null or empty is skipped entirely.
     */
    private Map<String, List<MaintainFileInfo>> getDataMap(MaintainItemInfo itemInfo){
        Map<String, List<MaintainFileInfo>> imageMap = new HashMap<>();
        List<MaintainFileInfo> maintainFiles = itemInfo.getMaintainItemFiles();
        if (maintainFiles != null) {
            for (MaintainFileInfo fileInfo : maintainFiles) {
                if (TextUtils.isEmpty(fileInfo.getRemarks())) {
                    continue;
                } else {
                    String key;
                    List<MaintainFileInfo> imageList;
                    // Any non-empty remark that lacks the before marker lands in the after group,
                    // whether or not it contains the after marker.
                    if (fileInfo.getRemarks().contains("维保前")) {
                        key = "维保前";
                        imageList = imageMap.get("维保前");
                    } else {
                        key = "维保后";
                        imageList = imageMap.get("维保后");
                    }
                    if (imageList == null) {
                        imageList = new ArrayList<>();
                    }
                    imageList.add(fileInfo);
                    // Putting the list back on every pass registers a newly created list and is
                    // harmless for an existing one.
                    imageMap.put(key, imageList);
                }
            }
        }
        return imageMap;
    }

    /**
     * Builds rows typed 1 for a section header, 2 for an image and 3 for an empty-section
     * placeholder. Once the map has any entry, both sections get a header, and a placeholder
     * stands in for a missing group. With an empty map nothing is built, and dataList keeps its
     * earlier value.
     */
    private void getDataList(Map<String, List<MaintainFileInfo>> imageMap){
        if (imageMap.size() > 0) {
            dataList = new ArrayList<>();

            WorkImageInfo imageInfo = new WorkImageInfo();
            imageInfo.setTitle("保养前照片：");
            // Header rows carry the group key in their remarks field, while image rows copy the
            // file's full remark text.
            imageInfo.setRemarks("维保前");
            imageInfo.setType(1);
            dataList.add(imageInfo);

            List<MaintainFileInfo> imageList1 = imageMap.get("维保前");
            if (imageList1 != null && imageList1.size() > 0) {
                for (MaintainFileInfo fileInfo : imageList1) {
                    WorkImageInfo info = new WorkImageInfo();
                    info.setImageUrl(fileInfo.getFileUrl());
                    info.setRemarks(fileInfo.getRemarks());
                    info.setType(2);
                    dataList.add(info);
                }
            } else {
                WorkImageInfo info = new WorkImageInfo();
                info.setType(3);
                dataList.add(info);
            }

            WorkImageInfo imageInfo2 = new WorkImageInfo();
            imageInfo2.setTitle("保养后照片：");
            imageInfo2.setRemarks("维保后");
            imageInfo2.setType(1);
            dataList.add(imageInfo2);

            List<MaintainFileInfo> imageList2 = imageMap.get("维保后");
            if (imageList2 != null && imageList2.size() > 0) {
                for (MaintainFileInfo fileInfo : imageList2) {
                    WorkImageInfo info = new WorkImageInfo();
                    info.setImageUrl(fileInfo.getFileUrl());
                    info.setRemarks(fileInfo.getRemarks());
                    info.setType(2);
                    dataList.add(info);
                }
            } else {
                WorkImageInfo info = new WorkImageInfo();
                info.setType(3);
                dataList.add(info);
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Reflection reads the flags on the direct superclass, so it finds them only when this
        // exact class is instantiated. Setting mDismissed false and mShownByMe true matches what
        // DialogFragment's own show does, which keeps later dismissal consistent. If a field is
        // not found, the stack trace is printed and the dialog is still added.
        try {
            Field mDismiss = getClass().getSuperclass().getDeclaredField("mDismissed");
            Field mShownByMe = getClass().getSuperclass().getDeclaredField("mShownByMe");
            mDismiss.setAccessible(true);
            mShownByMe.setAccessible(true);
            mDismiss.setBoolean(this, false);
            mShownByMe.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss avoids the IllegalStateException that commit throws after
        // onSaveInstanceState, but the addition may then be lost if state is later restored.
        ft.commitAllowingStateLoss();
    }
}
