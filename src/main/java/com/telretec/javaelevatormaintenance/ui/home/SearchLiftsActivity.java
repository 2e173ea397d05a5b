/*
 * Lift search form in which the use unit name is required. The search button is recoloured and
 * enabled or disabled from that field on each text change. When started with FromType
 * "SearchResult", a search sends the criteria straight back to the caller. Otherwise it opens
 * SearchLiftsResultActivity, and that screen's OK result is passed through as this screen's own
 * result before it closes.
 */
package com.telretec.javaelevatormaintenance.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.databinding.ActivitySearchLiftsBinding;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class SearchLiftsActivity extends BaseActivity<ActivitySearchLiftsBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.search_lifts_title);

        handleIntent();
    }

    /**
     * fromType stays null when the extra is absent, and a null value selects the results-screen
     * path in searchLifts.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("FromType")) {
            fromType = intent.getStringExtra("FromType");
        }
    }

    private String fromType;

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnClear.setOnClickListener(this);
        viewBinding.btnSearch.setOnClickListener(this);

        // Only the use unit name is watched because it is the only required field. The watcher
        // runs on typing and also on setText, including the call in clearData.
        viewBinding.etUseUnitName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkSearchButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Sets a blue fill and stroke and enables the button when the name has text, or a pale fill
     * and stroke and disables it when the name is empty. It casts the button's current background
     * to QMUIRoundButtonDrawable, so btnSearch must carry that drawable type. It is not called in
     * onCreate, so the starting state comes from the layout until the first change.
     */
    private void checkSearchButtonStatus() {
        String useUnitName = viewBinding.etUseUnitName.getText().toString();
        if (!TextUtils.isEmpty(useUnitName)) {
            QMUIRoundButtonDrawable bgData = (QMUIRoundButtonDrawable) viewBinding.btnSearch.getBackground();
            bgData.setBgData(ColorStateList.valueOf(ContextCompat.getColor(SearchLiftsActivity.this, R.color._1890ff)));
            bgData.setStrokeColors(ColorStateList.valueOf(ContextCompat.getColor(SearchLiftsActivity.this, R.color._1890ff)));
            QMUIViewHelper.setBackgroundKeepingPadding(viewBinding.btnSearch, bgData);
            viewBinding.btnSearch.setEnabled(true);
            viewBinding.btnSearch.setClickable(true);
        } else {
            QMUIRoundButtonDrawable bgData = (QMUIRoundButtonDrawable) viewBinding.btnSearch.getBackground();
            bgData.setBgData(ColorStateList.valueOf(ContextCompat.getColor(SearchLiftsActivity.this, R.color._badeff)));
            bgData.setStrokeColors(ColorStateList.valueOf(ContextCompat.getColor(SearchLiftsActivity.this, R.color._badeff)));
            QMUIViewHelper.setBackgroundKeepingPadding(viewBinding.btnSearch, bgData);
            viewBinding.btnSearch.setEnabled(false);
            viewBinding.btnSearch.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A click that arrives too soon after the previous one is dropped, which prevents a double
        // launch of the results screen.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finish();
        } else if (viewId == R.id.btn_clear) {
            clearData();
        } else if (viewId == R.id.btn_search) {
            searchLifts();
        }
    }

    private void searchLifts() {
        String useUnitName = viewBinding.etUseUnitName.getText().toString();
        String useAddress = viewBinding.etUseAddress.getText().toString();
        String equRegCode = viewBinding.etEquRegCode.getText().toString();
        String equRetCode = viewBinding.etEquRetCode.getText().toString();
        String useCertificateNo = viewBinding.etUseCertificateNo.getText().toString();
        String emergencyNum = viewBinding.etEmergencyNum.getText().toString();

        // Second guard behind the disabled button: an empty name shows the hint toast and nothing
        // is sent.
        if (TextUtils.isEmpty(useUnitName)) {
            Toast.show(SearchLiftsActivity.this, R.string.hint_use_unit_name);
            return;
        }

        // TextUtils.equals accepts a null fromType and returns false in that case.
        if (TextUtils.equals("SearchResult", fromType)) {
            // Returns the criteria to the screen that started this one, using the same keys the
            // results screen receives.
            Intent intent = new Intent();
            intent.putExtra("UseUnitName", useUnitName);
            intent.putExtra("UseAddress", useAddress);
            intent.putExtra("EquRegCode", equRegCode);
            intent.putExtra("EquRetCode", equRetCode);
            intent.putExtra("UseCertificateNo", useCertificateNo);
            intent.putExtra("EmergencyNum", emergencyNum);

            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(SearchLiftsActivity.this, SearchLiftsResultActivity.class);
            intent.putExtra("UseUnitName", useUnitName);
            intent.putExtra("UseAddress", useAddress);
            intent.putExtra("EquRegCode", equRegCode);
            intent.putExtra("EquRetCode", equRetCode);
            intent.putExtra("UseCertificateNo", useCertificateNo);
            intent.putExtra("EmergencyNum", emergencyNum);
            // With CLEAR_TOP, if a SearchLiftsResultActivity is already in the task, the
            // activities above it are removed instead of another copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launcher.launch(intent);
        }
    }

    /**
     * When the results screen finishes with OK, its data becomes this screen's result and this
     * screen closes as well, so control goes back to the original caller in one step. Any other
     * result code leaves the form open for another search.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    setResult(RESULT_OK, result.getData());
                    finish();
                }
            });

    /**
     * Empties every field. The call to checkSearchButtonStatus then leaves the search button
     * disabled, because the name is now empty.
     */
    private void clearData() {
        viewBinding.etUseUnitName.setText("");
        viewBinding.etUseAddress.setText("");
        viewBinding.etEquRegCode.setText("");
        viewBinding.etEquRetCode.setText("");
        viewBinding.etUseCertificateNo.setText("");
        viewBinding.etEmergencyNum.setText("");

        checkSearchButtonStatus();
    }

    @Override
    protected ActivitySearchLiftsBinding getViewBinding() {
        return ActivitySearchLiftsBinding.inflate(getLayoutInflater());
    }
}
