/*
 * Helpers shared by the Robolectric tests. They provide one lazily started backend whose URL goes
 * into the jem.server.url property, navigation through Robolectric's queue of started activities,
 * and searches of view trees. They also build a synthetic QR camera picture and pump the main
 * looper at close to real time. The static server and lastClick persist across tests in one JVM.
 * The usual order is server() or signOut() before building activities, then logIn(), then follow()
 * and waitFor() as the screens move.
 */
package com.telretec.javaelevatormaintenance;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telretec.javaelevatormaintenance.ui.LoginActivity;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.QRCodeEncoder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: one backend replacement per JVM, and waiting for the app's async work. */
public final class TestSupport {
    /**
     * Null until the first server() call, after which it lives for the rest of the JVM.
     */
    private static BackendServer server;

    private TestSupport() {
    }

    /** Starts the backend once and points the app's setting at it. */
    public static synchronized BackendServer server() {
        // The synchronized method plus the null check make every caller share one server and set
        // the property once.
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("jem.server.url", server.baseUrl());
        }
        return server;
    }

    /**
     * The jobs tests' @Before: the backend runs, and no one is signed in. The app keeps its
     * preferences in a static field, so they outlive one test's application.
     */
    public static void signOut() {
        server();
        PreferencesManager.clear();
        AppUtil.setAccessToken("");
    }

    /** The next activity started from the activity (Robolectric's queue is app-wide). */
    public static Intent next(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return intent;
    }

    /** Creates the started activity, set up and visible, after checking it is the expected one. */
    public static <T extends Activity> T build(Intent intent, Class<T> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().visible().get();
    }

    /** Follows the next start from the activity to the expected activity, set up and visible. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return build(next(from), expected);
    }

    /** The first TextView under root whose text is exactly the given one, shown or not; null if none. */
    public static View withText(View root, String text) {
        // Compares the whole text as a plain string. The search is depth-first and the first match
        // wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root (root included) of the given type; null if none. */
    public static <T> T find(View root, Class<T> type) {
        // The root is checked first, so asking for a type the root has returns the root itself.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A QR code sticker on the lift, seen by the camera: a phone-shaped picture (360x780dp at
     * xhdpi) with the code in the middle, inside the scan box the scanner looks at once laid out.
     */
    public static File qrScene(String text) {
        // Loads OpenCV's native library for this JVM before any Mat is made.
        nu.pattern.OpenCV.loadLocally();
        Mat code = new Mat();
        QRCodeEncoder.create().encode(text, code);
        Mat large = new Mat();
        // Nearest-neighbour scaling by 8 keeps module edges sharp. For example, a 30 by 30 matrix
        // becomes 240 by 240.
        Imgproc.resize(code, large, new Size(code.cols() * 8, code.rows() * 8), 0, 0, Imgproc.INTER_NEAREST);
        Mat sticker = new Mat();
        // Centres the code in a 720 by 1560 picture, which is 360 by 780 dp at xhdpi. For a 240 px
        // code, x is 240 and the right border is 240; any odd leftover goes to the right or bottom
        // border.
        int x = (720 - large.cols()) / 2;
        int y = (1560 - large.rows()) / 2;
        // A single-channel value of 255 makes the border white.
        Core.copyMakeBorder(large, sticker, y, 1560 - large.rows() - y, x, 720 - large.cols() - x,
                Core.BORDER_CONSTANT, new Scalar(255));
        try {
            File file = File.createTempFile("liftqr", ".png");
            file.deleteOnExit();
            Imgcodecs.imwrite(file.getAbsolutePath(), sticker);
            return file;
        } catch (IOException e) {
            // Turns a failed temp file into a test failure rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * androidx FileProvider keeps its roots in a static map while each test gets a new data
     * folder, so the map is emptied before a camera path is used.
     */
    public static void forgetFileProviderRoots() {
        try {
            // Empties FileProvider's private static sCache through reflection.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone with a camera (the photo dialogs launch it only then) whose user allowed these permissions. */
    public static void cameraReady(String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(permissions);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    /** Runs the main looper (and its delayed posts) until the condition holds or 20 s pass. */
    public static void waitFor(BooleanSupplier condition) {
        // Twenty seconds of real time from the first check.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The app reports many failures by toast, so the last one is put in the message.
                throw new AssertionError("timed out; last toast: " + lastToast());
            }
            // The app's clock moves about as fast as the real one, so timers keep their order
            // against network answers.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static long lastClick;

    /** Taps a view, waiting out the app's 800 ms double-click guard (AppUtil reads the real clock). */
    public static void click(View view) {
        // For example, with the last tap at 1000 ms and now at 1500, this sleeps 350 ms. The 850
        // gives 50 ms above the 800 ms guard.
        long wait = lastClick + 850 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs pending main-looper work before the tap.
        ShadowLooper.idleMainLooper();
        // Measured from the tap itself: the looper run before it can take longer than the guard's margin.
        lastClick = System.currentTimeMillis();
        view.performClick();
        // Counted from the end of the tap: the app stamps its guard during the tap, after the idle.
        lastClick = System.currentTimeMillis();
    }

    /** The text of the app's last toast (com.base.util.Toast shows it in its own layout). */
    public static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            // The app's toasts use a custom view with a toast_text field; a plain toast falls back
            // to Robolectric's recorded text.
            return ((TextView) toast.getView().findViewById(com.base.R.id.toast_text)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** True when some visible TextView under root shows text containing the given string. */
    public static boolean showsText(View root, String text) {
        // Unlike withText, an invisible ancestor hides its whole subtree.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A substring match, so part of a longer label is enough.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Logs in through LoginActivity with the given area (a seeded user of it), drops the started
     * activities from Robolectric's shared queue and opens MainActivity as the login does.
     */
    public static MainActivity logIn(String user, String password, String province, String city) {
        server();
        // The area is stored before LoginActivity is built, so the login reads it.
        com.telretec.javaelevatormaintenance.utils.PreferencesManager.put("province_V_1_0", province);
        com.telretec.javaelevatormaintenance.utils.PreferencesManager.put("city_V_1_0", city);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.account_text)).setText(user);
        ((android.widget.EditText) login.findViewById(R.id.password_text)).setText(password);
        click(login.findViewById(R.id.log_on_btn));
        // Waits without consuming, until the login has started something.
        waitFor(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        android.content.Intent main = null;
        // Drains the shared queue and keeps only the last intent, so later calls to next() see no
        // leftovers from the login.
        for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(login).getNextStartedActivity()) != null; ) {
            main = i;
        }
        // Built with the login's own intent, so any extras it carried reach MainActivity.
        return Robolectric.buildActivity(MainActivity.class, main).setup().visible().get();
    }

    /** The Suzhou user zhangwei, as most jobs run. */
    public static MainActivity logIn() {
        return logIn("zhangwei", "123456", "江苏省", "苏州市");
    }

    /** Draws an activity's window into target/screens/NAME.png, to look at a screen once. */
    public static void snapshot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        // At least 1 by 1, since createBitmap rejects a zero size before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        java.io.File png = new java.io.File("target/screens/" + name + ".png");
        // Creates target/screens on first use.
        png.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
