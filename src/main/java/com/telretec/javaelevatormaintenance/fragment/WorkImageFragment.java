/*
 * Shows a work order's photos as titled sections in a three-column grid, with buttons that open
 * the paper work order PDF, safety signing and push record screens. newInstance puts the work
 * detail in the arguments and onCreate reads it back. onViewCreated creates the grid and adapter
 * before the listeners are attached. handleData first groups the maintenance files by the label
 * AppUtil.getRemarks gives for each file name (getDataMap). getDataList then flattens those groups
 * into header rows and image rows, either every group in map order or a fixed section list chosen
 * by equipment code. Tapping an image opens ShowBigImageDialog for that picture.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.dialog.MaterialDialog;
import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.WorkDetailImageAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.MaintainFileInfo;
import com.telretec.javaelevatormaintenance.data.WorkDetailInfo;
import com.telretec.javaelevatormaintenance.data.WorkImageInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentWorkImageBinding;
import com.telretec.javaelevatormaintenance.dialog.ShowBigImageDialog;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.ui.mine.PushRecordActivity;
import com.telretec.javaelevatormaintenance.ui.task.SafetySignActivity;
import com.telretec.javaelevatormaintenance.ui.task.ShowPdfActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkImageFragment extends BaseFragment<FragmentWorkImageBinding> {
    /**
     * Bundle key written by newInstance and read by onCreate; both must use the same value.
     */
    public static String KEY_DETAILS = "Detail";
    /**
     * Stays null when the fragment has no arguments; handleData then leaves the grid empty.
     */
    private WorkDetailInfo workDetail;
    /**
     * Flattened rows for the adapter, rebuilt by getDataList only when at least one file has a
     * usable label.
     */
    private List<WorkImageInfo> dataList;
    private WorkDetailImageAdapter adapter;

    public static WorkImageFragment newInstance(WorkDetailInfo pWorkDetail) {
        WorkImageFragment fragment = new WorkImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DETAILS, pWorkDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            workDetail = getArguments().getParcelable(KEY_DETAILS);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first because initListener registers the image listener on the adapter
        // that initListView creates.
        initData();
        initListener();
    }

    private void initData() {
        //显示维保单相片
        initListView();
        handleData();
    }

    private void handleData() {
        if (workDetail != null) {
            // Groups files by label, flattens them into dataList, then hands the whole list to the
            // adapter and redraws it.
            Map<String, List<MaintainFileInfo>> dataMap = getDataMap(workDetail);
            getDataList(dataMap);
            adapter.setDataList(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    private Map<String, List<MaintainFileInfo>> getDataMap(WorkDetailInfo tempData) {
        //获取照片list
        Map<String, List<MaintainFileInfo>> tempMap = new HashMap<>();
        List<MaintainFileInfo> tempList = tempData.getMaintainFiles();
        LogUtil.e("Record", "==============tempList==:" + (tempList != null ? tempList.size() : 0));

        if (tempList != null) {
            for (MaintainFileInfo item : tempList) {
                LogUtil.e("Record", "==============tempList==:" + item.getFileName());
                // A file with an empty name fails both this check and the one below, so it is left
                // out, as is any file whose label starts with the maintenance-personnel prefix.
                if (!TextUtils.isEmpty(item.getFileName()) && AppUtil.getRemarks(mActivity, tempData.getEquVarietyCode(), item.getFileName()).startsWith("维保人员")) {
                    continue;
                }
                List<MaintainFileInfo> imageList = null;
                if (!TextUtils.isEmpty(item.getFileName()) && !AppUtil.getRemarks(mActivity, tempData.getEquVarietyCode(), item.getFileName()).startsWith("维保人员")) {
                    // The label is the map key, so files whose names resolve to the same label
                    // share one list in their original order.
                    imageList = tempMap.get(AppUtil.getRemarks(mActivity, tempData.getEquVarietyCode(), item.getFileName()));
                    if (imageList == null) {
                        imageList = new ArrayList<>();
                    }
                    imageList.add(item);
                    tempMap.put(AppUtil.getRemarks(mActivity, tempData.getEquVarietyCode(), item.getFileName()), imageList);
                }
            }
        }
        return tempMap;
    }

    private void getDataList(Map<String, List<MaintainFileInfo>> dataMap) {
        // An empty map leaves dataList as it was and no rows are built.
        if (dataMap.size() > 0) {
            dataList = new ArrayList<>();
            //如果是无锡，需要显示所有照片
            if ("江苏省无锡市".equalsIgnoreCase(PreferencesManager.get("loginCity_V_1_0", ""))) {
                handleWXData(dataMap);
            } else {
                handleSZData(dataMap);
            }
        }
    }

    private void handleSZData(Map<String, List<MaintainFileInfo>> dataMap) {
        // Codes starting with "31" or "32" use four string resources as both lookup item and
        // title. Other codes get a fixed Chinese section list, eight sections when the code starts
        // with "33" and ends with "0", nine otherwise. In this branch, groups whose label matches
        // none of the chosen items are never shown.
        if (workDetail.getEquVarietyCode().startsWith("31") || workDetail.getEquVarietyCode().startsWith("32")) {
            handleData(dataMap, getString(R.string.maintenance_item1), getString(R.string.maintenance_item1));
            handleData(dataMap, getString(R.string.maintenance_item2), getString(R.string.maintenance_item2));
            handleData(dataMap, getString(R.string.maintenance_item3), getString(R.string.maintenance_item3));
            handleData(dataMap, getString(R.string.maintenance_item4), getString(R.string.maintenance_item4));
        } else {
            if (workDetail.getEquVarietyCode().startsWith("33") && workDetail.getEquVarietyCode().endsWith("0")) {
                handleData(dataMap, "工作照", "着装工作照");
                handleData(dataMap, "现场", "现场照片");
                handleData(dataMap, "上端机房", "上端机房（上踏板）");
                handleData(dataMap, "下端机房", "下端机房（下踏板）");
                handleData(dataMap, "96333二维码", "96333二维码");
                handleData(dataMap, "特种设备使用标志", "特种设备使用标志");
                handleData(dataMap, "控制柜铭牌", "控制柜铭牌");
                handleData(dataMap, "其他", "其他");
            } else {
                handleData(dataMap, "工作照", "着装工作照");
                handleData(dataMap, "现场", "现场照片");
                handleData(dataMap, "底坑", "底坑");
                handleData(dataMap, "轿顶", "轿顶");
                handleData(dataMap, "机房", "机房");
                handleData(dataMap, "96333二维码", "96333二维码");
                handleData(dataMap, "特种设备使用标志", "特种设备使用标志");
                handleData(dataMap, "控制柜铭牌", "控制柜铭牌");
                handleData(dataMap, "其他", "其他");

            }
        }
    }

    private void handleData(Map<String, List<MaintainFileInfo>> dataMap, String item, String dataRemark) {
        // item goes through the same getRemarks lookup as the file names in getDataMap, so its key
        // matches those groups; dataRemark is only the shown title. For example, ("工作照", "着装工作照")
        // adds a header titled "着装工作照" followed by that group's files, or nothing if the group is
        // absent.
        List<MaintainFileInfo> tempList = dataMap.get(AppUtil.getRemarks(mActivity, workDetail.getEquVarietyCode(), item));
        if (tempList != null && tempList.size() > 0) {
            WorkImageInfo typeData = new WorkImageInfo();
            typeData.setTitle(dataRemark);
            typeData.setRemarks(AppUtil.getRemarks(mActivity, workDetail.getEquVarietyCode(), item));
            // Type 1 marks a section header and type 2 an image row, the same codes handleWXData
            // uses.
            typeData.setType(1);
            dataList.add(typeData);
            if (tempList != null) {
                for (MaintainFileInfo temp : tempList) {
                    WorkImageInfo imageData = new WorkImageInfo();
                    imageData.setImageUrl(temp.getFileUrl());
                    // An image row's remark comes from the file's own remarks field, not from its
                    // file name.
                    imageData.setRemarks(AppUtil.getRemarks(mActivity, workDetail.getEquVarietyCode(), temp.getRemarks()));
                    imageData.setType(2);
                    dataList.add(imageData);
                }
            }
        }
    }

    private void handleWXData(Map<String, List<MaintainFileInfo>> dataMap) {
        // The map is a HashMap, so in this branch section order is not fixed and each title is the
        // raw label key.
        for (Map.Entry<String, List<MaintainFileInfo>> entry : dataMap.entrySet()) {
            List<MaintainFileInfo> tempList = entry.getValue();
            WorkImageInfo typeData = new WorkImageInfo();
            typeData.setTitle(entry.getKey());
            typeData.setRemarks(AppUtil.getRemarks(mActivity, workDetail.getEquVarietyCode(), entry.getKey()));
            typeData.setType(1);
            dataList.add(typeData);
            if (tempList != null) {
                for (MaintainFileInfo temp : tempList) {
                    WorkImageInfo imageData = new WorkImageInfo();
                    imageData.setImageUrl(temp.getFileUrl());
                    imageData.setRemarks(AppUtil.getRemarks(mActivity, workDetail.getEquVarietyCode(), temp.getRemarks()));
                    imageData.setType(2);
                    dataList.add(imageData);
                }
            }
        }
    }

    private void initListView() {
        // Three columns per row.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(mActivity, 3);
        viewBinding.recyclerImage.setLayoutManager(layoutManager);
        adapter = new WorkDetailImageAdapter(mActivity);
        viewBinding.recyclerImage.setAdapter(adapter);
    }

    private void initListener() {
        viewBinding.btnPaperWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler returns early on a rapid repeat tap so the screen is not
                // opened twice.
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(mActivity, ShowPdfActivity.class);
                intent.putExtra("WorkId", workDetail.getId());
                startActivity(intent);
            }
        });
        viewBinding.btnSafety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                checkSafety();
            }
        });
        viewBinding.btnPushRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(mActivity, PushRecordActivity.class);
                intent.putExtra("WorkId", workDetail.getId());
                // A null person list is sent as an empty list, so the extra is always present.
                intent.putParcelableArrayListExtra("WorkDetailSafety", workDetail.getCurrentSafetyPersons() != null ? new ArrayList<>(workDetail.getCurrentSafetyPersons()) : new ArrayList<>());
                startActivity(intent);
            }
        });

        adapter.setOnShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String url, int position, String remark) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                showImageDialog(url, position, remark);
            }
        });
    }

    private void checkSafety() {
        // Safety signing opens only when there is at least one current safety person; otherwise an
        // alert explains why. This screen gets the id under "WorkDetail", not "WorkId".
        if (workDetail != null && workDetail.getCurrentSafetyPersons() != null && !workDetail.getCurrentSafetyPersons().isEmpty()) {
            Intent intent = new Intent(mActivity, SafetySignActivity.class);
            intent.putExtra("WorkDetail", workDetail.getId());
            intent.putParcelableArrayListExtra("WorkDetailSafety", new ArrayList<>(workDetail.getCurrentSafetyPersons()));
            startActivity(intent);
        } else {
            showSafetyDialog();
        }
    }

    private void showSafetyDialog() {
        MaterialDialog dialog = new MaterialDialog(mActivity);
        dialog.setMessage(R.string.alert_safety_msg);
        dialog.setPositiveButton(R.string.confirm, v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The adapter position is passed as "ImageId" and the remark as "ImageType"; the dialog is
     * shown on the parent fragment manager with tag "Image".
     */
    private void showImageDialog(String imageUrl, int position, String remark) {
        ShowBigImageDialog dialog = new ShowBigImageDialog();
        Bundle args = new Bundle();
        args.putString("ImageUrl", imageUrl);
        args.putInt("ImageId", position);
        args.putString("ImageType", remark);
        dialog.setArguments(args);
        dialog.show(getParentFragmentManager(), "Image");
    }


    @Override
    protected FragmentWorkImageBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without attaching, because the fragment host adds the returned
        // view itself.
        return FragmentWorkImageBinding.inflate(inflater, container, false);
    }
}
