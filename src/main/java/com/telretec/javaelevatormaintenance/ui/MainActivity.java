/*
 * Four fragments live in R.id.container. Each is added once and switched by hiding the others, so
 * it keeps its state while off screen. The bottom menu drives showFragment, and its disabled
 * middle item leaves room for btn_scan, which opens ScanActivity once the scan permissions are
 * granted. An intent can pick a tab through TabIndex and can carry a PushInfo for PushUtil. The
 * unread count is requested at start and after each MessageCountEvent from EventBus, and onSuccess
 * shows it as a QBadgeView on the news item.
 */
package com.telretec.javaelevatormaintenance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.net.CommonResp;
import com.google.android.material.navigation.NavigationBarView;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.databinding.ActivityMainBinding;
import com.telretec.javaelevatormaintenance.event.MessageCountEvent;
import com.telretec.javaelevatormaintenance.fragment.HomeFragment;
import com.telretec.javaelevatormaintenance.fragment.MineFragment;
import com.telretec.javaelevatormaintenance.fragment.NewsFragment;
import com.telretec.javaelevatormaintenance.fragment.TaskFragment;
import com.telretec.javaelevatormaintenance.jpush.PushInfo;
import com.telretec.javaelevatormaintenance.jpush.PushUtil;
import com.telretec.javaelevatormaintenance.listener.ChangeFragmentListener;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Main screen: bottom menu over four fragments (home, task, news, mine) switched by show/hide, a
 * floating scan button in the menu's middle slot, and an unread-message badge on the news item.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements ChangeFragmentListener {

    /**
     * Tags let initFragments find fragments that the manager restored after recreation; their
     * order matches the fragments array and newFragment's indexes.
     */
    private static final String[] FRAGMENT_TAGS = {"Home", "Task", "News", "Mine"};

    private final Fragment[] fragments = new Fragment[4];
    /**
     * Null until the first selection; showFragment compares it by identity.
     */
    private Fragment currentFragment;
    /**
     * Created on the first count response and reused after that.
     */
    private QBadgeView badgeView;

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids a second register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Fragments must exist before setSelectedItemId below runs the listener, which indexes
        // into fragments.
        initFragments();
        initListener();
        // Selecting home runs showFragment, which hides the other three; handleIntent may then
        // move to another tab.
        viewBinding.bottomMenu.setSelectedItemId(R.id.home_menu);
        handleIntent(getIntent());
        // The count arrives later in onSuccess.
        ApiUtil.get().requestMessageCount(this, this, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the latest intent for any later reads.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Fragments restored by the fragment manager are reused by tag, so none is added twice. The
     * commit is not immediate: the fragments' hide callbacks touch their views, which exist only
     * once the transaction runs after onCreate.
     */
    private void initFragments() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = manager.findFragmentByTag(FRAGMENT_TAGS[i]);
            if (fragments[i] == null) {
                // Only missing fragments are created and added, so a recreated activity reuses the
                // restored ones under the same tags.
                fragments[i] = newFragment(i);
                transaction.add(R.id.container, fragments[i], FRAGMENT_TAGS[i]);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Every index above 2 produces MineFragment.
     */
    private Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return TaskFragment.newInstance();
            case 2:
                return NewsFragment.newInstance();
            default:
                return MineFragment.newInstance();
        }
    }

    private void initListener() {
        viewBinding.btnScan.setOnClickListener(this);
        // The middle item only keeps room for the floating scan button.
        viewBinding.bottomMenu.getMenu().findItem(R.id.scan_menu).setEnabled(false);
        // Returning true marks the item as selected; any other id returns false and leaves the
        // selection unchanged.
        viewBinding.bottomMenu.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.home_menu) {
                    showFragment(fragments[0]);
                } else if (id == R.id.task_menu) {
                    showFragment(fragments[1]);
                } else if (id == R.id.news_menu) {
                    showFragment(fragments[2]);
                } else if (id == R.id.mine_menu) {
                    showFragment(fragments[3]);
                } else {
                    return false;
                }
                return true;
            }
        });
    }

    private void showFragment(Fragment fragment) {
        // Selecting the fragment that is already shown does nothing, so no empty transaction is
        // committed.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The other fragments are hidden, not removed, so their views and state stay alive.
        for (Fragment other : fragments) {
            if (other != fragment) {
                transaction.hide(other);
            }
        }
        // commitAllowingStateLoss lets a switch after onSaveInstanceState go through instead of
        // throwing, but that visibility change may be lost on restore.
        transaction.show(fragment).commitAllowingStateLoss();
        // Updated at once, even though the transaction runs later.
        currentFragment = fragment;
    }

    /**
     * TabIndex counts the five menu items: home 0, task 1, scan 2, news 3, mine 4.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        int tabIndex = intent.getIntExtra("TabIndex", -1);
        // Both -1 (no extra) and indexes past the end are ignored. Index 2 is the disabled scan
        // item, which the isEnabled check skips.
        if (tabIndex >= 0 && tabIndex < viewBinding.bottomMenu.getMenu().size()) {
            MenuItem item = viewBinding.bottomMenu.getMenu().getItem(tabIndex);
            if (item.isEnabled()) {
                viewBinding.bottomMenu.setSelectedItemId(item.getItemId());
            }
        }
        if (intent.hasExtra("PushInfo")) {
            PushInfo pushInfo = intent.getParcelableExtra("PushInfo");
            // Handled once: a later onNewIntent without the extra must not repeat it.
            intent.removeExtra("PushInfo");
            PushUtil.getInstance().handlePush(this, pushInfo, false, false);
        }
    }

    @Override
    public void changeFragment(String fragment) {
        // Any name other than Task or Message is ignored; Message maps to the news item.
        if ("Task".equals(fragment)) {
            viewBinding.bottomMenu.setSelectedItemId(R.id.task_menu);
        } else if ("Message".equals(fragment)) {
            viewBinding.bottomMenu.setSelectedItemId(R.id.news_menu);
        }
    }

    @Override
    public void onClick(View v) {
        // The base handling runs before the double-click check, so only this activity's own
        // actions are throttled.
        super.onClick(v);
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.btn_scan) {
            // ScanActivity starts only through requestData; denial and missing permissions do
            // nothing here.
            PermissionsUtil.get().checkScanPermissions(this, new OnPermissionListener() {
                @Override
                public void requestData() {
                    startActivity(new Intent(MainActivity.this, ScanActivity.class));
                }

                @Override
                public void permissionDenied() {

                }

                @Override
                public void noPermission() {

                }
            });
        }
    }

    /**
     * A message read in the news tab changes the unread count, so it is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageCountEvent event) {
        // Skips the network call while the activity is going away.
        if (isFinishing()) {
            return;
        }
        ApiUtil.get().requestMessageCount(this, this, false);
    }

    @Override
    public void onSuccess(int requestCode, CommonResp response) {
        // A response that arrives after finish is dropped before anything touches the views.
        if (isFinishing()) {
            return;
        }
        super.onSuccess(requestCode, response);
        // Only the count request is handled here; other codes get the base class handling alone.
        if (requestCode == RequestCode.REQUEST_MESSAGE_COUNT_CODE && AppUtil.checkCode(response)) {
            Object data = response.getData();
            // Any Number is accepted, e.g. 3.0 becomes 3. Anything else counts as 0, which hides
            // the badge.
            showMessageBadge(data instanceof Number ? ((Number) data).intValue() : 0);
        }
    }

    private void showMessageBadge(int count) {
        if (badgeView == null) {
            // If the news item's view is not found, no badge is created, and the next response
            // tries again.
            View newsItem = viewBinding.bottomMenu.findViewById(R.id.news_menu);
            if (newsItem == null) {
                return;
            }
            badgeView = new QBadgeView(this);
            badgeView.bindTarget(newsItem);
        }
        // Zero hides the badge.
        badgeView.setBadgeNumber(count);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching a destroyed activity and drops the bus's
        // reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
