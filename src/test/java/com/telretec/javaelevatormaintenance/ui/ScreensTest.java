/*
 * Checks layout rules using measured on-screen rectangles. The ad image matches the content area
 * with the countdown inside it, each home shortcut contains its own icon and label without
 * overlapping another shortcut, and the edit button appears only on MyInfoActivity. Every test
 * starts signed out, and afterwards the stored user_name is removed as well.
 */
package com.telretec.javaelevatormaintenance.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.TestSupport;
import com.telretec.javaelevatormaintenance.ui.mine.MyInfoActivity;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Layout rules the start path and the action bar rest on, at the phone size. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void signedOut() {
        TestSupport.signOut();
    }

    /** PreferencesManager.clear keeps the last account, which StartJobsTest expects empty. */
    @After
    public void forgetAccount() {
        PreferencesManager.remove("user_name");
    }

    private static Rect onScreen(View v) {
        // Runs pending main-thread work first so that layout has finished before the position and
        // size are read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        // The right and bottom edges are the screen position plus the view's width and height.
        return new Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
    }

    /** The ad picture fills the screen and the skip ring lies on it. */
    @Test
    public void adFillsScreenUnderSkipRing() {
        // visible() attaches the window, so the views get real measured sizes.
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().visible().get();
        View content = ad.findViewById(android.R.id.content);
        Rect picture = onScreen(ad.findViewById(R.id.iv_ad));
        // Rect equality compares all four edges, so the image must match the content area exactly.
        assertEquals(onScreen(content), picture);
        assertTrue(picture.contains(onScreen(ad.findViewById(R.id.tv_countdown))));
    }

    /** Each home shortcut holds its icon and label, and no shortcut covers another. */
    @Test
    public void homeShortcutsHoldTheirLabelsApart() {
        MainActivity main = TestSupport.logIn();
        // Each row lists a shortcut's container, icon and label.
        int[][] shortcuts = {
                {R.id.btn_tasks, R.id.iv_task, R.id.tv_task},
                {R.id.btn_repair_report, R.id.iv_repair_report, R.id.tv_repair_report},
                {R.id.btn_fault_handling, R.id.iv_fault_handling, R.id.tv_fault_handling},
                {R.id.btn_special_rectification, R.id.iv_special_rectification, R.id.tv_special_rectification}};
        Rect[] boxes = new Rect[shortcuts.length];
        for (int i = 0; i < shortcuts.length; i++) {
            boxes[i] = onScreen(main.findViewById(shortcuts[i][0]));
            // Confirms that the container was actually laid out before the containment checks run
            // on it.
            assertTrue(boxes[i].height() > 0);
            for (int j = 1; j < 3; j++) {
                Rect part = onScreen(main.findViewById(shortcuts[i][j]));
                assertFalse(part.isEmpty());
                assertTrue(boxes[i].contains(part));
            }
            // Each box is compared only with earlier ones, so every pair is checked once.
            // Rect.intersects uses strict comparisons, so shortcuts that merely share an edge
            // still pass.
            for (int k = 0; k < i; k++) {
                assertFalse(Rect.intersects(boxes[i], boxes[k]));
            }
        }
    }

    /** The action bar's edit button shows on MyInfoActivity only. */
    @Test
    public void editButtonOnlyOnMyInfo() {
        TestSupport.logIn();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_edit).getVisibility());
        // The bar layout is inflated on its own with no parent, and its edit button defaults to
        // GONE. The visible button on MyInfoActivity therefore comes from that screen, not from
        // the layout.
        ViewGroup bar = (ViewGroup) android.view.LayoutInflater.from(info).inflate(R.layout.layout_action_bar, null);
        assertEquals(View.GONE, bar.findViewById(R.id.btn_edit).getVisibility());
    }
}
