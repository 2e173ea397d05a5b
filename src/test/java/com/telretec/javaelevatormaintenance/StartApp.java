/*
 * Starts its own backend, points the app at it and launches whatever activity the manifest names
 * as launcher. It lets startup work settle for about a second, prints the visible texts of the top
 * dialog or window, and draws that view into a PNG. Native graphics mode makes the drawing produce
 * real pixels.
 */
package com.telretec.javaelevatormaintenance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start command (README): starts the backend replacement, points the app at it, opens the
 * manifest's launcher under Robolectric, prints the text on screen and writes target/start.png.
 * Its name matches none of Surefire's default patterns, so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Its own server, separate from TestSupport's, stopped at the end of the test.
     */
    private static final BackendServer SERVER = BackendServer.start();

    static {
        System.setProperty("jem.server.url", SERVER.baseUrl());
    }

    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent, so the run follows the manifest rather than a
        // fixed activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().visible().get();
        // Twenty rounds of idling plus a 50 ms sleep give roughly a second of real time for
        // network answers and posted work to land.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        System.out.println("Launcher: " + cls.getName());
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog covers the window, so its texts and picture are taken instead.
        if (dialog != null && dialog.isShowing()) {
            printTexts(dialog.getWindow().getDecorView());
            root = dialog.getWindow().getDecorView();
        } else {
            printTexts(root);
        }
        // At least 1 by 1, since createBitmap rejects a zero size when the view has not been laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        SERVER.stop();
    }

    private static void printTexts(View view) {
        // A view that is not visible hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
