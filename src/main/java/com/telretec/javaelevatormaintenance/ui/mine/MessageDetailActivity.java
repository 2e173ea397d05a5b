/*
 * Shows one message in detail: the MessageInfo passed in the intent supplies an id, a detail
 * request for it is sent as soon as the activity is created, and the first item of the reply fills
 * the title, time and a WebView with the HTML body. The activity is passed as the request's
 * listener, so the reply arrives in onSuccess, which drops it while the activity is finishing and
 * otherwise routes it by request code.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.net.CommonResp;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.MessageDetailInfo;
import com.telretec.javaelevatormaintenance.data.MessageInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityMessageDetailBinding;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.List;

public class MessageDetailActivity extends BaseActivity<ActivityMessageDetailBinding> {

    /**
     * Set only from the intent extra in handleIntent; stays null if that extra is absent.
     */
    private MessageInfo messageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.message_detail);

        // 获取传递过来的消息实体
        handleIntent();

        // 发送获取消息详情的请求
        ApiUtil.get().requestMessageDetail(messageInfo.getId(), this, this, true);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // initData reads messageInfo.getId() right after this returns, so the activity expects to
        // be started with a "MessageInfo" parcelable extra.
        if (intent != null && intent.hasExtra("MessageInfo")) {
            messageInfo = intent.getParcelableExtra("MessageInfo");
        }
    }

    private void initListener() {
        // The click comes back to onClick below, which finishes the activity for this button.
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for any view; only the back button id finishes here.
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(int reqCode, CommonResp resp) {
        // A reply can arrive after finish has begun; returning early skips the base handling and
        // any view updates on a closing screen.
        if (isFinishing()) {
            return;
        }
        super.onSuccess(reqCode, resp);

        // 57: 消息详情请求
        if (reqCode == RequestCode.REQUEST_MESSAGE_DETAIL_CODE) {
            handleMessageDetailResponse(resp);
        }
    }

    /**
     * 处理消息详情响应
     */
    private void handleMessageDetailResponse(CommonResp resp) {
        // AppUtil.checkCode decides success; on failure the toast shows the error text taken from
        // the response, with the fixed text passed as the second argument as fallback.
        if (AppUtil.checkCode(resp)) {
            // Unchecked cast: for this request code the data is taken to be a list of detail
            // entries.
            List<MessageDetailInfo> listMessageInfo = (List<MessageDetailInfo>) resp.getData();

            // A null or empty list leaves the page unfilled and shows no toast; with several
            // entries only index 0 is displayed.
            if (listMessageInfo != null && !listMessageInfo.isEmpty()) {
                // 只获取第一条数据
                MessageDetailInfo messageDetailInfo = listMessageInfo.get(0);

                // 填充数据到页面
                viewBinding.tvMessageTitle.setText(messageDetailInfo.getTitle());
                viewBinding.tvMessageTime.setText(messageDetailInfo.getCreatedAt());

                // 使用WebView显示HTML格式的消息内容
                String styledContent = messageDetailInfo.getContent();

                // The content is loaded as HTML in UTF-8 with no base URL and no history URL.
                viewBinding.webView.loadDataWithBaseURL(null, styledContent, "text/html", "utf-8", null);
            }
        } else {
            // 请求失败
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取消息详情失败"));
        }
    }

    @Override
    protected ActivityMessageDetailBinding getViewBinding() {
        return ActivityMessageDetailBinding.inflate(getLayoutInflater());
    }
}
