/*
 * Runs the "mine" tab: a header with the user's avatar, name, company and app version, a grid of
 * menu entries, a row of shortcut buttons and an advertising banner. onViewCreated builds the
 * header, banner and grid first and then wires the listeners, and the banner request is sent last.
 * Its reply arrives in onSuccess, which fills or hides the banner. The debug log button starts a
 * background file-save task, and that task reports back through a SaveFileEvent that closes the
 * loading dialog. Returning from the profile screen with RESULT_OK reloads the header. Logging out
 * wipes local data and returns to the login screen.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.dialog.MaterialDialog;
import com.base.net.CommonResp;
import com.base.recyclerutil.GridSpaceItemDecoration;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.base.start.dispatcher.AppStartTaskDispatcher;
import com.base.util.Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telretec.javaelevatormaintenance.AppConst;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.BannerImageAdapter;
import com.telretec.javaelevatormaintenance.adapter.MineMenuAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.BannerInfo;
import com.telretec.javaelevatormaintenance.data.BannerList;
import com.telretec.javaelevatormaintenance.data.MenuInfo;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.data.UserPersonInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentMineBinding;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemImageHelper;
import com.telretec.javaelevatormaintenance.event.SaveFileEvent;
import com.telretec.javaelevatormaintenance.listener.ChangeFragmentListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.start.SaveFileTask;
import com.telretec.javaelevatormaintenance.ui.LoginActivity;
import com.telretec.javaelevatormaintenance.ui.home.FaultHandlingActivity;
import com.telretec.javaelevatormaintenance.ui.mine.ChangePasswordActivity;
import com.telretec.javaelevatormaintenance.ui.mine.ConfigActivity;
import com.telretec.javaelevatormaintenance.ui.mine.EmergencyRescueActivity;
import com.telretec.javaelevatormaintenance.ui.mine.FeebackActivity;
import com.telretec.javaelevatormaintenance.ui.mine.MaintainPolicyActivity;
import com.telretec.javaelevatormaintenance.ui.mine.MaintainRequestActivity;
import com.telretec.javaelevatormaintenance.ui.mine.MaintenanceReviewActivity;
import com.telretec.javaelevatormaintenance.ui.mine.MyInfoActivity;
import com.telretec.javaelevatormaintenance.ui.mine.MyLiftsActivity;
import com.telretec.javaelevatormaintenance.ui.mine.WorkRecordsActivity;
import com.telretec.javaelevatormaintenance.ui.task.NFCActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.MenuUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<FragmentMineBinding>
{
    /**
     * Created in initListView; initListener sets its click listener afterwards, so the two calls
     * must stay in that order or that call hits null.
     */
    private MineMenuAdapter menuAdapter;
    private BannerImageAdapter bannerImageAdapter;
    /**
     * This is the same list handed to menuAdapter, so a tapped adapter position indexes straight
     * into it to get the menu action.
     */
    private List<MenuInfo> menuList;//菜单数据
    /**
     * Assigned only in onSuccess from the banner response, so it is null when initBanner first
     * passes it to the adapter.
     */
    private List<BannerInfo> bannerList;

    /**
     * Set by both onAttach overloads from the host activity, which must implement
     * ChangeFragmentListener or the cast throws ClassCastException. It is passed to
     * AppUtil.clickBanner when a banner is tapped.
     */
    private ChangeFragmentListener listener;
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        listener=(ChangeFragmentListener) activity;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        listener=(ChangeFragmentListener) context;
    }

    public static MineFragment newInstance()
    {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Stopping the carousel while the fragment is hidden keeps the banner from scrolling out
        // of sight; it resumes when the fragment is shown again.
        if(hidden)//隐藏时停止轮播图滚动
            viewBinding.banner.stop();
        else
            viewBinding.banner.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The steps run in this order because initListener uses menuAdapter from initListView. The
        // request goes out last so bannerImageAdapter already exists when onSuccess runs.
        initView();
        initData();
        initBanner();
        initListView();
        initListener();
        ApiUtil.get().requestBanner("我的",RequestCode.REQUEST_ME_AD_CODE,mActivity,this,true);
    }

    //初始化View
    private void initView()
    {
        int screenWidth=getResources().getDisplayMetrics().widthPixels;
        // Keeps the 750:508 shape of the top background at full screen width. Multiplying before
        // dividing keeps precision: for a 1080 px screen, 1080*508/750 = 548640/750, which integer
        // division makes 731 px.
        int height= screenWidth*508/750;
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(screenWidth, height);
        params.leftToLeft= ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight= ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop= ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.ivTopBg.setLayoutParams(params);
    }

    private void initListView()
    {
        menuAdapter=new MineMenuAdapter(mActivity);
        viewBinding.recyclerMenu.setAdapter(menuAdapter);
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(mActivity, 3);
        viewBinding.recyclerMenu.setLayoutManager(manager);
        // The 16 dp gap is converted to pixels for the current screen density before it goes to
        // the decoration.
        GridSpaceItemDecoration decoration=new GridSpaceItemDecoration(QMUIDisplayHelper.dp2px(mActivity, 16),false);
        viewBinding.recyclerMenu.addItemDecoration(decoration);
        // Whatever MenuUtil returns decides both what the grid shows and which action codes
        // clickMenu receives.
        menuList= MenuUtil.getMineMenu(mActivity);
        menuAdapter.setData(menuList);
        menuAdapter.notifyDataSetChanged();
    }

    private void initBanner()
    {
        int screenWidth=getResources().getDisplayMetrics().widthPixels;
        // The banner is full width with a 343:75 aspect ratio. For a 1080 px screen the height is
        // 81000/343, which truncates to 236 px.
        int height= screenWidth*75/343;
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height);
        params.leftToLeft= ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight= ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop= ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.banner.setLayoutParams(params);
        bannerImageAdapter=new BannerImageAdapter(bannerList,8);
        // The lifecycle observer is added so the banner follows this fragment's lifecycle. Its
        // items are replaced later through setDatas in onSuccess.
        viewBinding.banner.addBannerLifecycleObserver(this).setAdapter(bannerImageAdapter);//设置适配器
        CircleIndicator indicator = new CircleIndicator(mActivity);//设置指示器
        viewBinding.banner.setIndicator(indicator);
    }

    //加载用户头像、姓名、公司及版本号
    private void initData()
    {
        // initData runs again when the profile screen returns RESULT_OK. The isRegistered check
        // stops a second register call, which EventBus rejects for a subscriber that is already
        // registered.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        UserInfo userInfo= PreferencesManager.getUserInfo();
        // Each level of the user record is checked before it is read. If any level is missing, the
        // header keeps whatever it showed before, and only the version text is set.
        if(userInfo != null && userInfo.getUser_person()!= null && userInfo.getUser_person().getPerson()!= null)
        {
            UserPersonInfo personInfo=userInfo.getUser_person().getPerson();
            if(!TextUtils.isEmpty(personInfo.getAvatar()))//下载头像
            {
                String url=personInfo.getAvatar();
                // A relative avatar path gets the image base URL. The current-time query value
                // makes every load a new URL.
                if(!url.startsWith("http"))
                    url=AppConst.BASE_IMAGE_URL + url + "?random=" + System.currentTimeMillis();
                // The memory and disk caches are both skipped, so an avatar that was just changed
                // on the profile screen shows at once instead of a stale copy.
                Glide.with(this).load(url).placeholder(R.mipmap.ic_fbg_mine_02).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewBinding.ivHeader);
            }
            else
                viewBinding.ivHeader.setImageResource(R.mipmap.ic_fbg_mine_02);
            String userName=personInfo.getName();
            viewBinding.tvUserName.setText(userName);
            // The company line is set only when both the unit and its enterprise exist. Otherwise
            // the label keeps its layout or earlier text.
            if(personInfo.getPerson_unit()!= null && personInfo.getPerson_unit().getEnterprise()!= null)
                viewBinding.tvCompanyName.setText(getString(R.string.company_name_label,personInfo.getPerson_unit().getEnterprise().getName()));
        }
        String versionText=getString(R.string.version,AppUtil.getVersionName());
        viewBinding.tvVersion.setText(versionText);
    }

    private void initListener()
    {
        viewBinding.btnFaultHandling.setOnClickListener(this);
        viewBinding.btnEmergencyRescue.setOnClickListener(this);
        viewBinding.btnExitSystem.setOnClickListener(this);
        viewBinding.btnMainRecords.setOnClickListener(this);
        viewBinding.btnMyInfo.setOnClickListener(this);
        viewBinding.btnMyLift.setOnClickListener(this);
        viewBinding.btnCloseAd.setOnClickListener(this);
        viewBinding.btnLog.setOnClickListener(this);//调试用户使用
        menuAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position)
            {
                // This guard filters rapid repeat taps before any activity is opened.
                if (AppUtil.isFastDoubleClick())
                    return;
                // The position indexes menuList, which is the same list the adapter displays, so
                // it always refers to the tapped entry.
                clickMenu(menuList.get(position).getMenuAction());
            }
        });

        // The tapped BannerInfo and the host listener go to AppUtil.clickBanner, which decides how
        // the banner click is handled.
        viewBinding.banner.setOnBannerListener(new OnBannerListener<BannerInfo>() {
            @Override
            public void OnBannerClick(BannerInfo data, int position)
            {
                if (AppUtil.isFastDoubleClick())
                    return;
                AppUtil.clickBanner(mActivity,data,listener);
            }
        });
    }

    //点击菜单
    private void clickMenu(int action)
    {
        // The item click has passed the double-click guard already; a second check here would
        // drop the tap whenever the clock ticks between the two.
        // Action codes come from MenuUtil.getMineMenu. A code not listed here does nothing.
        switch(action)
        {
            case 1://维修记录
                startActivity(new Intent(mActivity, MaintainRequestActivity.class));
                break;
            case 2://年度保养计划
                startActivity(new Intent(mActivity, MaintainPolicyActivity.class));
                break;
            case 3:
                startActivity(new Intent(mActivity, NFCActivity.class));
                break;
            case 4://修改密码
                startActivity(new Intent(mActivity,ChangePasswordActivity.class));
                break;
            case 5://配置
                startActivity(new Intent(mActivity, ConfigActivity.class));
                break;
            case 6://意见反馈
                startActivity(new Intent(mActivity, FeebackActivity.class));
                break;
            case 7:
                startActivity(new Intent(mActivity, MaintenanceReviewActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View view)
    {
        // The base class handles the click first. Then a fast repeat tap is dropped before this
        // fragment acts on it.
        super.onClick(view);
        if (AppUtil.isFastDoubleClick())
            return;
        int id=view.getId();
        if(id== R.id.btn_my_lift)
        {
            startActivity(new Intent(mActivity,MyLiftsActivity.class));
        }
        else if(id== R.id.btn_my_info)
        {
            Intent intent = new Intent(mActivity, MyInfoActivity.class);
            // The profile screen is launched through the result launcher, not startActivity, so
            // that a RESULT_OK return reloads the header through initData.
            permissionSettingLauncher.launch(intent);
        }
        else if(id== R.id.btn_main_records)
        {
            startActivity(new Intent(mActivity,WorkRecordsActivity.class));
        }
        else if(id== R.id.btn_emergency_rescue)
        {
            startActivity(new Intent(mActivity,EmergencyRescueActivity.class));
        }
        else if(id== R.id.btn_fault_handling)
        {
            startActivity(new Intent(mActivity, FaultHandlingActivity.class));
        }
        else if(id== R.id.btn_exit_system)
        {
            LogoutDialog();
        }
        else if(id== R.id.btn_close_ad)
        {
            // Hiding the ad only affects this view. A later banner response in onSuccess can make
            // these three views visible again.
            viewBinding.layoutBanner.setVisibility(View.GONE);
            viewBinding.banner.setVisibility(View.GONE);
            viewBinding.btnCloseAd.setVisibility(View.GONE);
        }
        else if(id== R.id.btn_log)
        {
            // The save task starts only after PermissionsUtil reports success through requestData.
            // The two other callbacks do nothing.
            PermissionsUtil.get().checkRequestPermission(mActivity, new OnPermissionListener() {
                @Override
                public void requestData() {
                    // The loading dialog opened here is closed in onEventMainThread when
                    // SaveFileTask posts its SaveFileEvent.
                    showLoadingDialog();
                    // Clearing the dispatcher first means only the SaveFileTask added below runs
                    // in this start call. The await is limited by the 500 ms timeout set on the
                    // chain.
                    AppStartTaskDispatcher.getInstance().clearTask();//清空所有task
                    AppStartTaskDispatcher.getInstance().
                            setContext(mActivity.getApplicationContext())
                            .setShowLog(false)
                            .setAllTaskWaitTimeOut(500L)
                            .addAppStartTask(new SaveFileTask(JEMApplication.getInstance()))
                            .start()
                            .await();
                }

                @Override
                public void noPermission() {

                }

                @Override
                public void permissionDenied() {

                }
            });
        }
    }

    @Override
    protected FragmentMineBinding getViewBinding(LayoutInflater inflater, ViewGroup group)
    {
        return FragmentMineBinding.inflate(inflater,group,false);
    }

    private void LogoutDialog()
    {
        MaterialDialog dialog=new MaterialDialog(mActivity);
        dialog.setTitle(R.string.title_logout);
        dialog.setMessage(R.string.logout_msg);
        dialog.setPositiveButton(R.string.btn_logout, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                // The session, the four cached task tables and the saved images are all cleared
                // before the login screen opens. Finishing the host activity then closes this
                // screen.
                PreferencesManager.clear();
                TaskWorkingItemImageHelper.getInstance(mActivity).clearTaskWorkingItem();
                TaskWorkingItemHelper.getInstance(mActivity).clearTaskWorkingItem();
                TaskWorkingImageHelper.getInstance(mActivity).clearTaskWorkingItem();
                TaskWorkingHelper.getInstance(mActivity).clearTaskWorkingInfo();
                FileUtil.get().clearImageFiles();
                Intent intent = new Intent(mActivity, LoginActivity.class);
                startActivity(intent);
                mActivity.finish();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void onSuccess(int request, CommonResp resp)
    {
        // A response can arrive after the activity has started finishing, so it returns early
        // before any view is touched.
        if (mActivity == null || mActivity.isFinishing())
            return;
        super.onSuccess(request, resp);
        switch (request)
        {
            case RequestCode.REQUEST_ME_AD_CODE://A轮播图
                if(AppUtil.checkCode(resp))
                {
                    // The response data is cast to a list of BannerList. Only the first entry's
                    // advertisement files are used.
                    List<BannerList> bannerLists= (List<BannerList>) resp.getData();
                    if(bannerLists!= null && !bannerLists.isEmpty())
                    {
                        bannerList=bannerLists.get(0).getAdvertisement_files();
                        // If there are no files, the banner block and its close button are hidden.
                        // If there are files, all three views are shown again, even after the user
                        // closed the ad earlier.
                        if(bannerList == null || bannerList.isEmpty())
                        {
                            viewBinding.layoutBanner.setVisibility(View.GONE);
                            viewBinding.banner.setVisibility(View.GONE);
                            viewBinding.btnCloseAd.setVisibility(View.GONE);
                        }
                        else
                        {
                            viewBinding.layoutBanner.setVisibility(View.VISIBLE);
                            viewBinding.banner.setVisibility(View.VISIBLE);
                            viewBinding.btnCloseAd.setVisibility(View.VISIBLE);
                            // The adapter gets the new list and then a full refresh.
                            bannerImageAdapter.setDatas(bannerList);
                            bannerImageAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }



    /**
     * Runs on the main thread because it updates a dialog and shows a toast. SaveFileTask posts
     * the event from its own thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveFileEvent event)
    {
        if (mActivity == null || mActivity.isFinishing())
            return;
        // The dialog is hidden for every status. Status 0 means no maintenance data, 1 means the
        // file was saved under the Download folder, and 2 means the save failed; any other value
        // shows no message.
        hideLoadingDialog();
        if(event.getStatus()== 0)
            Toast.show(mActivity,"暂无维保数据");
        else if(event.getStatus()== 1)
            Toast.show(mActivity,"文件已保存至/Download/"+event.getFileName());
        else if(event.getStatus()== 2)
            Toast.show(mActivity,"文件保存失败");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The banner is torn down here, and the EventBus subscription from initData is removed so
        // events stop arriving at a dead fragment.
        viewBinding.banner.destroy();
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Registered in a field initializer so registration happens while the fragment is being
     * constructed, before it is started, as the activity result API requires.
     */
    ActivityResultLauncher<Intent> permissionSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        result.getData();
        if(result.getResultCode() == Activity.RESULT_OK)
        {
            initData();
        }
    });

}
