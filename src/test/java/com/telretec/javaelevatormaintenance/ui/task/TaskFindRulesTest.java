/*
 * Robolectric tests of two task-tab rules: which screen a tapped lift opens, and the purge of
 * local work by age. Before each test the user is signed out and the four local task tables are
 * emptied through their getInstance helpers. localTask writes a task the way the work flow stores
 * it, with one item, one item photo and one site photo backed by real temporary files. Each test
 * then logs in and opens the task tab. It checks either the intent the tap started or which rows
 * and files survive the purge.
 */
package com.telretec.javaelevatormaintenance.ui.task;

import static com.telretec.javaelevatormaintenance.TestSupport.click;
import static com.telretec.javaelevatormaintenance.TestSupport.showsText;
import static com.telretec.javaelevatormaintenance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.TestSupport;
import com.telretec.javaelevatormaintenance.data.WorkingInfo;
import com.telretec.javaelevatormaintenance.data.WorkingItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImage;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemImageHelper;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

/** The rules the task tab's jobs rest on: which screen a lift opens, and the 5-hour purge of local work. */
@RunWith(RobolectricTestRunner.class)
public class TaskFindRulesTest {
    /**
     * One hour in milliseconds (60 × 60 × 1000 = 3,600,000). The L suffix makes the product a
     * long, so expressions like now - 6 * HOUR are computed in long arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * Helpers for the task table and its three child tables; they are fetched again in every setUp
     * from the application context.
     */
    private TaskWorkingHelper tasks;
    private TaskWorkingItemHelper items;
    private TaskWorkingItemImageHelper itemImages;
    private TaskWorkingImageHelper siteImages;

    /**
     * Signs out, then empties every table these tests write. Without this, rows left by another
     * test would break counts such as the single-task assertion in aLiftWithLocalWorkReopensIt.
     */
    @Before
    public void signedOutWithEmptyTables() {
        TestSupport.signOut();
        Context context = ApplicationProvider.getApplicationContext();
        tasks = TaskWorkingHelper.getInstance(context);
        items = TaskWorkingItemHelper.getInstance(context);
        itemImages = TaskWorkingItemImageHelper.getInstance(context);
        siteImages = TaskWorkingImageHelper.getInstance(context);
        tasks.clearTaskWorkingInfo();
        items.clearTaskWorkingItem();
        itemImages.clearTaskWorkingItem();
        siteImages.clearTaskWorkingItem();
    }

    /** A local task of a lift as TaskDetailActivity stores it, with one item photo and one site photo in files. */
    private TaskWorkingInfo localTask(String equipmentId, String cycle, long addTime) throws IOException {
        // Only the equipment id and the maintenance cycle are set on the source info; AppUtil
        // turns it into the stored task row.
        WorkingInfo info = new WorkingInfo();
        info.setEquipmentId(equipmentId);
        info.setMaintainCycle(cycle);
        WorkingItem item = new WorkingItem();
        item.setItemName("驱动主机");
        TaskWorkingInfo task = AppUtil.getTaskWorkingInfo(info, "任务");
        // addTime is set before the insert, because the purge test decides which task is old from
        // this value.
        task.setAddTime(addTime);
        tasks.addTaskWorkingInfo(task);
        // The item list is built against task.get_id(), which is read after the task is added, so
        // the item rows are linked to this task.
        items.addTaskWorkingItemList(AppUtil.getMaintainItems(Collections.singletonList(item), task.get_id()));
        TaskWorkingItemImage photo = new TaskWorkingItemImage();
        photo.setItemDeviceId(task.get_id());
        // The item id is read back from the table rather than from the WorkingItem, because the
        // photo must point at the stored item row.
        photo.setItemId(items.getTaskWorkingItemList(task.get_id()).get(0).get_id());
        // createTempFile makes a real empty file on disk, so the purge test can check that the
        // file is deleted along with its row.
        photo.setFilePath(File.createTempFile("item", ".jpg").getPath());
        itemImages.addTaskWorkingItemList(Collections.singletonList(photo));
        TaskWorkingImage site = new TaskWorkingImage();
        site.setDeviceId(task.get_id());
        site.setFileName("work");
        site.setFilePath(File.createTempFile("site", ".jpg").getPath());
        // The site photo is linked through deviceId to the task id, while the item photo carries
        // both the task id and the item id.
        siteImages.addOrUpdateTaskWorkingImage(site);
        return task;
    }

    /**
     * Taps the task menu, finds the fragment tagged "Task" and waits until it is visible. The
     * fragment is returned so callers can reach its lists.
     */
    private static Fragment openTaskTab(MainActivity main) {
        click(main.findViewById(R.id.task_menu));
        Fragment task = main.getSupportFragmentManager().findFragmentByTag("Task");
        waitFor(task::isVisible);
        return task;
    }

    /** The row of the inner lift list that shows the text. */
    private static View liftRow(RecyclerView list, String text) {
        // Each row of the outer list holds an inner lift list. Only rows that are currently laid
        // out are searched, so callers wrap this in waitFor until it stops returning null.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView inner = list.getChildAt(i).findViewById(R.id.recycler_my_lift_item);
            // The null check skips outer rows that have no inner lift list.
            for (int k = 0; inner != null && k < inner.getChildCount(); k++) {
                if (showsText(inner.getChildAt(k), text)) {
                    return inner.getChildAt(k);
                }
            }
        }
        // null means no laid-out lift row shows the text yet.
        return null;
    }

    /**
     * A due lift without local work opens its detail, where a cycle with local work reopens that
     * work without asking the server to start again; once it has local work in any cycle, the due
     * list reopens that work at once.
     */
    @Test
    public void aLiftWithLocalWorkReopensIt() throws IOException {
        // Logs in, opens the task tab and waits until the due list shows the lift at this address.
        MainActivity main = TestSupport.logIn();
        RecyclerView list = openTaskTab(main).getView().findViewById(R.id.recycler_incomplete);
        String lift = "苏州市姑苏区干将西路1288号2号楼";
        waitFor(() -> liftRow(list, lift) != null);

        // With no local work yet, the tap opens TaskDetailActivity and not the work screen.
        click(liftRow(list, lift));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), open.getComponent().getClassName());
        // The half-month task (cycle 0101) is stored after the detail intent is taken but before
        // the detail is built. The detail therefore finds local work when its half-month button is
        // tapped.
        TaskWorkingInfo halfMonth = localTask("30002", "0101", System.currentTimeMillis());
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, open).setup().get();
        click(detail.findViewById(R.id.btn_half_month));
        Intent again = shadowOf(detail).getNextStartedActivity();
        assertEquals(DoTaskWorkingActivity.class.getName(), again.getComponent().getClassName());
        // The WorkingInfo extra carries the local task id. A default of 0 would show that the
        // extra is missing.
        assertEquals((long) halfMonth.get_id(), again.getLongExtra("WorkingInfo", 0));
        // Still exactly one task row: reopening did not create a second local task.
        assertEquals(1, tasks.getTaskWorkingInfoList().size());

        // The half-month work is removed and half-year work (cycle 0103) is stored for the same
        // equipment. This shows the due-list tap reopens local work of whatever cycle it has.
        tasks.deleteTaskWorkingInfo(halfMonth);
        TaskWorkingInfo halfYear = localTask("30002", "0103", System.currentTimeMillis());
        click(liftRow(list, lift));
        Intent work = shadowOf(main).getNextStartedActivity();
        assertEquals(DoTaskWorkingActivity.class.getName(), work.getComponent().getClassName());
        assertEquals((long) halfYear.get_id(), work.getLongExtra("WorkingInfo", 0));
    }

    /** Opening the task tab deletes local work over 5 hours old with its items, photos and files. */
    @Test
    public void taskTabPurgesLocalWorkOlderThanFiveHours() throws IOException {
        // One timestamp anchors both tasks: at 4 hours the task is inside the 5-hour limit, and at
        // 6 hours it is past it.
        long now = System.currentTimeMillis();
        TaskWorkingInfo recent = localTask("30001", "0101", now - 4 * HOUR);
        TaskWorkingInfo old = localTask("30002", "0102", now - 6 * HOUR);
        // The old task's item id and both file paths are read before logging in, while its rows
        // still exist to be read.
        Long oldItem = old.getMaintainItems().get(0).get_id();
        String oldItemFile = old.getMaintainItems().get(0).getMaintainItemFiles().get(0).getFilePath();
        String oldSiteFile = old.getMaintainItemFiles().get(0).getFilePath();

        MainActivity main = TestSupport.logIn();
        openTaskTab(main);
        // The test waits because the purge is only known to be done once the old task row is gone.
        waitFor(() -> tasks.getTaskWorkingInfoById(old.get_id()) == null);

        // The item rows, the item photo rows and the site photo rows of the old task must all be
        // removed with it.
        assertTrue(items.getTaskWorkingItemList(old.get_id()).isEmpty());
        assertTrue(itemImages.getTaskWorkingItemImageList(old.get_id(), oldItem).isEmpty());
        assertTrue(siteImages.getTaskWorkingImageList(old.get_id()).isEmpty());
        // Both photo files of the old task must be deleted from disk, not only their rows.
        assertFalse(new File(oldItemFile).exists());
        assertFalse(new File(oldSiteFile).exists());
        // The 4-hour-old task keeps its one item, its site photo row and that photo's file.
        TaskWorkingInfo kept = tasks.getTaskWorkingInfoById(recent.get_id());
        assertNotNull(kept);
        assertEquals(1, kept.getMaintainItems().size());
        assertEquals(1, kept.getMaintainItemFiles().size());
        assertTrue(new File(kept.getMaintainItemFiles().get(0).getFilePath()).exists());
    }
}
