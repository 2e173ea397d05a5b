/*
 * Shows a centered dialog where the user searches a paged list of people, picks one, and confirms
 * the pick to an OnSignSelectListener. Each edit of the text field restarts the search from page
 * 1, and scrolling to the end of the list asks ApiUtil for the next page. Both kinds of reply come
 * back to onSuccess or onFailed on this same object. pageNo, isLoading, searchKey and dataList are
 * shared by the request side and the response side, so the reply handler decides whether to clear
 * or append from pageNo as it stands when the reply arrives. Tapping an item stores it in
 * signPerson and writes its name into the field without starting a new search.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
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
import com.base.util.KeyboadUtil;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.SignPersonAdapter;
import com.telretec.javaelevatormaintenance.data.SignPerson;
import com.telretec.javaelevatormaintenance.listener.OnSignSelectListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SignSelectDialog extends DialogFragment implements View.OnClickListener, RequestListener{
    private View view;
    private EditText etSign;
    private ImageView btnSelect;
    private TextView btnCancel,btnConfirm;
    private SmartRefreshLayout pullView;
    private RecyclerView recyclerSign;

    /**
     * Page currently requested. Each new search sets it back to 1, and a failed load-more steps it
     * back by one.
     */
    private int pageNo = 1;
    /**
     * Total taken from the last successful reply; it is compared against pageNo * 6 to decide
     * whether more pages exist.
     */
    private int totalCount;
    private List<SignPerson> dataList = new ArrayList<>();
    private SignPersonAdapter adapter;
    /**
     * The chosen person. It stays null until a list item is tapped, and confirm will not close the
     * dialog while it is null.
     */
    private SignPerson signPerson;
    /**
     * True only while a load-more request is pending. It blocks a second load-more from the footer
     * and marks which failures should undo the page step; searches from the text field never set
     * it.
     */
    private boolean isLoading = false;

    /**
     * Current filter text. It is null until the first edit and is sent as it is on the initial
     * request.
     */
    private String searchKey;

    private OnSignSelectListener listener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        @SuppressLint("WrongConstant") WindowManager.LayoutParams params=
                getDialog().getWindow().getAttributes();
        params.width= ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().getDecorView().setPadding(getResources().getDimensionPixelSize(R.dimen.dp_23),0,getResources().getDimensionPixelSize(R.dimen.dp_23),0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be removed before the dialog's content is set, so it is
        // requested before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_select_sign, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. Views must be found before initData builds the adapter, and the
        // adapter must exist before initListener attaches the item click handler.
        initView(view);
        initData();
        initListener();
    }

    private void initView(View view){
        etSign = view.findViewById(R.id.et_sign);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnSelect = view.findViewById(R.id.btn_select);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        pullView = view.findViewById(R.id.pull_view);
        recyclerSign = view.findViewById(R.id.recycler_sign);
    }

    private void initData(){
        initPullView();
        initListView();

        // Loads the first page with whatever searchKey holds, so the list fills before the user
        // types.
        pageNo = 1;
        ApiUtil.get().requestSignList(searchKey,pageNo,getActivity(),this,false);
    }

    private void initPullView(){
        // Only pull-up loading is used. Pulling down does nothing, and the footer is not offered
        // until the list fills the screen.
        pullView.setEnableRefresh(false);
        pullView.setEnableAutoLoadMore(true);
        pullView.setEnableLoadMore(true);
        pullView.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        pullView.setReboundDuration(300);
        pullView.setEnableLoadMoreWhenContentNotFull(false);
        pullView.setEnableOverScrollBounce(true);
        pullView.setEnableFooterFollowWhenNoMoreData(true);

        pullView.setRefreshFooter(new BallPulseFooter(getActivity()));

    }

    private void initListView(){
        WrapContentLinearLayoutManager linearLayoutMenager = new WrapContentLinearLayoutManager(getActivity());
        recyclerSign.setLayoutManager(linearLayoutMenager);

        adapter = new SignPersonAdapter(getActivity());
        recyclerSign.setAdapter(adapter);

    }

    private void initListener(){
        btnSelect.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        etSign.addTextChangedListener(textWatcher);
        pullView.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Drops repeated load-more triggers while a page is still in flight. pageNo is
                // advanced before the call so that the reply is appended.
                if (!isLoading){
                    isLoading = true;
                    pageNo++;
                    ApiUtil.get().requestSignList(searchKey,pageNo,getActivity(),SignSelectDialog.this,false);
                }
            }
        });

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                KeyboadUtil.hideSoftKeyboard(getActivity(),etSign);
                // The watcher is detached while the chosen name is written, because setText would
                // otherwise fire afterTextChanged and search for that name. It is reattached right
                // after so later typing still searches.
                etSign.removeTextChangedListener(textWatcher);
                pullView.setVisibility(View.GONE);
                signPerson = dataList.get(position);
                etSign.setText(signPerson.getName());
                etSign.addTextChangedListener(textWatcher);
            }
        });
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

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every change, clearing the text included, sends a page-1 request without checking or
            // setting isLoading. Each page-1 reply replaces the whole list.
            searchKey = s.toString();
            // a new search starts again from the first page
            pageNo = 1;
            ApiUtil.get().requestSignList(searchKey,pageNo,getActivity(),SignSelectDialog.this,false);


        }
    };

    public void setListener(OnSignSelectListener listener){
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every tap, even one that the double-click guard then ignores.
        KeyboadUtil.hideSoftKeyboard(getActivity(),etSign);
        if (AppUtil.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.btn_select) {
            // The select button toggles the result list between shown and hidden.
            if (pullView.getVisibility()==View.VISIBLE){
                pullView.setVisibility(View.GONE);
            }else {
                pullView.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.btn_cancel) {
            dismissAllowingStateLoss();
        } else if (id == R.id.btn_confirm) {
            if (signPerson==null){
                Toast.show(getActivity(),"请选择签名人员");
                return;
            }
            // The dialog is dismissed before the listener is told, and the call is skipped when no
            // listener was set.
            dismissAllowingStateLoss();
            if (listener!=null){
                listener.onSelect(signPerson);
            }
        }

    }


    @Override
    public void onSuccess(int apiIndex, CommonResp response) {
        // Replies that arrive after the dialog is detached are dropped, and any other apiIndex is
        // ignored.
        if (isDetached()){
            return;
        }
        if (apiIndex == RequestCode.REQUEST_SIGN_PERSON_CODE){
            handleSignPersonResponse(response);
        }
    }

    private void handleSignPersonResponse(CommonResp response){
        if (AppUtil.checkCode(response)){
            totalCount =response.getTotal();
            // Page 1 replaces the list, either on the first load or on a new search; later pages
            // append to it.
            if (pageNo == 1){
                dataList.clear();
            }
            List<SignPerson> dataArray = (List<SignPerson>) response.getData();
            // An empty page leaves the list's visibility as it was, so an empty result does not
            // reopen a hidden list.
            if (dataArray != null && dataArray.size() > 0) {
                pullView.setVisibility(View.VISIBLE);
                dataList.addAll(dataArray);
            }
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();


            // Each page is treated as six entries. With totalCount 14, page 2 gives 12 < 14, so
            // loading stays on; page 3 gives 18, so loading turns off.
            if (totalCount > pageNo * 6) {
                pullView.setEnableLoadMore(true);
                pullView.setEnableAutoLoadMore(true);
            } else {
                pullView.setEnableLoadMore(false);
                pullView.setEnableAutoLoadMore(false);
            }
        }else {
            String errorMsg = AppUtil.getErrorMsg(response,"获取签名信息失败!");
            Toast.show(getActivity(),errorMsg);
            // Only a failed load-more is undone, so the next scroll asks for the same page again.
            // A failed page-1 search keeps pageNo at 1.
            if (isLoading && pageNo > 1){
                pageNo--;
            }
        }
        // Reset on both branches so the footer stops its animation and the next load-more can
        // start.
        isLoading =false;
        pullView.finishLoadMore();
    }

    @Override
    public void onFailed(int apiIndex, int errorCode) {
        if (isDetached()){
            return;
        }
        // A network failure undoes a pending load-more the same way an error reply does, but shows
        // no message.
        if (isLoading && pageNo > 1){
            pageNo--;
        }
        isLoading =false;
        pullView.finishLoadMore();
    }
}
