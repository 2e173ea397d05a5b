/*
 * Robolectric tests for three shared mechanisms: the start-task dispatcher's ordering, threading
 * and wait limit; HttpRequestUtil's failure path with its loading dialog; and PermissionsUtil's
 * prompt outcomes. The start tasks record into the static ORDER and THREADS, which the first test
 * reads after await() returns. The other tests use LoginActivity as a host and pump the main
 * looper so that callbacks posted to it arrive.
 */
package com.base;

import static com.telretec.javaelevatormaintenance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.base.dialog.LoadingDialog;
import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.base.start.dispatcher.AppStartTaskDispatcher;
import com.base.start.task.AppStartTask;
import com.telretec.javaelevatormaintenance.TestSupport;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.HttpRequestUtil;
import com.telretec.javaelevatormaintenance.ui.LoginActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

/** The rules the jobs rest on: start-task order and time-out, a failed request, a permission prompt. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {
    static {
        // Runs when the class loads, so the server URL property is set before any activity or
        // request reads it.
        TestSupport.server();
    }

    // Start tasks that note when and on which thread they ran, and what they depend on.
    private static final List<String> ORDER = Collections.synchronizedList(new ArrayList<>());
    /**
     * Keyed by the task's simple class name. It is a concurrent map because worker threads write
     * to it.
     */
    private static final Map<String, Thread> THREADS = new ConcurrentHashMap<>();
    /**
     * Holds Hung's worker until the first test releases it after timing await().
     */
    private static final CountDownLatch HANG = new CountDownLatch(1);

    private abstract static class Noted extends AppStartTask {
        @Override
        public void run() {
            try {
                Thread.sleep(50); // long enough that a task not waiting for it would run first
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // The thread is recorded before the name is added, so any task listed in ORDER already
            // has its thread in THREADS.
            THREADS.put(getClass().getSimpleName(), Thread.currentThread());
            ORDER.add(getClass().getSimpleName());
        }
    }

    /**
     * The root of the graph: no dependencies, run on a worker thread.
     */
    private static class Db extends Noted {
        @Override
        public boolean isRunOnMainThread() {
            return false;
        }
    }

    /**
     * Runs on the main thread once Db has finished.
     */
    private static class Ui extends Noted {
        @Override
        public boolean isRunOnMainThread() {
            return true;
        }

        @Override
        public List<Class<? extends AppStartTask>> getDependsTaskList() {
            return Collections.singletonList(Db.class);
        }
    }

    /**
     * Runs on a worker thread only after both Ui and Db have finished.
     */
    private static class Sync extends Noted {
        @Override
        public boolean isRunOnMainThread() {
            return false;
        }

        @Override
        public List<Class<? extends AppStartTask>> getDependsTaskList() {
            return Arrays.asList(Ui.class, Db.class);
        }
    }

    private static class Hung extends AppStartTask {
        @Override
        public void run() {
            try {
                // Bounded, so a dispatcher that ignores its time-out fails instead of hanging.
                HANG.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public boolean isRunOnMainThread() {
            return false;
        }
    }

    @Test
    public void startTasksRunAfterTheirDependenciesAndAwaitStopsAtTheTimeOut() {
        AppStartTaskDispatcher dispatcher = AppStartTaskDispatcher.getInstance();
        // Added dependants first: the dispatcher, not the order of addition, must order them.
        dispatcher.clearTask();
        // The dispatcher is a singleton, so clearTask above drops tasks from any earlier use. The
        // 5 s limit is far above the roughly 150 ms the three sleeps need, so await() returns
        // because the tasks have finished.
        dispatcher.setShowLog(false).setAllTaskWaitTimeOut(5000L)
                .addAppStartTask(new Sync()).addAppStartTask(new Ui()).addAppStartTask(new Db())
                .start().await();
        // The expected order follows the dependencies: Db has none, Ui needs Db, and Sync needs
        // both.
        assertEquals(Arrays.asList("Db", "Ui", "Sync"), ORDER);
        // Robolectric runs the test on the main thread, so Ui must record this thread, and the two
        // worker tasks must record a different one.
        assertSame(Thread.currentThread(), THREADS.get("Ui"));
        assertNotSame(Thread.currentThread(), THREADS.get("Db"));
        assertNotSame(Thread.currentThread(), THREADS.get("Sync"));

        // A worker that never ends holds await() only for the time-out.
        dispatcher.clearTask();
        long begin = System.currentTimeMillis();
        // A 300 ms limit against a task that blocks for up to 5 s.
        dispatcher.setAllTaskWaitTimeOut(300L).addAppStartTask(new Hung()).start().await();
        long waited = System.currentTimeMillis() - begin;
        // Released only after the measurement, so the worker stops waiting instead of holding a
        // thread into later tests.
        HANG.countDown();
        // The 250 ms floor allows for clock granularity. The 3000 ms ceiling is well below Hung's
        // 5 s, so a dispatcher that waits for the task fails.
        assertTrue("await returned after " + waited + " ms", waited >= 250 && waited < 3000);
    }

    @Test
    public void failedRequestHidesTheLoadingDialogAndReportsTheCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // failed[0] holds the request code and failed[1] the error code. An error code of 0 means
        // onFailed has not run yet, which is what waitFor polls on.
        final int[] failed = new int[2];
        RequestListener listener = new RequestListener() {
            @Override
            public void onSuccess(int requestCode, CommonResp resp) {
                fail("a failed request reached onSuccess");
            }

            @Override
            public void onFailed(int requestCode, int errorCode) {
                failed[0] = requestCode;
                failed[1] = errorCode;
            }
        };
        // A token the server does not know is refused with 403, which the screens send to login.
        AppUtil.setAccessToken("stale");
        ApiUtil.get().requestMessageCount(activity, listener, true);
        // The dialog must already be showing right after the call, before any answer can arrive.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        waitFor(() -> failed[1] != 0);
        // The request code is expected to come back unchanged through onFailed.
        assertEquals(55, failed[0]);
        assertEquals(403, failed[1]);
        assertFalse(loading.isShowing());

        // No answer at all (no network) reports -1.
        failed[1] = 0;
        // Observable.error fails the request without reaching the server. The caller's code 7 must
        // come back unchanged.
        HttpRequestUtil.get().startRequest(activity, Observable.error(new IOException("offline")), 7, listener, true);
        Dialog second = ShadowDialog.getLatestDialog();
        // Each request shows a new dialog rather than reusing the first one.
        assertTrue(second != loading && second.isShowing());
        waitFor(() -> failed[1] != 0);
        assertEquals(7, failed[0]);
        assertEquals(-1, failed[1]);
        assertFalse(second.isShowing());
        // Resets the token so later tests in the same JVM do not send the refused one.
        AppUtil.setAccessToken("");
    }

    @Test
    public void permissionPromptReportsGrantedAndDenied() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Application app = ApplicationProvider.getApplicationContext();
        // Records which callbacks ran, in order. The exact-list asserts also catch a callback that
        // runs twice.
        final List<String> outcomes = new ArrayList<>();
        OnPermissionListener listener = new OnPermissionListener() {
            @Override
            public void requestData() {
                outcomes.add("granted");
            }

            @Override
            public void permissionDenied() {
                outcomes.add("permissionDenied");
            }

            @Override
            public void noPermission() {
                outcomes.add("denied");
            }
        };
        // The permissions the scan check is expected to request, in this order.
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        int[] yes = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        int[] no = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // The user refuses the system prompt.
        PermissionsUtil.get().checkScanPermissions(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(asked), Arrays.asList(request.requestedPermissions));
        // No callback may run before the user answers.
        assertTrue(outcomes.isEmpty());
        // Answers the request by hand with all three denied. The expected outcome is noPermission,
        // not permissionDenied.
        activity.onRequestPermissionsResult(request.requestCode, asked, no);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("denied"), outcomes);

        // The user allows the prompt (on a new screen: a test's answer does not end the
        // framework's pending request as the system's does).
        outcomes.clear();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PermissionsUtil.get().checkScanPermissions(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        request = shadowOf(activity).getLastRequestedPermission();
        // Granting in the shadow application as well makes later permission checks see the
        // permissions as held, which is what lets the third step skip the prompt.
        shadowOf(app).grantPermissions(asked);
        activity.onRequestPermissionsResult(request.requestCode, asked, yes);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("granted"), outcomes);

        // Once granted, no prompt is shown again.
        outcomes.clear();
        PermissionsUtil.get().checkScanPermissions(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // The same request object means no new request was recorded.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        assertEquals(Collections.singletonList("granted"), outcomes);
    }
}
