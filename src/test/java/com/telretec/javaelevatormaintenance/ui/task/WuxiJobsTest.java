package com.telretec.javaelevatormaintenance.ui.task;

import static com.telretec.javaelevatormaintenance.TestSupport.click;
import static com.telretec.javaelevatormaintenance.TestSupport.follow;
import static com.telretec.javaelevatormaintenance.TestSupport.showsText;
import static com.telretec.javaelevatormaintenance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.TestSupport;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.util.TaskImageItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.adapter.WXTaskItemAdapter;
import com.telretec.javaelevatormaintenance.dialog.SignDialog;
import com.google.gson.JsonObject;
import com.telretec.javaelevatormaintenance.db.TaskImageItem;
import com.telretec.javaelevatormaintenance.fragment.wx.WXMaintenanceFragment;
import com.telretec.javaelevatormaintenance.fragment.wx.WXMaintenanceImageFragment;
import com.telretec.javaelevatormaintenance.fragment.wx.WXMaintenanceItemFragment;
import com.telretec.javaelevatormaintenance.fragment.wx.WXTaskWorkingResultFragment;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.util.List;
import java.util.TimeZone;

/** The Wuxi task flow and the in-progress tasks from the floating button. */
@RunWith(RobolectricTestRunner.class)
public class WuxiJobsTest {
    private static final String WUXI_LIFT = "30006";
    private TimeZone zone;

    @Before
    public void signedOut() {
        TestSupport.signOut();
        // The local database outlives one test's application; each test starts with no kept task.
        Context context = ApplicationProvider.getApplicationContext();
        TaskWorkingHelper.getInstance(context).clearTaskWorkingInfo();
        TaskWorkingItemHelper.getInstance(context).clearTaskWorkingItem();
        TaskWorkingImageHelper.getInstance(context).clearTaskWorkingItem();
        TaskImageItemHelper.getInstance(context).clearTaskWorkingItem();
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        Application app = ApplicationProvider.getApplicationContext();
        TestSupport.cameraReady(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Opens the task tab, picks the day of the date strip and opens the due lift's detail (WXIncompleteFragment -> WXTaskDetailActivity). */
    private static WXTaskDetailActivity openDueLift(MainActivity main, int day, String liftId) {
        click(main.findViewById(R.id.task_menu));
        if (day > 0) {
            RecyclerView dates = main.findViewById(R.id.recycler_calendar);
            dates.scrollToPosition(day);
            waitFor(() -> dates.findViewHolderForAdapterPosition(day) != null);
            click(dates.findViewHolderForAdapterPosition(day).itemView);
        }
        waitFor(() -> {
            RecyclerView l = main.findViewById(R.id.recycler_incomplete);
            return l != null && l.getAdapter().getItemCount() > 0 && l.getChildCount() > 0
                    && liftId.equals(((WXTaskItemAdapter) l.getAdapter()).getItem(0).getEquipmentId());
        });
        RecyclerView list = main.findViewById(R.id.recycler_incomplete);
        assertTrue(showsText(list, "无锡"));
        click(list.getChildAt(0));
        return follow(main, WXTaskDetailActivity.class);
    }

    /** Login in Wuxi, due list, detail with the lift's own history, start, items, photos, signature, submit, result. */
    @Test
    public void wuxiTaskRunsFromLoginToResult() throws Exception {
        MainActivity main = TestSupport.logIn("lihua", "654321", "江苏省", "无锡市");
        WXTaskDetailActivity detail = openDueLift(main, 0, WUXI_LIFT);
        RecyclerView history = detail.findViewById(R.id.recycler_task_history);
        waitFor(() -> history.getAdapter().getItemCount() > 0);
        assertEquals(Math.min(10, liftRecords(WUXI_LIFT).size()), history.getAdapter().getItemCount());

        click(detail.findViewById(R.id.btn_half_month));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        WXDoTaskWorkingActivity working = follow(detail, WXDoTaskWorkingActivity.class);
        TaskWorkingInfo task = TaskWorkingHelper.getInstance(working).getTaskWorkingInfo(WUXI_LIFT, "0101");
        assertNotNull(task);
        List<TaskImageItem> checklist = TaskImageItemHelper.getInstance(working).getTaskImageList(task.get_id());
        assertTrue(checklist.size() > 0);

        // Items: the server's list for the lift's category, all ticked at once.
        WXMaintenanceItemFragment items = find(working, WXMaintenanceItemFragment.class);
        RecyclerView itemList = items.getView().findViewById(R.id.recycler_item);
        waitFor(() -> itemList.getAdapter().getItemCount() > 0);
        TaskWorkJobsTest.checkAll(items.getView());
        // Two items set within the app's double-tap window both count; then both are done again.
        click(itemList.getChildAt(0).findViewById(R.id.btn_replace));
        itemList.getChildAt(1).findViewById(R.id.btn_replace).performClick();
        waitFor(() -> showsText(items.getView(), "不合格2项"));
        click(itemList.getChildAt(0).findViewById(R.id.btn_completed));
        click(itemList.getChildAt(1).findViewById(R.id.btn_completed));
        waitFor(() -> showsText(items.getView(), "不合格0项"));

        // Photos: one per row of the checklist CreateStatus sent, taken with the system camera.
        WXMaintenanceImageFragment photos = find(working, WXMaintenanceImageFragment.class);
        click(((com.google.android.material.tabs.TabLayout) find(working, WXMaintenanceFragment.class).getView()
                .findViewById(R.id.tab_layout)).getTabAt(1).view);
        RecyclerView rows = photos.getView().findViewById(R.id.recycler_upload);
        assertEquals(checklist.size(), rows.getAdapter().getItemCount());
        long lastShot = 0;
        for (int i = 0; i < checklist.size(); i++) {
            String item = checklist.get(i).getItem();
            rows.scrollToPosition(i);
            int position = i;
            waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            // The app names a photo by the second it is taken; two in one second share a file.
            while (System.currentTimeMillis() / 1000 == lastShot / 1000) {
                Thread.sleep(20);
            }
            click(row.findViewById(R.id.btn_photo));
            lastShot = System.currentTimeMillis();
            takePhoto(working);
            waitFor(() -> TaskWorkingImageHelper.getInstance(working).checkSignExist(task.get_id(), item));
        }

        // Result: conclusion, the maintainer's signature, then 完成 after half an hour of work.
        click(((com.google.android.material.tabs.TabLayout) working.findViewById(R.id.tab_layout)).getTabAt(1).view);
        WXTaskWorkingResultFragment result = find(working, WXTaskWorkingResultFragment.class);
        ((EditText) result.getView().findViewById(R.id.et_task_result)).setText("运行正常");
        ((EditText) result.getView().findViewById(R.id.et_property_result)).setText("机房、轿厢、轿顶、底坑");
        click(result.getView().findViewById(R.id.btn_sign1));
        waitFor(() -> result.getChildFragmentManager().findFragmentByTag("SignDialog") != null);
        SignDialog sign = (SignDialog) result.getChildFragmentManager().findFragmentByTag("SignDialog");
        View pad = sign.getDialog().findViewById(R.id.sign_view);
        stroke(pad);
        click(sign.getDialog().findViewById(R.id.btn_confirm));
        waitFor(() -> TaskWorkingImageHelper.getInstance(working).checkSignExist(task.get_id(), "维保人员1"));

        int before = liftRecords(WUXI_LIFT).size();
        // The work-time rule reads the wall clock through date strings: 30 minutes pass.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+00:30"));
        click(result.getView().findViewById(R.id.btn_finish_step));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.49);
        fix.setLongitude(120.31);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) working.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.base.R.id.btn_p) != null);
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), working.getString(R.string.submit_task_msg3)));
        click(ShadowDialog.getLatestDialog().findViewById(com.base.R.id.btn_p));
        waitFor(() -> shadowOf(working).peekNextStartedActivity() != null);
        TaskResultActivity done = follow(working, TaskResultActivity.class);
        // The submitted task is no longer kept locally (nor offered under the floating button).
        assertEquals(null, TaskWorkingHelper.getInstance(done).getTaskWorkingInfo(WUXI_LIFT, "0101"));

        List<JsonObject> records = liftRecords(WUXI_LIFT);
        assertEquals(before + 1, records.size());
        JsonObject record = records.get(records.size() - 1);
        assertEquals("运行正常", record.get("main_result").getAsString());
        assertEquals("0101", record.get("maintain_cycle").getAsString());
        assertEquals(itemList.getAdapter().getItemCount(), record.getAsJsonArray("maintain_items").size());
        assertEquals(checklist.size() + 1, record.getAsJsonArray("maintain_files").size());
        assertTrue(record.get("main_minutes").getAsInt() >= 20);
        // The result screen shows the record the server answered with.
        assertTrue(showsText(done.getWindow().getDecorView(), record.get("use_addr").getAsString()));
        assertTrue(showsText(done.getWindow().getDecorView(), record.get("main_minutes").getAsString() + "分钟"));
    }

    /** A Wuxi task left running is listed under the floating button with its running time and reopens. */
    @Test
    public void runningTaskReopensFromFloatingButton() {
        MainActivity main = TestSupport.logIn("lihua", "654321", "江苏省", "无锡市");
        // The lift due two days on (30007, quarterly), so the Wuxi task test's lift stays apart.
        WXTaskDetailActivity detail = openDueLift(main, 2, "30007");
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recycler_task_history)).getAdapter().getItemCount() > 0);
        click(detail.findViewById(R.id.btn_quarter));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        WXDoTaskWorkingActivity working = follow(detail, WXDoTaskWorkingActivity.class);
        long taskId = TaskWorkingHelper.getInstance(working).getTaskWorkingInfo("30007", "0102").get_id();
        // Back leaves the task timing and returns to the task tab.
        click(working.findViewById(R.id.btn_back));
        MainActivity home = follow(working, MainActivity.class);
        assertEquals(1, home.getIntent().getIntExtra("TabIndex", -1));

        click((View) home.findViewById(R.id.btn_working_task).getParent());
        TaskWorkingActivity list = follow(home, TaskWorkingActivity.class);
        RecyclerView tasks = list.findViewById(R.id.recycler_task);
        waitFor(() -> tasks.getChildCount() == 1);
        String useAddr = TaskWorkingHelper.getInstance(list).getTaskWorkingInfoById(taskId).getUseAddr();
        assertTrue(showsText(tasks, useAddr));
        android.widget.TextView time = tasks.getChildAt(0).findViewById(R.id.tv_working_time);
        String shown = time.getText().toString();
        assertTrue(shown, shown.startsWith("已作业"));
        // The one-second timer keeps the running time moving.
        waitFor(() -> !shown.contentEquals(time.getText()));

        click(tasks.getChildAt(0));
        WXDoTaskWorkingActivity reopened = follow(list, WXDoTaskWorkingActivity.class);
        assertEquals(taskId, reopened.getIntent().getLongExtra("WorkingInfo", 0));
        assertTrue(showsText(reopened.findViewById(R.id.tv_title), useAddr));
    }

    /** In a long list of running tasks scrolled to its end, the one-second timer keeps each row on its own task's time. */
    @Test
    public void scrolledRunningTasksKeepTheirOwnTimes() {
        PreferencesManager.put("loginCity_V_1_0", "江苏省无锡市");
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
        for (int i = 0; i < 12; i++) {
            // Task 401xx, a passenger lift, was begun xx times ten minutes ago.
            TaskWorkingInfo task = keptTask(String.valueOf(40100 + i), System.currentTimeMillis());
            task.setEquVarietyCode("3110");
            task.setStatTime(format.format(new java.util.Date(System.currentTimeMillis() - i * 600_000L)));
            TaskWorkingHelper.getInstance(ApplicationProvider.getApplicationContext()).addOrUpdateTaskWorkingInfo(task);
        }
        TaskWorkingActivity list = Robolectric.buildActivity(TaskWorkingActivity.class).setup().visible().get();
        RecyclerView tasks = list.findViewById(R.id.recycler_task);
        waitFor(() -> tasks.getChildCount() > 0);
        tasks.scrollToPosition(11);
        long ticked = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > ticked);
        for (int c = 0; c < tasks.getChildCount(); c++) {
            View row = tasks.getChildAt(c);
            String addr = ((android.widget.TextView) row.findViewById(R.id.tv_use_addr)).getText().toString();
            int minutes = (Integer.parseInt(addr.replace("地址", "")) - 40100) * 10;
            String time = ((android.widget.TextView) row.findViewById(R.id.tv_working_time)).getText().toString();
            assertTrue(addr + " shows " + time, time.startsWith(String.format("已作业%02d:%02d", minutes / 60, minutes % 60)));
        }
    }

    /** In-progress routing: outside Wuxi the same entry reopens the Suzhou DoTaskWorkingActivity. */
    @Test
    public void suzhouTaskReopensDoTaskWorking() {
        PreferencesManager.put("loginCity_V_1_0", "江苏省苏州市");
        TaskWorkingInfo task = keptTask("30001", System.currentTimeMillis());
        TaskWorkingActivity list = Robolectric.buildActivity(TaskWorkingActivity.class).setup().visible().get();
        RecyclerView tasks = list.findViewById(R.id.recycler_task);
        waitFor(() -> tasks.getChildCount() == 1);
        click(tasks.getChildAt(0));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(DoTaskWorkingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals((long) task.get_id(), open.getLongExtra("WorkingInfo", 0));
    }

    /** The 5-hour rule: tasks kept over 5 hours are offered for deletion; deleting drops them and their photos only. */
    @Test
    public void tasksOverFiveHoursAreOfferedForDeletion() throws Exception {
        PreferencesManager.put("loginCity_V_1_0", "江苏省无锡市");
        Context app = ApplicationProvider.getApplicationContext();
        TaskWorkingInfo fresh = keptTask("30006", System.currentTimeMillis() - 4 * 3600_000L);
        TaskWorkingInfo stale = keptTask("30007", System.currentTimeMillis() - 5 * 3600_000L - 60_000);
        java.io.File photo = new java.io.File(app.getFilesDir(), "stale.jpeg");
        assertTrue(photo.createNewFile());
        TaskWorkingImage image = new TaskWorkingImage();
        image.setDeviceId(stale.get_id());
        image.setFileName("主机抱闸");
        image.setFilePath(photo.getAbsolutePath());
        TaskWorkingImageHelper.getInstance(app).addOrUpdateTaskWorkingImage(image);

        TaskWorkingActivity list = Robolectric.buildActivity(TaskWorkingActivity.class).setup().visible().get();
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(showsText(offer.getWindow().getDecorView(), "是否要删除过期数据?"));
        click(offer.findViewById(com.base.R.id.btn_p));
        RecyclerView tasks = list.findViewById(R.id.recycler_task);
        waitFor(() -> TaskWorkingHelper.getInstance(app).getTaskWorkingInfoList().size() == 1
                && tasks.getAdapter().getItemCount() == 1);
        assertEquals(fresh.get_id(), TaskWorkingHelper.getInstance(app).getTaskWorkingInfoList().get(0).get_id());
        assertEquals(null, TaskWorkingImageHelper.getInstance(app).getTaskWorkingImage2(stale.get_id(), "主机抱闸"));
        assertTrue(!photo.exists());

        // With only the 4-hour-old task left, reopening the list offers nothing.
        ShadowDialog.reset();
        Robolectric.buildActivity(TaskWorkingActivity.class).setup().visible();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** Wuxi rule: without a position fix, 完成 checks the task after 30 seconds all the same. */
    @Test
    public void finishWithoutPositionChecksAfterThirtySeconds() {
        TestSupport.logIn("lihua", "654321", "江苏省", "无锡市");
        TaskWorkingInfo task = keptTask(WUXI_LIFT, System.currentTimeMillis());
        WXDoTaskWorkingActivity working = tapFinish(task);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(29, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, TestSupport.lastToast());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // The server's items are not ticked yet, so the check stops there.
        assertEquals("您还有项目未完成", TestSupport.lastToast());
    }

    /** Pulling the due list down after picking another day reloads that day, not today. */
    @Test
    public void refreshReloadsPickedDay() throws Exception {
        MainActivity main = TestSupport.logIn("lihua", "654321", "江苏省", "无锡市");
        openDueLift(main, 2, "30007");
        RecyclerView list = main.findViewById(R.id.recycler_incomplete);
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = (com.scwang.smart.refresh.layout.SmartRefreshLayout) list.getParent();
        // Past the app's double-click guard, which reads the real clock.
        Thread.sleep(900);
        assertTrue(pull.autoRefresh());
        waitFor(() -> pull.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.None);
        waitFor(() -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertEquals("30007", ((WXTaskItemAdapter) list.getAdapter()).getItem(0).getEquipmentId());
    }

    /** Wuxi rule: back from the location settings with location still off, the task is checked once, not again after 30 s. */
    @Test
    public void backFromLocationSettingsChecksOnce() {
        TestSupport.logIn("lihua", "654321", "江苏省", "无锡市");
        LocationManager lm = (LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        TaskWorkingInfo task = keptTask(WUXI_LIFT, System.currentTimeMillis());
        WXDoTaskWorkingActivity working = tapFinish(task);
        // The app offers the location settings; the user goes there and comes back (settings answer CANCELED).
        click(ShadowDialog.getLatestDialog().findViewById(com.base.R.id.btn_p));
        ShadowActivity.IntentForResult settings = shadowOf(working).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        shadowOf(working).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("您还有项目未完成", TestSupport.lastToast());
        org.robolectric.shadows.ShadowToast.reset();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, TestSupport.lastToast());
    }

    /** Opens the kept task's working screen at its result tab and taps 完成. */
    private static WXDoTaskWorkingActivity tapFinish(TaskWorkingInfo task) {
        WXDoTaskWorkingActivity working = Robolectric.buildActivity(WXDoTaskWorkingActivity.class,
                new Intent().putExtra("WorkingInfo", task.get_id())).setup().visible().get();
        click(((com.google.android.material.tabs.TabLayout) working.findViewById(R.id.tab_layout)).getTabAt(1).view);
        WXTaskWorkingResultFragment result = find(working, WXTaskWorkingResultFragment.class);
        click(result.getView().findViewById(R.id.btn_finish_step));
        return working;
    }

    /** A running task kept locally, as starting one stores it. */
    private static TaskWorkingInfo keptTask(String equipmentId, long addTime) {
        TaskWorkingInfo task = new TaskWorkingInfo();
        task.setEquipmentId(equipmentId);
        task.setMaintainCycle("0101");
        task.setEquCategoryCode("3100");
        task.setUseAddr("地址" + equipmentId);
        task.setTimerFlag(true);
        task.setStatTime(com.telretec.javaelevatormaintenance.utils.DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd HH:mm:ss"));
        task.setAddTime(addTime);
        TaskWorkingHelper.getInstance(ApplicationProvider.getApplicationContext()).addTaskWorkingInfo(task);
        return task;
    }

    /** The work records the server holds for one lift, in the order it stored them. */
    private static List<JsonObject> liftRecords(String equipmentId) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject r : TestSupport.server().records()) {
            if (r.has("equipment_id") && equipmentId.equals(r.get("equipment_id").getAsString())) {
                list.add(r);
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        java.util.ArrayDeque<Fragment> todo = new java.util.ArrayDeque<>(activity.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.pop();
            if (type.isInstance(f)) {
                return (T) f;
            }
            todo.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Acts as the camera app: writes a picture where the capture intent asks and answers OK. */
    private static void takePhoto(Activity activity) throws Exception {
        // Robolectric's queue of started activities also holds the plain starts before it.
        ShadowActivity.IntentForResult capture;
        do {
            capture = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull("no camera started", capture);
        } while (capture.requestCode < 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The plain queue holds the same start; drop it so later starts are read in order.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(90, 120, 150));
        try (OutputStream os = activity.getContentResolver().openOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
    }

    /** A finger stroke across the signature pad. */
    private static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 170, 100, 0));
    }
}
