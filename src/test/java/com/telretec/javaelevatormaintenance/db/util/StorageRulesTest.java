/*
 * Exercises the app's local task storage through its helper singletons. It checks that a started
 * task is stored with its items and photos, read back with only its own rows, updated in place,
 * and that the start-up and list-screen purges remove only expired data. emptyTables clears all
 * five tables before each test. startTask then writes the fixture rows the way the app's screens
 * do, backing every photo with a real temp file so that file deletion can be checked. Add times
 * are set relative to the system clock with a one-minute margin on either side of each cutoff.
 */
package com.telretec.javaelevatormaintenance.db.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.telretec.javaelevatormaintenance.TestSupport;
import com.telretec.javaelevatormaintenance.data.WorkingInfo;
import com.telretec.javaelevatormaintenance.data.WorkingItem;
import com.telretec.javaelevatormaintenance.db.TaskRecord;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImage;
import com.telretec.javaelevatormaintenance.start.CheckTaskRecordTask;
import com.telretec.javaelevatormaintenance.ui.task.TaskWorkingActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The local storage rules, through the db helpers and the app code that joins them. */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {
    /**
     * One hour in milliseconds, 3,600,000. The long factor keeps later products such as 3 * 24 *
     * HOUR (259,200,000) in long arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    static {
        // Runs once when the class loads, before any test in it.
        TestSupport.server();
    }

    private Context context;
    private TaskWorkingHelper tasks;
    private TaskWorkingItemHelper items;
    private TaskWorkingItemImageHelper itemImages;
    private TaskWorkingImageHelper siteImages;
    private TaskRecordHelper records;

    /** The helpers keep one database for the whole JVM, so each test starts from empty tables. */
    @Before
    public void emptyTables() {
        context = ApplicationProvider.getApplicationContext();
        tasks = TaskWorkingHelper.getInstance(context);
        items = TaskWorkingItemHelper.getInstance(context);
        itemImages = TaskWorkingItemImageHelper.getInstance(context);
        siteImages = TaskWorkingImageHelper.getInstance(context);
        records = TaskRecordHelper.getInstance(context);
        // Every table is emptied so that counts such as the two kept records or the single
        // remaining task cannot include rows left by earlier tests.
        tasks.clearTaskWorkingInfo();
        items.clearTaskWorkingItem();
        itemImages.clearTaskWorkingItem();
        siteImages.clearTaskWorkingItem();
        records.clearTaskWorkingInfo();
    }

    /**
     * Stores a started task as TaskDetailActivity.saveWorkingInfo does, then one photo per item
     * (TaskRemarkDialog) and one site photo (UploadImageDialog), each in a real file.
     */
    private TaskWorkingInfo startTask(String equipmentId, long addTime, String... itemNames) throws IOException {
        WorkingInfo info = new WorkingInfo();
        info.setEquipmentId(equipmentId);
        // The lookup by ("DB-E1", "0101") matches this cycle, while "0102" finds nothing.
        info.setMaintainCycle("0101");
        info.setEquRegCode("REG-" + equipmentId);
        // The list screen looks the lift's variety up once categories are loaded (after a login).
        info.setEquVarietyCode("3100");
        List<WorkingItem> workingItems = new ArrayList<>();
        for (String name : itemNames) {
            WorkingItem item = new WorkingItem();
            item.setItemName(name);
            item.setItemRequest("check " + name);
            workingItems.add(item);
        }
        TaskWorkingInfo task = AppUtil.getTaskWorkingInfo(info, "0");
        // Overrides the add time that getTaskWorkingInfo set, so a caller can place the task
        // before or after the five-hour cutoff.
        task.setAddTime(addTime);
        // An end time stops the list screen's one-second timer.
        task.setEndTime("2026-01-01 10:00:00");
        // The items are built from task.get_id(), so the task has to be stored first for that id
        // to be set.
        tasks.addTaskWorkingInfo(task);
        assertTrue(items.addTaskWorkingItemList(AppUtil.getMaintainItems(workingItems, task.get_id())));
        // Items are read back rather than reused because each photo needs the item's stored id.
        for (TaskWorkingItem item : items.getTaskWorkingItemList(task.get_id())) {
            TaskWorkingItemImage image = new TaskWorkingItemImage();
            image.setItemDeviceId(task.get_id());
            image.setItemId(item.get_id());
            image.setFileName("维保前");
            // A real file on disk lets the purge test check that deleting a task also deletes its
            // photos.
            image.setFilePath(File.createTempFile("item", ".jpg").getPath());
            assertTrue(itemImages.addTaskWorkingItemList(Collections.singletonList(image)));
        }
        // Each task gets exactly one site photo, which the reads later expect as a single entry.
        siteImages.addOrUpdateTaskWorkingImage(siteImage(task.get_id(), File.createTempFile("site", ".jpg").getPath()));
        return task;
    }

    private static TaskWorkingImage siteImage(Long taskId, String path) {
        TaskWorkingImage image = new TaskWorkingImage();
        image.setDeviceId(taskId);
        image.setFileName("work");
        image.setFilePath(path);
        return image;
    }

    @Test
    public void startedTaskIsKeptAndReadBackWithItemsAndPhotos() throws IOException {
        TaskWorkingInfo task = startTask("DB-E1", System.currentTimeMillis(), "door lock", "traction");
        // A second task proves that reads by id return no rows belonging to another task.
        TaskWorkingInfo other = startTask("DB-E2", System.currentTimeMillis(), "brake");

        // The same lift and cycle reopens the stored task (TaskDetailActivity.checkWorking).
        assertEquals(task.get_id(), tasks.getTaskWorkingInfo("DB-E1", "0101").get_id());
        assertNull(tasks.getTaskWorkingInfo("DB-E1", "0102"));

        // Saving an item result and retaking photos updates the rows by their keys, adding none.
        TaskWorkingItem result = new TaskWorkingItem();
        result.setDeviceId(task.get_id());
        result.setItemName("door lock");
        result.setItemResult("1");
        result.setStatus(1);
        assertTrue(items.addTaskWorkingItemList(Collections.singletonList(result)));
        TaskWorkingImage stored = siteImages.getTaskWorkingImageList(task.get_id()).get(0);
        // Same task, name and path as the stored photo, with only the file type changed. One photo
        // of type "retaken" must remain afterwards.
        TaskWorkingImage retaken = siteImage(task.get_id(), stored.getFilePath());
        retaken.setFileType("retaken");
        siteImages.addOrUpdateTaskWorkingImage(retaken);
        TaskWorkingItemImage itemPhoto = new TaskWorkingItemImage();
        itemPhoto.setItemDeviceId(task.get_id());
        itemPhoto.setItemId(result.get_id());
        // Reuses the stored photo's path, so the remark lands on the existing photo instead of
        // adding a second one.
        itemPhoto.setFilePath(itemImages.getTaskWorkingItemImageList(task.get_id(), result.get_id()).get(0).getFilePath());
        itemPhoto.setRemarks("again");
        assertTrue(itemImages.addTaskWorkingItemList(Collections.singletonList(itemPhoto)));

        // A fresh read gives the task with only its own items and photos.
        TaskWorkingInfo read = tasks.getTaskWorkingInfoById(task.get_id());
        assertEquals("REG-DB-E1", read.getEquRegCode());
        List<TaskWorkingItem> readItems = read.getMaintainItems();
        assertEquals(2, readItems.size());
        for (TaskWorkingItem item : readItems) {
            assertEquals(task.get_id(), item.getDeviceId());
            boolean doorLock = "door lock".equals(item.getItemName());
            // Only "door lock" received a result, so "traction" still reads null.
            assertEquals(doorLock ? "1" : null, item.getItemResult());
            assertEquals(1, item.getMaintainItemFiles().size());
            assertEquals(item.get_id(), item.getMaintainItemFiles().get(0).getItemId());
            assertEquals(doorLock ? "again" : null, item.getMaintainItemFiles().get(0).getRemarks());
        }
        // At task level, getMaintainItemFiles holds the site photos rather than item photos.
        assertEquals(1, read.getMaintainItemFiles().size());
        assertEquals("retaken", read.getMaintainItemFiles().get(0).getFileType());
        assertEquals(1, tasks.getTaskWorkingInfoById(other.get_id()).getMaintainItems().size());

        // Pausing stores the work time and clears the start time, only for the matching lift.
        tasks.updateTaskWorkingTime(task.get_id(), "DB-E2", 5L, true);
        assertEquals(0L, tasks.getTaskWorkingInfoById(task.get_id()).getWorkTime());
        tasks.updateTaskWorkingStartTime(task.get_id(), "DB-E1", "2026-01-01 09:00:00");
        // After a start time is set, pausing with 90,000 ms is expected to store that time, blank
        // the start time and set the timer flag. The unchanged registration code shows that the
        // other columns survive the update.
        tasks.updateTaskWorkingTime(task.get_id(), "DB-E1", 90_000L, true);
        read = tasks.getTaskWorkingInfoById(task.get_id());
        assertEquals(90_000L, read.getWorkTime());
        assertEquals("", read.getStatTime());
        assertTrue(read.getTimerFlag());
        assertEquals("REG-DB-E1", read.getEquRegCode());
    }

    @Test
    public void startCheckPurgesOnlyRecordsOlderThanThreeDays() {
        long now = System.currentTimeMillis();
        // 3 days = 259,200,000 ms. The records sit 1 hour and 1 minute past this age and 1 minute
        // short of it.
        long threeDays = 3 * 24 * HOUR;
        // A lift with an old and a recent record, and records just either side of the cutoff.
        records.addTaskRecord(new TaskRecord(null, "DB-R1", "old", now - threeDays - HOUR, "-", "开始执行", "新建维保"));
        records.addTaskRecord(new TaskRecord(null, "DB-R2", "just over", now - threeDays - 60_000L, "-", "开始执行", "新建维保"));
        records.addTaskRecord(new TaskRecord(null, "DB-R3", "just under", now - threeDays + 60_000L, "-", "开始执行", "新建维保"));
        // Adds a current record for DB-R1, which has to survive even though the same lift has an
        // old one.
        AppUtil.saveTaskRecord(context, "DB-R1", "0101", "开始维保", "执行成功");

        // The table is read as soon as run() returns, so the test relies on the purge finishing
        // within that call.
        new CheckTaskRecordTask(context).run();

        List<TaskRecord> kept = records.getTaskRecordList();
        // The old and "just over" records go, and the record made with "just under" stays first,
        // followed by the one saveTaskRecord added.
        assertEquals(2, kept.size());
        assertEquals("just under", kept.get(0).getAddTime());
        assertEquals("DB-R1", kept.get(1).getEquipmentId());
        assertEquals("开始维保", kept.get(1).getStatus());
    }

    @Test
    public void taskListDeletesTasksOlderThanFiveHoursWithTheirRowsAndFiles() throws IOException {
        long now = System.currentTimeMillis();
        TaskWorkingInfo recent = startTask("DB-T1", now - 5 * HOUR + 60_000L, "door lock");
        // A task one minute younger than five hours does not count as expired, while one a minute
        // older does.
        assertFalse(tasks.checkMoreThan5H());
        TaskWorkingInfo old = startTask("DB-T2", now - 5 * HOUR - 60_000L, "door lock", "brake");
        assertTrue(tasks.checkMoreThan5H());
        List<String> oldFiles = new ArrayList<>();
        List<Long> oldItemIds = new ArrayList<>();
        // Ids and paths are collected before the deletion, because afterwards the rows that hold
        // them are gone.
        for (TaskWorkingItem item : old.getMaintainItems()) {
            oldItemIds.add(item.get_id());
            oldFiles.add(item.getMaintainItemFiles().get(0).getFilePath());
        }
        oldFiles.add(old.getMaintainItemFiles().get(0).getFilePath());

        // The list screen finds the expired task and asks; deleting runs on a worker thread.
        Robolectric.buildActivity(TaskWorkingActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.base.R.id.btn_p).performClick();
        // Deletion runs on a worker thread, so the test polls until the old task can no longer be
        // read.
        TestSupport.waitFor(() -> tasks.getTaskWorkingInfoById(old.get_id()) == null);

        assertFalse(tasks.checkMoreThan5H());
        assertTrue(items.getTaskWorkingItemList(old.get_id()).isEmpty());
        for (Long itemId : oldItemIds) {
            assertTrue(itemImages.getTaskWorkingItemImageList(old.get_id(), itemId).isEmpty());
        }
        assertTrue(siteImages.getTaskWorkingImageList(old.get_id()).isEmpty());
        for (String path : oldFiles) {
            // The path is the assertion message, so a failure names the file that remained.
            assertFalse(path, new File(path).exists());
        }
        // The recent task keeps its rows.
        TaskWorkingInfo kept = tasks.getTaskWorkingInfoById(recent.get_id());
        assertEquals(1, kept.getMaintainItems().size());
        assertEquals(1, kept.getMaintainItems().get(0).getMaintainItemFiles().size());
        assertEquals(1, kept.getMaintainItemFiles().size());
        // Only the recent task is left in the list.
        assertEquals(1, tasks.getTaskWorkingInfoList().size());
    }
}
