/*
 * Robolectric tests with native graphics that log in and find maintenance tasks in several ways:
 * the task tab's date strip, calendar dialog and incomplete and completed lists, a QR scan through
 * ScanActivity, and an NFC tag from the Mine menu. They then open TaskDetailActivity and start a
 * cycle that is written to the local database. Before each test, signedOut clears the session, the
 * camera scene property and the shared task tables. Started activities are not launched
 * automatically, so the tests take the last started intent with next() and build the target
 * activity from it. Rows are found by searching view trees for the text they show.
 */
package com.telretec.javaelevatormaintenance.ui.task;

import static com.telretec.javaelevatormaintenance.TestSupport.click;
import static com.telretec.javaelevatormaintenance.TestSupport.qrScene;
import static com.telretec.javaelevatormaintenance.TestSupport.lastToast;
import static com.telretec.javaelevatormaintenance.TestSupport.showsText;
import static com.telretec.javaelevatormaintenance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.TestSupport;
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.db.SafetyPersonInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.util.SafetyPersonHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.dialog.CalendarDialog;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.ui.ScanActivity;
import com.telretec.javaelevatormaintenance.ui.mine.WorkDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

/**
 * Finding tasks from MainActivity's task tab, scan button and Mine menu, against the backend.
 * NATIVE graphics: the camera stand-in reads the QR picture's real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskFindJobsTest {
    @Before
    public void signedOut() {
        TestSupport.signOut();
        // Clearing the property keeps a QR scene set by an earlier scan test from reaching this
        // test's camera.
        System.clearProperty("camerax.standin.scene");
        // The db helpers keep one database for the whole JVM.
        TaskWorkingHelper.getInstance(ApplicationProvider.getApplicationContext()).clearTaskWorkingInfo();
        TaskWorkingItemHelper.getInstance(ApplicationProvider.getApplicationContext()).clearTaskWorkingItem();
    }

    // ---------------------------------------------------------------- helpers

    private static Fragment openTaskTab(MainActivity main) {
        click(main.findViewById(R.id.task_menu));
        Fragment task = main.getSupportFragmentManager().findFragmentByTag("Task");
        // The fragment is found by its "Task" tag and used only once it is visible, so its view
        // and lists exist.
        waitFor(task::isVisible);
        return task;
    }

    /** The innermost row (a RecyclerView's child) that shows the text, or null. */
    private static View rowShowing(View root, String text) {
        // Inside a RecyclerView, each child is searched more deeply first, so a nested list (a
        // plan row holding a lift list) yields the inner lift row. A child counts as the match
        // only when nothing deeper shows the text. Only children currently laid out are searched,
        // and the first match in child order wins.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                View inner = rowShowing(list.getChildAt(i), text);
                if (inner != null) {
                    return inner;
                }
                if (showsText(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }
        // Other groups are only descended into. A view outside any RecyclerView is never returned,
        // so text that is not inside a list gives null.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View inner = rowShowing(((ViewGroup) root).getChildAt(i), text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static View waitForRow(View root, String text) {
        // The tree is searched once inside the poll and again to return the row, which was found a
        // moment earlier.
        waitFor(() -> rowShowing(root, text) != null);
        return rowShowing(root, text);
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = null;
        // All started intents are drained and only the last is kept, because a screen may start
        // more than one. The assertions then apply to that last intent alone.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            intent = i;
        }
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String tabText(Fragment task, int index) {
        return ((TabLayout) task.getView().findViewById(R.id.tab_layout)).getTabAt(index).getText().toString();
    }

    // ---------------------------------------------------------------- jobs

    /** The banner, 16 dates with the due days marked, the calendar with dots; a picked day shows its lifts. */
    @Test
    public void taskTabShowsDateStripAndCalendarPicksADay() {
        MainActivity main = TestSupport.logIn();
        Fragment task = openTaskTab(main);
        View root = task.getView();
        // A positive real count means the banner's data has arrived.
        waitFor(() -> ((com.youth.banner.Banner<?, ?>) root.findViewById(R.id.banner)).getRealCount() > 0);

        RecyclerView strip = root.findViewById(R.id.recycler_calendar);
        assertEquals(16 + 1, strip.getAdapter().getItemCount());
        // Today has lifts of the Suzhou plan due (other tests may have finished one of them): the
        // list shows them, the tab counts them and today's date carries the mark.
        RecyclerView list = root.findViewById(R.id.recycler_incomplete);
        waitForRow(list, "苏州市姑苏区干将西路1288号2号楼");
        // The first plan row's inner lift list gives the count that the incomplete tab title must
        // show.
        RecyclerView lifts = list.getChildAt(0).findViewById(R.id.recycler_my_lift_item);
        assertEquals(main.getString(R.string.incomplete, String.valueOf(lifts.getAdapter().getItemCount())), tabText(task, 0));
        View today = strip.getChildAt(0);
        // Strip child 0 is today, and its note mark is visible because lifts are due today.
        assertEquals(View.VISIBLE, today.findViewById(R.id.iv_note).getVisibility());

        // Tomorrow (the next month's first day after a month's last) the office tower's lift is due.
        click(strip.getChildAt(1));
        waitForRow(list, "苏州市工业园区星湖街328号");
        assertEquals(main.getString(R.string.incomplete, "1"), tabText(task, 0));
        // Tapping a strip date marks that cell as selected.
        assertTrue(strip.getChildAt(1).isSelected());

        // The escalator falls due three days on (the server wraps it into this month).
        LocalDate now = LocalDate.now();
        // This moves three days ahead and wraps into the current month. On the 10th it gives 12
        // mod 31 + 1 = 13. On the 30th of a 31-day month it gives (29 + 3) mod 31 + 1 = 2.
        int escalatorDay = Math.floorMod(now.getDayOfMonth() - 1 + 3, now.lengthOfMonth()) + 1;
        click(root.findViewById(R.id.btn_calendar));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("CalendarDialog") != null);
        CalendarDialog dialog = (CalendarDialog) main.getSupportFragmentManager().findFragmentByTag("CalendarDialog");
        // A marked day's cell text is the day number, a newline and "•".
        View cell = findCell(dialog.getView(), escalatorDay + "\n•");
        assertNotNull("no marked day " + escalatorDay, cell);
        click(cell);
        // Picking a day closes the dialog, and the list then shows that day's lift.
        waitFor(() -> !dialog.isAdded());

        waitForRow(list, "苏州市工业园区苏州大道东265号");
        assertEquals(main.getString(R.string.incomplete, "1"), tabText(task, 0));
    }

    private static View findCell(View root, String text) {
        // A cell whose text colour is LTGRAY is skipped even when its text matches, so only cells
        // in another colour can be picked.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)
                && ((TextView) root).getCurrentTextColor() != android.graphics.Color.LTGRAY) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findCell(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Today's due lifts from the server; a lift without a local record opens its detail. */
    @Test
    public void incompleteListOpensTaskDetail() {
        MainActivity main = TestSupport.logIn();
        Fragment task = openTaskTab(main);
        RecyclerView list = task.getView().findViewById(R.id.recycler_incomplete);
        // The plan's title row is present, and the lift row below it is the one tapped.
        assertNotNull(waitForRow(list, "金阊花园2026年度维保计划"));
        View lift = waitForRow(list, "苏州市姑苏区干将西路1288号2号楼");

        click(lift);
        Intent detail = next(main, TaskDetailActivity.class);
        assertEquals("Task", detail.getStringExtra("FromType"));
        // The intent carries the lift as a DoWorkingInfo parcelable, and its equipment id
        // identifies the tapped lift.
        assertEquals("30002", ((com.telretec.javaelevatormaintenance.data.DoWorkingInfo)
                detail.getParcelableExtra("WorkingInfo")).getTaskLift().getEquipmentId());
    }

    /** The completed tab lists today's work from the server; a record opens its detail. */
    @Test
    public void completedTabListsTodaysWork() {
        MainActivity main = TestSupport.logIn();
        Fragment task = openTaskTab(main);
        TabLayout tabs = task.getView().findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        // Selecting the second tab moves the ViewPager2 to page 1, where the completed list lives.
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) task.getView().findViewById(R.id.view_page)).getCurrentItem());
        RecyclerView list = task.getView().findViewById(R.id.recycler_completed);
        View row = waitForRow(list, "苏州市工业园区苏州大道东265号");
        // The completed tab's title must not show a count of "0". The message passed is the title
        // itself, so a failure prints it.
        assertTrue(tabText(task, 1), !tabText(task, 1).equals(main.getString(R.string.completed, "0")));

        click(row);
        Intent detail = next(main, WorkDetailActivity.class);
        assertEquals("9111", detail.getStringExtra("WorkId"));
    }

    /** The camera sees a QR code; an unknown one gets the server's message, a lift's opens its detail. */
    @Test
    public void scanFindsLiftByQrCode() throws IOException {
        Application app = ApplicationProvider.getApplicationContext();
        // The camera and location permissions are granted before the scan screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = TestSupport.logIn();
        click(main.findViewById(R.id.btn_scan));
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class,
                next(main, ScanActivity.class)).setup().visible();
        ScanActivity scan = controller.get();

        click(scan.findViewById(R.id.light_btn));
        // The torch button toggles its selected state together with the camera's torch.
        assertTrue(scan.findViewById(R.id.light_btn).isSelected());
        assertTrue(scan.getCameraScan().isTorchEnabled());

        // The property points to a rendered QR picture that the scan screen's camera reads frame
        // by frame. This code is unknown to the server, so the server's "未找到该电梯" message is shown
        // as a toast.
        System.setProperty("camerax.standin.scene", qrScene("https://qr.lift.example/s/00000000000000000000").getPath());
        waitFor(() -> "未找到该电梯".equals(lastToast()));

        System.setProperty("camerax.standin.scene", qrScene("https://qr.lift.example/s/33103205002018000004").getPath());
        // A recognised lift code finishes the scan screen after starting TaskDetailActivity with
        // FromType "Scan" and the lift as an LiftsEquipment parcelable.
        waitFor(scan::isFinishing);
        Intent detail = next(scan, TaskDetailActivity.class);
        assertEquals("Scan", detail.getStringExtra("FromType"));
        assertEquals("30004", ((LiftsEquipment) detail.getParcelableExtra("Equipment")).getId());
        // Closing the screen releases the camera and stops its frames.
        controller.pause().stop().destroy();
    }

    /** The Mine menu's NFC entry reads a tag's NDEF text and opens the tagged lift. */
    @Test
    public void nfcTagOpensLift() {
        Application app = ApplicationProvider.getApplicationContext();
        // NFC must be reported as a system feature, or NfcAdapter.getDefaultAdapter returns no
        // adapter for the enabling step below.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        MainActivity main = TestSupport.logIn();
        click(main.findViewById(R.id.mine_menu));
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("Mine");
        waitFor(mine::isVisible);
        View entry = waitForRow(mine.getView().findViewById(R.id.recycler_menu), main.getString(R.string.nfc_task));
        click(entry);
        ActivityController<NFCActivity> nfc = Robolectric.buildActivity(NFCActivity.class, next(main, NFCActivity.class));
        // The adapter is enabled before setup, so the NFC screen finds NFC on when it starts.
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        nfc.setup();

        // The tag carries a single NDEF text record whose JSON id names lift 30003.
        NdefMessage message = new NdefMessage(NdefRecord.createTextRecord("zh", "{\"id\":\"30003\"}"));
        Intent tag = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED);
        tag.putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{6}, new Bundle[]{new Bundle()}, 0L));
        tag.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{message});
        // Delivering the intent through newIntent makes the already running NFC screen handle the
        // discovered tag.
        nfc.newIntent(tag);

        // The NFC screen passes only the id, as "NFC_ID". The detail screen then loads the lift's
        // registration code from the server.
        Intent open = next(nfc.get(), TaskDetailActivity.class);
        assertEquals("30003", open.getStringExtra("NFC_ID"));
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, open).setup().get();
        waitFor(() -> "32103205002017000003".equals(((TextView) detail.findViewById(R.id.tv_equ_reg_code)).getText().toString()));
    }

    /**
     * The lift's data and its history page by page; a chosen cycle starts on the server and is
     * stored locally (task, items, safety persons) before the work screen opens.
     */
    @Test
    public void taskDetailPagesHistoryAndStartsACycle() {
        MainActivity main = TestSupport.logIn();
        Fragment task = openTaskTab(main);
        RecyclerView list = task.getView().findViewById(R.id.recycler_incomplete);
        click(waitForRow(list, "苏州市姑苏区干将西路1288号2号楼"));
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                next(main, TaskDetailActivity.class)).setup().visible().get();
        assertEquals("31103205002016000002", ((TextView) detail.findViewById(R.id.tv_equ_reg_code)).getText().toString());

        RecyclerView history = detail.findViewById(R.id.recycler_task_history);
        // History starts with a page of 10 rows, and autoLoadMore adds at least one more.
        waitFor(() -> history.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) detail.findViewById(R.id.pull_view)).autoLoadMore();
        waitFor(() -> history.getAdapter().getItemCount() > 10);

        click(detail.findViewById(R.id.btn_quarter));
        // Starting a cycle first goes to the server, so the test waits until an activity has
        // actually been started.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent work = next(detail, DoTaskWorkingActivity.class);
        // The started cycle is stored under the lift id and the cycle code. The intent's
        // "WorkingInfo" long must equal that local row's id, and the cycle's items and safety
        // persons are stored under the same id.
        TaskWorkingInfo stored = TaskWorkingHelper.getInstance(detail).getTaskWorkingInfo("30002", "0102");
        assertNotNull(stored);
        assertEquals((long) stored.get_id(), work.getLongExtra("WorkingInfo", 0));
        assertEquals("任务", stored.getStartMode());
        assertTrue(TaskWorkingItemHelper.getInstance(detail).getTaskWorkingItemList(stored.get_id()).size() > 0);
        List<SafetyPersonInfo> safety = SafetyPersonHelper.getInstance(detail).getSafetyPersonInfoList(stored.get_id());
        assertEquals("陈建国", safety.get(0).getName());

        // The floating button lists the started work with its lift type from the server's categories.
        click((View) main.findViewById(R.id.btn_working_task).getParent());
        TaskWorkingActivity working = Robolectric.buildActivity(TaskWorkingActivity.class,
                next(main, TaskWorkingActivity.class)).setup().visible().get();
        // The row shows the lift type name taken from the server's categories.
        waitForRow(working.getWindow().getDecorView(), "曳引与强制驱动电梯");
    }
}
