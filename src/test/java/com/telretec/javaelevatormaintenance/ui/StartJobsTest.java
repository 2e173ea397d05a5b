/*
 * Drives the app's start against the test backend, from SplashActivity through consent, the ad
 * screen and login to MainActivity. Each next activity is built from the intent the previous one
 * started, and waitFor covers every step that waits on a server reply. Each test begins signed out
 * with Choreographer frames paused, so the ad's countdown advances only with the test's clock.
 */
package com.telretec.javaelevatormaintenance.ui;

import static com.telretec.javaelevatormaintenance.TestSupport.click;
import static com.telretec.javaelevatormaintenance.TestSupport.next;
import static com.telretec.javaelevatormaintenance.TestSupport.lastToast;
import static com.telretec.javaelevatormaintenance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.TestSupport;
import com.telretec.javaelevatormaintenance.fragment.HomeFragment;
import com.telretec.javaelevatormaintenance.ui.home.RepairReportActivity;
import com.telretec.javaelevatormaintenance.ui.task.TaskWorkingActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The start path, login, home and the floating button, run from the launcher against the backend. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Before
    public void signedOut() {
        TestSupport.signOut();
        // Frames (and so the ad's 5 s skip ring) advance only with the test's clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    private static <T extends Activity> T follow(Intent intent, Class<T> expected) {
        // Fails on the target class name before building the screen. getComponent is assumed
        // non-null, so an implicit intent would fail here with an exception.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The intent is passed in so that its extras reach the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Consent on first start, the start tasks, the splash ad with its skip ring, then login. */
    @Test
    public void firstStartAsksConsentThenShowsAdThenLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        policy.findViewById(R.id.btn_agree).performClick();
        // Agreeing stores consent under this key as true, and the decline test expects it to stay
        // false.
        assertTrue(PreferencesManager.getBoolean("showPrivacyPolicy_V_1_0", false));

        // The splash screen starts the next screen only after its start tasks finish, so the test
        // polls for it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        AdActivity ad = follow(next(splash), AdActivity.class);
        // Only a start-page banner from the server starts the 5 s skip ring, with its tap to skip.
        waitFor(() -> ad.findViewById(R.id.tv_countdown).hasOnClickListeners());
        // The ad screen must not move on by itself before the skip is tapped.
        assertEquals(null, shadowOf(ad).peekNextStartedActivity());
        click(ad.findViewById(R.id.tv_countdown));
        // With no stored user, skipping leads to login.
        follow(next(ad), LoginActivity.class);
    }

    /** Declining the policy leaves the app without storing consent. */
    @Test
    public void decliningThePolicyExits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_not_agree).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(PreferencesManager.getBoolean("showPrivacyPolicy_V_1_0", false));
    }

    /** A wrong password shows the server's message; the right one stores the user and opens MainActivity. */
    @Test
    public void loginChecksPasswordAndOpensMain() {
        PreferencesManager.put("province_V_1_0", "江苏省");
        PreferencesManager.put("city_V_1_0", "苏州市");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.log_on_btn));
        // With both fields empty, the account hint shows as a toast, with no server reply to wait
        // for.
        assertEquals(login.getString(R.string.account_hint), lastToast());

        ((android.widget.EditText) login.findViewById(R.id.account_text)).setText("zhangwei");
        ((android.widget.EditText) login.findViewById(R.id.password_text)).setText("wrong");
        click(login.findViewById(R.id.log_on_btn));
        waitFor(() -> "用户名或密码错误".equals(lastToast()));

        ((android.widget.EditText) login.findViewById(R.id.password_text)).setText("123456");
        click(login.findViewById(R.id.log_on_btn));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // The stored user is the one the backend returns for this account.
        assertEquals("张伟", PreferencesManager.getUserInfo().getUser_person().getPerson().getName());
        // The login city is the province followed by the city, so "江苏省" + "苏州市" gives "江苏省苏州市".
        assertEquals("江苏省苏州市", PreferencesManager.get("loginCity_V_1_0", ""));
    }

    /** A second start with a stored user renews the token, and the ad leads to MainActivity. */
    @Test
    public void secondStartRenewsTokenAndOpensMain() {
        // Logging in first leaves a stored user and token. The old token is kept so that its
        // renewal can be detected.
        TestSupport.logIn();
        String token = AppUtil.getAccessToken();
        // Consent already given means no policy dialog blocks the splash screen.
        PreferencesManager.put("showPrivacyPolicy_V_1_0", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> !token.equals(PreferencesManager.get("access_token", "")));
        assertNotEquals("", AppUtil.getAccessToken());

        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        AdActivity ad = follow(next(splash), AdActivity.class);
        // With a stored user, tapping the ad follows its link: module://1 is the task tab.
        waitFor(() -> ad.findViewById(R.id.tv_countdown).hasOnClickListeners());
        click(ad.findViewById(R.id.iv_ad));
        Intent main = next(ad);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default of -1 shows whether the extra is missing, and 1 selects the task tab.
        assertEquals(1, main.getIntExtra("TabIndex", -1));
    }

    /** Home and the floating button: home shows the server's banner and its shortcuts work. */
    @Test
    public void homeShowsBannerAndShortcuts() {
        MainActivity main = TestSupport.logIn();
        // Waits until the "Home" fragment is in place and the banner holds at least one real item
        // from the server.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Home") instanceof HomeFragment
                && ((com.youth.banner.Banner<?, ?>) main.findViewById(R.id.banner)).getRealCount() > 0);

        click(main.findViewById(R.id.btn_repair_report));
        assertEquals(RepairReportActivity.class.getName(), next(main).getComponent().getClassName());

        click(main.findViewById(R.id.btn_tasks));
        // Tapping the tasks shortcut switches MainActivity to the "Task" fragment rather than
        // opening a new screen.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Task").isVisible());

        // The floating button wraps layout_float_view on every screen outside its filter.
        click((View) main.findViewById(R.id.btn_working_task).getParent());
        assertEquals(TaskWorkingActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
