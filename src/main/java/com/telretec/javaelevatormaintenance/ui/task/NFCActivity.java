/*
 * Picks up the elevator's task id from an NFC tag and opens TaskDetailActivity for it. On create
 * it sizes the NFC image to the screen, checks that NFC exists and is on, and sends the user to
 * login when no user info is stored. While resumed it turns on foreground dispatch, so tag intents
 * come back to this same activity through onNewIntent. readNFC joins the text of every NDEF
 * record, parses the result as JSON and passes its "id" to the detail screen. The adapter field
 * links the dispatch setup in onResume to the teardown in onPause.
 */
package com.telretec.javaelevatormaintenance.ui.task;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.databinding.ActivityNfcBinding;
import com.telretec.javaelevatormaintenance.ui.LoginActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.telretec.javaelevatormaintenance.utils.nfc.NdefMessageParser;
import com.telretec.javaelevatormaintenance.utils.nfc.ParsedNdefRecord;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NFCActivity extends BaseActivity<ActivityNfcBinding> {

    /**
     * Null when the device has no NFC. onResume and onPause both check for null before using it.
     */
    private NfcAdapter mAdapter;
    private PendingIntent mPendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        initView();
        initNFC();
    }

    private void initView() {
        // Multiplying before dividing keeps integer precision. On a 1080 px wide screen,
        // 1080*280/375 gives 806 px wide, and 806*272/280 gives 782 px high, which keeps the
        // 280:272 ratio.
        int viewWidth = getResources().getDisplayMetrics().widthPixels * 280 / 375;
        int viewHeight = viewWidth * 272 / 280;

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(viewWidth, viewHeight);
        params.leftToLeft = ConstraintSet.PARENT_ID;
        params.rightToRight = ConstraintSet.PARENT_ID;
        params.topToTop = ConstraintSet.PARENT_ID;
        // Anchors the image's bottom to the top of the close button. The packed chain style groups
        // the two vertically instead of spreading them apart.
        params.bottomToTop = R.id.btn_close;
        params.verticalChainStyle = ConstraintSet.CHAIN_PACKED;

        viewBinding.ivNfc.setLayoutParams(params);
    }

    private void initListener() {
        viewBinding.btnClose.setOnClickListener(this);
    }


    private void initNFC() {
        // 获取默认的NFC适配器
        NfcManager nfcManager = (NfcManager) getSystemService(Context.NFC_SERVICE);
        mAdapter = nfcManager.getDefaultAdapter();

        // When this returns early, the login check below is skipped, so a device without NFC stays
        // on this screen even with no stored user.
        if (mAdapter == null) {
            Toast.show(this, "设备不支持NFC");
            return;
        }

        // Disabled NFC also returns before the login check. onResume checks isEnabled again, so
        // turning NFC on in settings and coming back starts dispatch.
        if (!mAdapter.isEnabled()) {
            Toast.show(this, "请先启用NFC");
            return;
        }

        // With no stored user the activity starts login and finishes itself, so it does not stay
        // in the back stack behind the login screen.
        if (PreferencesManager.getUserInfo() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mAdapter != null && mAdapter.isEnabled()) {
            // 定义要侦测的NFC意向过滤器
            IntentFilter[] mFilters = new IntentFilter[]{
                    new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
                    new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                    new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
            };

            // Android 12 (S) and later require an explicit mutability flag. FLAG_MUTABLE lets the
            // system add the tag extras to the intent it delivers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                int flag = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                // SINGLE_TOP routes the tag intent into onNewIntent of the running instance
                // instead of creating a new copy of this activity.
                mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK), flag);
            } else {
                mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // A null tech list means only the three action filters decide which tag intents this
            // activity receives while in the foreground.
            mAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, null);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();

        if (mAdapter != null) {
            // Android requires foreground dispatch to be turned off before the activity leaves the
            // foreground. It is turned on again in the next onResume.
            mAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the tag intent, not the one
        // that started the activity.
        setIntent(intent);
        readNFC(intent);
    }


    private void readNFC(Intent intent) {

        final String action = intent.getAction();
        // Any intent with another action is ignored silently.
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
            Tag tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            String[] techs = tagFromIntent.getTechList();
            LogUtil.e("resolveIntentNfcA", Arrays.toString(techs));

            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            NdefMessage[] msgs;

            // A tag with no NDEF data leaves msgs empty. The buffer then stays empty, the JSON
            // parse throws, and the "no data" toast is shown.
            if (rawMsgs != null) {
                msgs = new NdefMessage[rawMsgs.length];
                for (int i = 0; i < rawMsgs.length; i++) {
                    msgs[i] = (NdefMessage) rawMsgs[i];
                }
            } else {
                msgs = new NdefMessage[0];
            }

            // Each record's text is followed by a newline. A tag holding one record such as
            // {"id":"42"} gives the string {"id":"42"} plus a newline, which parses normally.
            StringBuffer nfcResultBuffer = new StringBuffer();
            for (int i = 0; i < msgs.length; ++i) {
                List<ParsedNdefRecord> records = NdefMessageParser.parse(msgs[i]);
                final int size = records.size();
                for (int k = 0; k < size; ++k) {
                    ParsedNdefRecord record = records.get(k);
                    String str = record.getMessage();
                    nfcResultBuffer.append(str).append("\n");
                }
            }

            try {
                JSONObject nfcJO = new JSONObject(nfcResultBuffer.toString());
                // optString returns an empty string when there is no "id" key, so valid JSON
                // without an id still opens the detail screen with an empty NFC_ID.
                String nfcId = nfcJO.optString("id");
                Intent it = new Intent(this, TaskDetailActivity.class);
                it.putExtra("FromType", "NFC");
                it.putExtra("NFC_ID", nfcId);
                startActivity(it);
                // Finishing here means one scan leaves the NFC screen. Scanning again requires
                // opening this screen again.
                finish();

            } catch (JSONException e) {
                Toast.show(this, "未查询到数据");
            }

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that come too fast after the previous one are dropped, so the close button cannot
        // fire twice.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        if (v.getId() == R.id.btn_close) {
            finish();
        }

    }

    @Override
    protected ActivityNfcBinding getViewBinding() {
        return ActivityNfcBinding.inflate(getLayoutInflater());
    }
}
