/*
 * Lets the user pick one elevator for a repair, starting from equipment passed in the "Equipment"
 * argument and optionally replacing it with search results. onViewCreated binds the views.
 * initData then fills the form and seeds dataList and the adapter with the passed equipment as the
 * selected row, and initListener wires the buttons and row clicks. Search sends the form through
 * ApiUtil with this dialog as the RequestListener, and onSuccess replaces dataList with the result
 * and clears the selection. Confirm closes the dialog and hands the adapter's selected equipment
 * to OnRepairLiftsListener, while reset empties the form, the list and the selection.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.RepairLiftAdapter;
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.listener.OnRepairLiftsListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.view.CustomEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RepairEquInfoDialog extends DialogFragment implements View.OnClickListener, RequestListener {
    private View view;
    private CustomEditText etUseUnitName, etUseAddr, etEquRetCode, etUseCertificateNo, etEquRegCode;
    private QMUIRoundButton btnSearch, btnReset, btnConfirm;
    private RecyclerView recyclerLifts;
    private RepairLiftAdapter adapter;
    private LiftsEquipment equipment, currentEquipment;
    private OnRepairLiftsListener onRepairLiftsListener;
    /**
     * Rows shown by the adapter. Row clicks index into this list, so it has to stay in the same
     * order as the adapter's data.
     */
    private List<LiftsEquipment> dataList = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Full width and centred on a transparent background, with dp_23 of horizontal padding on
        // each side so the card does not touch the screen edges. Height is left to the layout.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getDecorView().setPadding(getResources().getDimensionPixelSize(R.dimen.dp_23), 0, getResources().getDimensionPixelSize(R.dimen.dp_23), 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_report_lifts, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initListener();
    }

    public void setOnRepairLiftsListener(OnRepairLiftsListener onRepairLiftsListener) {
        this.onRepairLiftsListener = onRepairLiftsListener;
    }

    private void initView(View view) {
        etUseUnitName = view.findViewById(R.id.et_use_unit_name);
        etUseAddr = view.findViewById(R.id.et_use_addr);
        etEquRetCode = view.findViewById(R.id.et_equ_ret_code);
        etUseCertificateNo = view.findViewById(R.id.et_use_certificate_no);
        etEquRegCode = view.findViewById(R.id.et_equ_reg_code);
        btnSearch = view.findViewById(R.id.btn_search);
        btnReset = view.findViewById(R.id.btn_reset);
        recyclerLifts = view.findViewById(R.id.recycler_lifts);
        btnConfirm = view.findViewById(R.id.btn_confirm);
    }

    private void initData() {
        getBundle();
        updateUI();
        initListView();
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        // When the key is present, the passed equipment becomes the first and only row before any
        // search.
        if (bundle != null && bundle.containsKey("Equipment")) {
            equipment = bundle.getParcelable("Equipment");
            dataList.add(equipment);
        }
    }

    private void updateUI() {
        // Without the argument, the fields stay empty and the list starts empty.
        if (equipment != null) {
            etUseUnitName.setText(equipment.getUseUnitName());
            etUseAddr.setText(equipment.getUseAddr());
            etEquRetCode.setText(equipment.getEquRetCode());
            etUseCertificateNo.setText(equipment.getUseRegNum());
            etEquRegCode.setText(equipment.getEquRegCode());
        }
    }

    private void initListView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerLifts.setLayoutManager(layoutManager);
        adapter = new RepairLiftAdapter(getActivity());
        recyclerLifts.setAdapter(adapter);
        adapter.setData(dataList);
        // Marks the passed equipment, or null, as selected, so confirm works without a row click.
        currentEquipment = equipment;
        adapter.setCurrentEquipment(currentEquipment);
        adapter.notifyDataSetChanged();
    }

    private void initListener() {
        btnSearch.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the adapter, so it picks the right entry from dataList
                // only while both hold the same rows in the same order.
                currentEquipment = dataList.get(position);
                adapter.setCurrentEquipment(currentEquipment);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // getSuperclass() is DialogFragment here. Its private mDismissed and mShownByMe flags
            // are set directly. Either exception is only printed, and the fragment is added with a
            // commit that tolerates state loss either way.
            Field dismissed = this.getClass().getSuperclass().getDeclaredField("mDismissed");
            Field shownByMe = this.getClass().getSuperclass().getDeclaredField("mShownByMe");
            dismissed.setAccessible(true);
            shownByMe.setAccessible(true);
            dismissed.setBoolean(this, false);
            shownByMe.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_search) {
            searchLifts();
        } else if (viewId == R.id.btn_reset) {
            resetView();
        } else if (viewId == R.id.btn_confirm) {
            // The dismissal happens first in every case. With no selected row, the toast is shown
            // and the listener is skipped.
            dismissAllowingStateLoss();
            currentEquipment = adapter.getCurrentEquipment();
            if (currentEquipment == null) {
                Toast.show(getActivity(), R.string.dialog_repair_title);
                return;
            }
            // The listener is optional. Without one, confirm only closes the dialog.
            if (onRepairLiftsListener != null)
                onRepairLiftsListener.confirmEquipment(currentEquipment);
        }
    }

    private void resetView() {
        etUseUnitName.setText("");
        etUseAddr.setText("");
        etEquRetCode.setText("");
        etUseCertificateNo.setText("");
        etEquRegCode.setText("");
        // Clearing dataList and the adapter's selection together keeps a stale row from being
        // confirmed after a reset.
        dataList.clear();
        adapter.setCurrentEquipment(null);
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }

    private void searchLifts() {
        String useUnitName = etUseUnitName.getText().toString();
        String useAddr = etUseAddr.getText().toString();
        String equRegCode = etEquRegCode.getText().toString();
        String equRetCode = etEquRetCode.getText().toString();
        String useCertificateNo = etUseCertificateNo.getText().toString();
        // The unit name is the only required field. The other four may be empty and are sent as
        // empty strings.
        if (TextUtils.isEmpty(useUnitName)) {
            Toast.show(getActivity(), R.string.hint_use_unit_name);
            return;
        }
        // Asks for page 1 with 10 results per page and passes an empty string for one further
        // parameter. The reply reaches onSuccess, which handles it under
        // REQUEST_SEARCH_LIFTS_CODE.
        ApiUtil.get().requestSearchLifts(useUnitName, useAddr, equRegCode, equRetCode, useCertificateNo, "", 1, 10, getActivity(), this, true);
    }

    @Override
    public void onSuccess(int request_code, CommonResp result) {
        // A response can arrive after the host activity is finishing or gone. Returning here keeps
        // it from touching views or showing toasts without an activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (request_code) {
            // 电梯搜索请求
            case RequestCode.REQUEST_SEARCH_LIFTS_CODE:
                handleSearchLiftsResponse(result);
                break;
        }
    }

    private void handleSearchLiftsResponse(CommonResp result) {
        if (AppUtil.checkCode(result)) {
            // Assumes the response data is a List of LiftsEquipment. A null or empty list leaves
            // the table empty with nothing selected, so a later confirm shows the toast.
            List<LiftsEquipment> list = (List<LiftsEquipment>) result.getData();
            dataList.clear();
            adapter.setCurrentEquipment(null);
            if (list != null && list.size() > 0) {
                dataList.addAll(list);
            }
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        } else {
            // The fixed text is passed to AppUtil.getErrorMsg as the fallback message for a failed
            // search.
            String error = AppUtil.getErrorMsg(result, "获取电梯数据失败!");
            Toast.show(getActivity(), error);
        }
    }

    @Override
    public void onFailed(int request_code, int type) {

    }
}
