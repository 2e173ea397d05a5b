/*
 * Shows the details of one special rectification item passed in by the launching intent, and lets
 * the user start a scan for it. onCreate places the custom action bar below the status bar, reads
 * the item from the intent, fills the views, then wires the back and scan buttons. The item field
 * is read both by updateUI and by the scan launcher. If the intent carried no item, the views keep
 * their layout defaults and the scan screen is handed a null item.
 */
package com.telretec.javaelevatormaintenance.ui.rectification;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.util.StatusBarHelper;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.SpecialItemInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityRectificationDetailBinding;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.ui.ScanActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;

public class RectificationDetailActivity extends BaseActivity<ActivityRectificationDetailBinding> {

    /**
     * Set only from the "Details" extra, and null when that extra is absent.
     */
    private SpecialItemInfo specialItemInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initListener();
    }

    private void initData() {
        initActionBarHeight(0);

        // handleIntent must run before updateUI, which returns early while the item is still null.
        handleIntent();
        updateUI();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("Details")) {
            specialItemInfo = intent.getParcelableExtra("Details");
        }
    }

    private void updateUI() {
        if (specialItemInfo == null) {
            return;
        }

        viewBinding.tvAqTitle.setText(specialItemInfo.getTitle());
        viewBinding.tvUpdateTime.setText(specialItemInfo.getUpdatedAt());
        viewBinding.tvTime.setText(specialItemInfo.getDeadline() + " 截止");
        // The document field holds HTML and is shown as styled text rather than raw markup.
        viewBinding.tvContent.setText(Html.fromHtml(specialItemInfo.getDocument(), Html.FROM_HTML_MODE_LEGACY));
    }

    /**
     * 设置标题栏
     *
     * @param def 额外的顶部偏移
     */
    private void initActionBarHeight(int def) {
        // Replaces the bar's layout params with a full-width bar whose height is the dp_44
        // dimension.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.dp_44));

        //根据状态栏高度，设置 topMargin参数
        int topMargin = StatusBarHelper.getStatusbarHeight(this) + def;
        // The top margin is the status-bar height plus def. For example, 72 px and def 0 give 72
        // px, keeping the bar below the status bar that setStatusBar makes see-through.
        layoutParams.topMargin = topMargin;

        // Pins the bar to the parent's left, right and top edges, since new params carry no
        // constraints.
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(layoutParams);

        viewBinding.layoutActionBar.btnBack.setImageResource(R.drawable.left_arrow_20_l);
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnScan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_scan) {
            startCamera();
        }
    }

    private void startCamera() {
        // ScanActivity opens only through requestData, once the scan permissions are granted. The
        // two other callbacks do nothing.
        PermissionsUtil.get().checkScanPermissions(this, new OnPermissionListener() {
            @Override
            public void requestData() {
                Intent intent = new Intent(RectificationDetailActivity.this, ScanActivity.class);
                // The item is passed on under the key "SpecialInfo", and may be null if this
                // screen received none.
                intent.putExtra("SpecialInfo", specialItemInfo);
                startActivity(intent);
            }

            @Override
            public void noPermission() {

            }

            @Override
            public void permissionDenied() {

            }
        });
    }


    @Override
    protected ActivityRectificationDetailBinding getViewBinding() {
        return ActivityRectificationDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setStatusBar() {
        // Together these give a see-through status bar with dark icons and text, which is why the
        // action bar is offset in initActionBarHeight.
        StatusBarHelper.setTranslucentForImageView(this, null);  // 设置状态栏透明
        StatusBarHelper.setStatusBarLightMode(this);  // 黑色字体
    }
}
