/*
 * Checks what whole screens do with the server's answers. A rejected token sends both an activity
 * and a fragment to login, a failure code in a normal answer shows the server's message, and no
 * answer at all shows the network error without sending anyone to login. The access token is a
 * static field on AppUtil shared by every test, so it is saved before and restored after each
 * test. The unreachable-server test changes the jem.server.url system property and restores it in
 * a finally block, because a sandbox reads that setting when it first loads the app classes.
 */
package com.telretec.javaelevatormaintenance.net;

import static com.telretec.javaelevatormaintenance.TestSupport.click;
import static com.telretec.javaelevatormaintenance.TestSupport.lastToast;
import static com.telretec.javaelevatormaintenance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.base.dialog.LoadingDialog;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.TestSupport;
import com.telretec.javaelevatormaintenance.ui.LoginActivity;
import com.telretec.javaelevatormaintenance.ui.mine.MyLiftsActivity;
import com.telretec.javaelevatormaintenance.ui.mine.WorkRecordsActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * What the app's net layer (ApiManager, HttpRequestUtil, RequestObserver, BaseActivity and
 * BaseFragment) does with the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {
    /**
     * The toast text for a failed request. assertStartsLogin checks that it was not shown
     * alongside the jump to login.
     */
    private static final String NETWORK_ERROR = "网络出错了，请您稍后再试。";
    // The server setting as it was before this class's sandbox started its backend.
    private static final String PREVIOUS_URL = System.getProperty("jem.server.url");

    static {
        TestSupport.server();
    }

    private String savedToken;

    @Before
    public void saveToken() {
        savedToken = AppUtil.access_token;
    }

    @After
    public void restoreToken() {
        AppUtil.access_token = savedToken;
    }

    private static void assertStartsLogin(Activity activity) {
        // The login screen starts only after the asynchronous answer arrives. peek only waits for
        // it, while getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A 403 must be handled as an expired session only, not also reported as a network error.
        assertNotEquals(NETWORK_ERROR, lastToast());
    }

    /** A stale token gets HTTP 403, which sends a screen (BaseActivity) and a tab (BaseFragment) back to login. */
    @Test
    public void staleTokenSendsScreensBackToLogin() {
        // A token the backend does not know, so each request answers with 403.
        AppUtil.setAccessToken("token-of-an-old-session");
        assertStartsLogin(Robolectric.buildActivity(MyLiftsActivity.class).setup().get());
        // The work-record list is a BaseFragment inside the screen; the screen itself sends nothing.
        assertStartsLogin(Robolectric.buildActivity(WorkRecordsActivity.class).setup().get());
    }

    /** A failure code in a 200 answer is not a network error: login shows the server's message and stays. */
    @Test
    public void wrongPasswordShowsTheServersMessage() {
        AppUtil.setAccessToken("");
        PreferencesManager.put("province_V_1_0", "江苏省");
        PreferencesManager.put("city_V_1_0", "苏州市");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_text)).setText("zhangwei");
        ((EditText) login.findViewById(R.id.password_text)).setText("12345");
        click(login.findViewById(R.id.log_on_btn));
        waitFor(() -> "用户名或密码错误".equals(lastToast()));
        // A failed login starts no screen and leaves the token empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", AppUtil.getAccessToken());
    }

    /**
     * No server answers: the request fails without a response, the loading dialog closes, the network
     * error shows and nobody is sent to login. A sandbox of its own (the extra instrumented package
     * only makes the key differ) is a fresh app process, so AppConst and ApiManager read the setting
     * anew; it points at a port that nothing listens on.
     */
    @Test
    @Config(instrumentedPackages = "backend")
    public void unreachableServerShowsTheNetworkError() throws Exception {
        int port;
        // Binding port 0 on loopback picks a free port. Try-with-resources closes the socket
        // again, so nothing is listening there when the app connects.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        // Set before the activity is built so that this sandbox's first load of the app classes
        // picks it up.
        System.setProperty("jem.server.url", "http://127.0.0.1:" + port);
        try {
            AppUtil.setAccessToken("any-token");
            MyLiftsActivity lifts = Robolectric.buildActivity(MyLiftsActivity.class).setup().get();
            waitFor(() -> NETWORK_ERROR.equals(lastToast()));
            Dialog loading = ShadowDialog.getLatestDialog();
            // The most recent dialog is the loading dialog, which the failure must have dismissed.
            assertTrue(loading instanceof LoadingDialog);
            assertFalse(loading.isShowing());
            // The failed load also reveals the screen's network-error layout.
            assertEquals(View.VISIBLE, lifts.findViewById(R.id.layout_network).getVisibility());
            assertNull(shadowOf(lifts).getNextStartedActivity());
        } finally {
            // Later sandboxes read the setting when they first load AppConst.
            if (PREVIOUS_URL != null) {
                System.setProperty("jem.server.url", PREVIOUS_URL);
            } else {
                System.clearProperty("jem.server.url");
            }
        }
    }
}
