package com.telretec.javaelevatormaintenance.ui.task;

import static com.telretec.javaelevatormaintenance.TestSupport.click;
import static com.telretec.javaelevatormaintenance.TestSupport.lastToast;
import static com.telretec.javaelevatormaintenance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.TestSupport;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.fragment.TaskWorkingResultFragment;
import com.telretec.javaelevatormaintenance.db.util.SafetyPersonHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskMaintainConfirmHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemImageHelper;
import com.telretec.javaelevatormaintenance.ui.Camera2Activity;
import com.telretec.javaelevatormaintenance.ui.CameraActivity;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;

/** A due task started, worked, signed, submitted, its result and PDF, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TaskWorkJobsTest {
    private Application app;

    @Before
    public void signedOut() throws Exception {
        TestSupport.signOut();
        app = ApplicationProvider.getApplicationContext();
        // The db helpers keep one database for the JVM: start each test without local tasks, as logout leaves it.
        TaskWorkingItemImageHelper.getInstance(app).clearTaskWorkingItem();
        TaskWorkingItemHelper.getInstance(app).clearTaskWorkingItem();
        TaskWorkingImageHelper.getInstance(app).clearTaskWorkingItem();
        TaskMaintainConfirmHelper.getInstance(app).clearTaskWorkingItem();
        SafetyPersonHelper.getInstance(app).clearTaskWorkingItem();
        TaskWorkingHelper.getInstance(app).clearTaskWorkingInfo();
        TestSupport.forgetFileProviderRoots();
        // The user allows camera and location when the app asks.
        TestSupport.cameraReady(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    // ------------------------------------------------------------------ helpers

    static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The row of a list showing that text, scrolled into view. */
    static View rowOf(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount() && findText(list, text) == null; p++) {
            list.scrollToPosition(p);
            idle(20);
        }
        View v = findText(list, text);
        assertNotNull("no row shows " + text, v);
        return row(v);
    }

    /** The row of a RecyclerView that holds the view. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Waits for an activity of that class to be started, passing over earlier starts in the app-wide queue. */
    static Intent awaitStarted(Activity from, Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** MainActivity's task tab, the due lift at that address, its detail and the cycle button: the work screen. */
    static DoTaskWorkingActivity startTask(String address, int cycleButton) {
        MainActivity main = TestSupport.logIn();
        click(main.findViewById(R.id.task_menu));
        View root = main.getWindow().getDecorView();
        waitFor(() -> findText(root, address) != null);
        click(row(findText(root, address)));
        TaskDetailActivity detail = follow(main, TaskDetailActivity.class);
        click(detail.findViewById(cycleButton));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return follow(detail, DoTaskWorkingActivity.class);
    }

    static DialogFragment dialog(androidx.fragment.app.FragmentActivity a, String tag) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Runs an in-app camera screen started for a result and hands its answer back to the host. */
    static <T extends Activity> T camera(Activity host, Class<T> cls) {
        ShadowActivity.IntentForResult request = nextForResult(host,
                i -> i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()));
        T camera = Robolectric.buildActivity(cls, request.intent).setup().get();
        cameraRequest = request;
        return camera;
    }

    private static ShadowActivity.IntentForResult cameraRequest;

    /** The next activity started for a result that matches (Robolectric's queue is app-wide and holds plain starts too). */
    static ShadowActivity.IntentForResult nextForResult(Activity host, java.util.function.Predicate<Intent> match) {
        StringBuilder skipped = new StringBuilder();
        for (ShadowActivity.IntentForResult r; (r = shadowOf(host).getNextStartedActivityForResult()) != null; ) {
            if (match.test(r.intent)) return r;
            skipped.append(r.intent).append(' ');
        }
        throw new AssertionError("no matching activity started for a result; skipped " + skipped);
    }

    static void answer(Activity host, Activity camera) {
        waitFor(camera::isFinishing);
        shadowOf(host).receiveResult(cameraRequest.intent, shadowOf(camera).getResultCode(),
                shadowOf(camera).getResultIntent());
    }

    /** Answers the system camera's intent: a picture written through the FileProvider Uri it was given. */
    static void systemCamera(Activity host) throws Exception {
        ShadowActivity.IntentForResult request = nextForResult(host, i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
        Uri uri = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(90, 140, 200));
        try (OutputStream out = host.getContentResolver().openOutputStream(uri)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, null);
    }


    private static long lastPhotoSecond;

    /**
     * The app names photo files by the second they are taken in; a person needs more than a second
     * between two photos, so a test taps the camera no sooner.
     */
    static void nextPhotoSecond() {
        waitFor(() -> System.currentTimeMillis() / 1000 > lastPhotoSecond);
        lastPhotoSecond = System.currentTimeMillis() / 1000 + 1;
    }

    static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The start photos through the plain in-app camera (face check off), then timing starts. */
    static void startPhotos(DoTaskWorkingActivity work) {
        PreferencesManager.put("faceFlag_V_1_0", false);
        DialogFragment upload = dialog(work, "UploadDialog");
        View d = upload.getView();
        for (int tile : new int[]{R.id.btn_9633_photo, R.id.btn_work_photo}) {
            nextPhotoSecond();
            click(d.findViewById(tile));
            Camera2Activity cam = camera(work, Camera2Activity.class);
            click(cam.findViewById(R.id.btn_take_photo));
            answer(work, cam);
            waitFor(() -> d.findViewById(tile).getVisibility() == View.GONE);
        }
        click(d.findViewById(R.id.btn_start));
        waitFor(() -> !upload.isAdded());
    }

    /** The page fragment at a position of a ViewPager2 hosted by that fragment manager. */
    static androidx.fragment.app.Fragment page(androidx.fragment.app.FragmentManager fm, int position) {
        return fm.findFragmentByTag("f" + position);
    }

    static View tab(DoTaskWorkingActivity work, int tab, int subPage) {
        com.google.android.material.tabs.TabLayout tabs = work.findViewById(R.id.tab_layout);
        tabs.getTabAt(tab).select();
        idle(50);
        androidx.fragment.app.Fragment f = page(work.getSupportFragmentManager(), tab);
        if (subPage < 0) return f.getView();
        com.google.android.material.tabs.TabLayout sub = f.getView().findViewById(R.id.tab_layout);
        sub.getTabAt(subPage).select();
        idle(50);
        return page(f.getChildFragmentManager(), subPage).getView();
    }

    /** Taps a row's "all passed" box as a finger does (the code acts only on a pressed box). */
    static void checkAll(View itemPage) {
        android.widget.CheckBox box = itemPage.findViewById(R.id.check_all);
        box.setPressed(true);
        click(box);
        box.setPressed(false);
    }

    /** Takes the photo of a site-photo slot through the system camera. */
    static void slotPhoto(DoTaskWorkingActivity work, View imagePage, String slot) throws Exception {
        RecyclerView list = imagePage.findViewById(R.id.recycler_upload);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        View row = rowOf(list, slot);
        nextPhotoSecond();
        click(row.findViewById(R.id.btn_photo));
        systemCamera(work);
        RecyclerView images = row.findViewById(R.id.recycler_image);
        int before = images.getAdapter().getItemCount();
        waitFor(() -> images.getAdapter().getItemCount() > before);
    }

    /** Draws a stroke on a signature pad. */
    static void sign(View pad) {
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + (i % 3) * 20, 0));
        }
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 180, 40, 0));
    }

    static android.app.Dialog latestDialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    static String message() {
        android.app.Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(com.base.R.id.message)).getText().toString();
    }

    /** Taps the positive button of the app's MaterialDialog after checking its message. */
    static void confirm(String message) {
        android.app.Dialog dialog = latestDialog();
        assertTrue("no dialog; last toast: " + lastToast(), dialog != null && dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(com.base.R.id.message)).getText().toString());
        click(dialog.findViewById(com.base.R.id.btn_p));
    }


    /** A position fix on every enabled provider, as the device's location service gives it. */
    static void fix() {
        android.location.LocationManager lm = (android.location.LocationManager)
                ApplicationProvider.getApplicationContext().getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : lm.getProviders(true)) {
            android.location.Location l = new android.location.Location(provider);
            l.setLatitude(31.3012);
            l.setLongitude(120.5853);
            l.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(l);
        }
        idle(50);
    }

    /** Moves the local task's start time back, as if work had begun that many minutes ago. */
    static void startedMinutesAgo(int minutes) {
        TaskWorkingInfo task = localTask();
        String start = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() - minutes * 60_000L));
        TaskWorkingHelper.getInstance(ApplicationProvider.getApplicationContext())
                .updateTaskWorkingStartTime(task.get_id(), task.getEquipmentId(), start);
    }

    /** Every item of the lift's four cycle tabs passed, the site photos taken, one item to replace. */
    static void workAllTabs(DoTaskWorkingActivity work, String replaceItem) throws Exception {
        String[][] slots = {{"特种设备使用标志"}, {"涨紧轮的安全开关", "底坑的卫生状况"}, {"油杯的照片", "轿顶整面"},
                {"主机抱闸", "限速器照片", "机房整体环境", "控制柜铭牌"}};
        for (int t = 0; t < 4; t++) {
            View items = tab(work, t, 0);
            RecyclerView list = items.findViewById(R.id.recycler_item);
            if (list.getAdapter().getItemCount() > 0 && !((android.widget.CheckBox) items.findViewById(R.id.check_all)).isChecked()) {
                checkAll(items);
            }
            if (t == 0) {
                click(rowOf(list, replaceItem).findViewById(R.id.btn_replace));
            }
            View images = tab(work, t, 1);
            for (String slot : slots[t]) {
                slotPhoto(work, images, slot);
            }
        }
    }

    /** Signs as maintainer 1, picks and signs maintainer 2 and the safety officer, writes the conclusion. */
    static void signAll(DoTaskWorkingActivity work, View result, String second, String officer) {
        ((android.widget.EditText) result.findViewById(R.id.et_task_result)).setText("电梯运行正常");
        TaskWorkingResultFragment fragment = (TaskWorkingResultFragment) page(work.getSupportFragmentManager(), 4);
        click(result.findViewById(R.id.btn_sign1));
        idle(50);
        DialogFragment pad = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("SignDialog");
        sign(pad.getView().findViewById(R.id.sign_view));
        click(pad.getView().findViewById(R.id.btn_confirm));
        waitFor(() -> !pad.isAdded());

        click(result.findViewById(R.id.btn_sign3));
        SignActivity sign2 = follow(work, SignActivity.class);
        click(sign2.findViewById(R.id.iv_arrow_down));
        RecyclerView people = sign2.findViewById(R.id.recycler_sign);
        waitFor(() -> findText(people, second) != null);
        click(row(findText(people, second)));
        sign(sign2.findViewById(R.id.sign_view));
        click(sign2.findViewById(R.id.btn_confirm));
        waitFor(sign2::isFinishing);

        click(result.findViewById(R.id.btn_safety_sign2));
        SafetySignActivity safety = follow(work, SafetySignActivity.class);
        click(safety.findViewById(R.id.tv_sign_name));
        RecyclerView officers = safety.findViewById(R.id.recycler_sign);
        waitFor(() -> findText(officers, officer) != null);
        click(row(findText(officers, officer)));
        sign(safety.findViewById(R.id.sign_view));
        click(safety.findViewById(R.id.btn_confirm));
        waitFor(safety::isFinishing);
    }

    /** A lift's task started, worked, signed and submitted; returns the result screen's intent. */
    static Intent submitTask(String address, int cycleButton, String replaceItem) throws Exception {
        DoTaskWorkingActivity work = startTask(address, cycleButton);
        startPhotos(work);
        fix();
        workAllTabs(work, replaceItem);
        View result = tab(work, 4, -1);
        // The result tab lists the item marked for replacement.
        assertNotNull(findText(result, "不合格项：1项"));
        signAll(work, result, "王强", "陈建国");
        startedMinutesAgo(30);
        click(result.findViewById(R.id.btn_finish_step));
        confirm(work.getString(R.string.submit_task_msg3));
        Intent next = awaitStarted(work, TaskResultActivity.class);
        assertTrue(work.isFinishing());
        return next;
    }

    static TaskWorkingInfo localTask() {
        return TaskWorkingHelper.getInstance(ApplicationProvider.getApplicationContext()).getTaskWorkingInfoList().get(0);
    }

    // ------------------------------------------------------------------ jobs

    /** The start photos through the in-app cameras; the face camera finds no face, the plain one takes it. */
    @Test
    public void startPhotosThenTimingStarts() {
        DoTaskWorkingActivity work = startTask("干将西路1288号1号楼", R.id.btn_half_month);
        DialogFragment upload = dialog(work, "UploadDialog");
        View d = upload.getView();
        click(d.findViewById(R.id.btn_start));
        assertEquals(work.getString(R.string.upload_9633), lastToast());

        nextPhotoSecond();
        click(d.findViewById(R.id.btn_9633_photo));
        Camera2Activity cam = camera(work, Camera2Activity.class);
        click(cam.findViewById(R.id.btn_take_photo));
        answer(work, cam);
        waitFor(() -> d.findViewById(R.id.iv_9633).getVisibility() == View.VISIBLE);

        // The face camera runs its analyzer; the stand-in's grey frames hold no face.
        click(d.findViewById(R.id.btn_work_photo));
        CameraActivity face = camera(work, CameraActivity.class);
        idle(600);
        click(face.findViewById(R.id.btn_take_photo));
        assertEquals("未检测到人脸", lastToast());
        click(face.findViewById(R.id.btn_back));
        answer(work, face);

        PreferencesManager.put("faceFlag_V_1_0", false);
        nextPhotoSecond();
        click(d.findViewById(R.id.btn_work_photo));
        Camera2Activity cam2 = camera(work, Camera2Activity.class);
        click(cam2.findViewById(R.id.btn_take_photo));
        answer(work, cam2);
        waitFor(() -> d.findViewById(R.id.iv_work).getVisibility() == View.VISIBLE);

        click(d.findViewById(R.id.btn_start));
        waitFor(() -> !upload.isAdded());
        TaskWorkingInfo task = localTask();
        assertTrue(task.getTimerFlag());
        assertTrue(TaskWorkingImageHelper.getInstance(work).checkSignExist(task.get_id(), "96333二维码"));
        assertTrue(TaskWorkingImageHelper.getInstance(work).checkSignExist(task.get_id(), "本人正面照"));
    }

    /** The server's item groups as cycle tabs plus the result tab, the timer paused and resumed on the server, exit work. */
    @Test
    public void workScreenTabsTimerAndExit() {
        DoTaskWorkingActivity work = startTask("干将西路1288号1号楼", R.id.btn_year);
        startPhotos(work);
        com.google.android.material.tabs.TabLayout tabs = work.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        // Each cycle tab lists the annual task's items the server files under it.
        View half = tab(work, 0, 0);
        waitFor(() -> findText(half, "机房、滑轮间环境") != null);
        View quarter = tab(work, 1, 0);
        waitFor(() -> findText(quarter, "减速机润滑油") != null);
        View year = tab(work, 3, 0);
        waitFor(() -> findText(year, "控制柜内各接线端子") != null);

        // The floating timer runs.
        TextView time = work.findViewById(R.id.tv_spend_time);
        String first = time.getText().toString();
        waitFor(() -> !first.equals(time.getText().toString()));

        View floating = (View) work.findViewById(R.id.btn_work_time_panel).getParent();
        click(floating);
        confirm("是否暂停计时");
        waitFor(() -> TestSupport.server().startedTask("30001", "0104").get("status").getAsInt() == 2);
        click(floating);
        waitFor(() -> TestSupport.server().startedTask("30001", "0104").get("status").getAsInt() == 1);

        click(work.findViewById(R.id.btn_exit_work));
        click(latestDialog().findViewById(com.base.R.id.btn_p));
        waitFor(() -> TestSupport.server().startedTask("30001", "0104") == null);
        assertTrue(work.isFinishing());
        assertTrue(TaskWorkingHelper.getInstance(work).getTaskWorkingInfoList().isEmpty());
    }

    /** Each item's status, and a remark with a photo in TaskRemarkDialog, stored through the item helpers. */
    @Test
    public void itemStatusRemarkAndPhotoStored() throws Exception {
        DoTaskWorkingActivity work = startTask("干将西路1288号1号楼", R.id.btn_half_month);
        startPhotos(work);
        View items = tab(work, 0, 0);
        RecyclerView list = items.findViewById(R.id.recycler_item);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        checkAll(items);
        View row = rowOf(list, "驱动主机");
        View other = rowOf(list, "轿顶");
        // Two items set within the app's double-tap window both count.
        click(other.findViewById(R.id.btn_replace));
        row.findViewById(R.id.btn_replace).performClick();
        waitFor(() -> findText(items, "不合格2项") != null);
        click(other.findViewById(R.id.btn_completed));
        waitFor(() -> findText(items, "不合格1项") != null);

        click(row.findViewById(R.id.btn_remark));
        androidx.fragment.app.Fragment itemPage = page(page(work.getSupportFragmentManager(), 0).getChildFragmentManager(), 0);
        idle(50);
        DialogFragment remark = (DialogFragment) itemPage.getParentFragmentManager().findFragmentByTag("RemarkDialog");
        View r = remark.getView();
        ((android.widget.EditText) r.findViewById(R.id.et_remark)).setText("主机异响，需更换轴承");
        RecyclerView before = r.findViewById(R.id.recycler_before_image);
        nextPhotoSecond();
        click(before.getChildAt(0).findViewById(R.id.btn_photo));
        systemCamera(work);
        waitFor(() -> before.getAdapter().getItemCount() == 2);
        click(r.findViewById(R.id.btn_confirm));
        waitFor(() -> !remark.isAdded());
        // A status changed after the remark leaves the remark stored.
        click(rowOf(list, "驱动主机").findViewById(R.id.btn_completed));

        TaskWorkingInfo task = localTask();
        com.telretec.javaelevatormaintenance.db.TaskWorkingItem stored = null;
        for (com.telretec.javaelevatormaintenance.db.TaskWorkingItem i
                : TaskWorkingItemHelper.getInstance(work).getTaskWorkingItemList(task.get_id(), "半月保养")) {
            if ("驱动主机".equals(i.getItemName())) stored = i;
        }
        assertEquals("已保养", stored.getItemResult());
        assertEquals("主机异响，需更换轴承", stored.getRemarks());
        stored.__setDaoSession(com.telretec.javaelevatormaintenance.db.util.GreenDaoManager.getInstance(work).getSession());
        stored.resetMaintainItemFiles();
        assertEquals(1, stored.getMaintainItemFiles().size());
        assertEquals("维保前", stored.getMaintainItemFiles().get(0).getFileName());
    }

    /** The required site photos taken per slot, stored and shown beside the start photos. */
    @Test
    public void sitePhotosStoredAndShown() throws Exception {
        DoTaskWorkingActivity work = startTask("干将西路1288号1号楼", R.id.btn_half_month);
        startPhotos(work);
        View images = tab(work, 0, 1);
        RecyclerView list = images.findViewById(R.id.recycler_upload);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The start photos show in their slots (beside the slot's example and its add tile).
        assertEquals(3, ((RecyclerView) rowOf(list, "96333二维码照片").findViewById(R.id.recycler_image)).getAdapter().getItemCount());
        slotPhoto(work, images, "特种设备使用标志");
        assertEquals(1, TaskWorkingImageHelper.getInstance(work).getTaskWorkingImageList(localTask().get_id(), "特种设备使用标志").size());
    }

    /** Failed items listed, two maintainers and the safety officer sign, submit; the server holds the record. */
    @Test
    public void signedTaskSubmittedToServer() throws Exception {
        Intent result = submitTask("干将西路1288号1号楼", R.id.btn_year, "驱动主机");
        com.google.gson.JsonObject record = TestSupport.server().latestRecord("30001");
        assertEquals("0104", record.get("maintain_cycle").getAsString());
        assertEquals("王强", record.get("main_person2").getAsString());
        assertEquals("陈建国", record.get("sec_man_person").getAsString());
        assertNotNull(result.getParcelableExtra("ResultInfo"));
        assertTrue(TaskWorkingHelper.getInstance(app).getTaskWorkingInfoList().isEmpty());
    }

    /** The result with its banner, the record's PDF, and back to MainActivity's task tab. */
    @Test
    public void resultShowsPdfAndLeadsBack() throws Exception {
        Intent intent = submitTask("干将西路1288号2号楼", R.id.btn_half_year, "驱动主机");
        TaskResultActivity result = Robolectric.buildActivity(TaskResultActivity.class, intent).setup().get();
        assertEquals("苏州市姑苏区干将西路1288号2号楼", ((TextView) result.findViewById(R.id.tv_use_addr)).getText().toString());
        waitFor(() -> ((com.youth.banner.Banner<?, ?>) result.findViewById(R.id.banner)).getRealCount() > 0);

        click(result.findViewById(R.id.btn_get_paper_work));
        ShowPdfActivity pdf = follow(result, ShowPdfActivity.class);
        java.io.File report = new java.io.File(com.telretec.javaelevatormaintenance.utils.FileUtil.get().getPDFPath(), "report.pdf");
        waitFor(report::exists);
        click(result.findViewById(R.id.btn_continue));
        Intent main = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("TabIndex", -1));
    }

    // ------------------------------------------------------------------ rules

    /** The submit checks: unfinished items, missing photos, conclusion and signature refused with the app's prompts; work-time branches. */
    @Test
    public void submitRefusedUntilCompleteAndWorkTimeBranches() throws Exception {
        DoTaskWorkingActivity work = startTask("干将西路1288号1号楼", R.id.btn_half_month);
        startPhotos(work);
        fix();
        View result = tab(work, 4, -1);
        View finish = result.findViewById(R.id.btn_finish_step);
        click(finish);
        assertEquals("您还有项目未完成", lastToast());

        View items = tab(work, 0, 0);
        waitFor(() -> ((RecyclerView) items.findViewById(R.id.recycler_item)).getAdapter().getItemCount() > 0);
        checkAll(items);
        tab(work, 4, -1);
        click(finish);
        assertEquals("涨紧轮的安全开关以及与地面距离的照片未上传", lastToast());

        workAllTabs(work, "驱动主机");
        tab(work, 4, -1);
        click(finish);
        assertEquals("您还未填写结论", lastToast());
        ((android.widget.EditText) result.findViewById(R.id.et_task_result)).setText("电梯运行正常");
        click(finish);
        assertEquals("您还未签名", lastToast());

        TaskWorkingResultFragment fragment = (TaskWorkingResultFragment) page(work.getSupportFragmentManager(), 4);
        click(result.findViewById(R.id.btn_sign1));
        idle(50);
        DialogFragment pad = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("SignDialog");
        sign(pad.getView().findViewById(R.id.sign_view));
        click(pad.getView().findViewById(R.id.btn_confirm));
        waitFor(() -> !pad.isAdded());

        // Just started: under 10 minutes nothing can be sent.
        click(finish);
        confirm(work.getString(R.string.submit_task_msg4));
        startedMinutesAgo(15);
        click(finish);
        assertEquals(work.getString(R.string.submit_task_msg2), message());
        click(latestDialog().findViewById(com.base.R.id.btn_n));
        startedMinutesAgo(120);
        click(finish);
        assertEquals(work.getString(R.string.submit_task_msg1), message());
        click(latestDialog().findViewById(com.base.R.id.btn_n));
        // Nothing was submitted: the server still holds the started task and no end time is kept.
        assertNotNull(TestSupport.server().startedTask("30001", "0101"));
        assertEquals(null, localTask().getEndTime());
    }

    /** Without a position fix, 完成 runs the checks after its 30-second wait. */
    @Test
    public void submitCheckRunsAfterWaitingForPosition() {
        DoTaskWorkingActivity work = startTask("干将西路1288号1号楼", R.id.btn_half_month);
        startPhotos(work);
        View result = tab(work, 4, -1);
        click(result.findViewById(R.id.btn_finish_step));
        assertEquals("照片保存成功", lastToast());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("您还有项目未完成", lastToast());
    }

    /** With location off, coming back from its settings runs the checks at once, and the 30-second wait no longer does. */
    @Test
    public void submitCheckRunsOnceAfterLocationSettings() {
        DoTaskWorkingActivity work = startTask("干将西路1288号1号楼", R.id.btn_half_month);
        startPhotos(work);
        View result = tab(work, 4, -1);
        android.location.LocationManager lm = (android.location.LocationManager)
                app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(false);
        click(result.findViewById(R.id.btn_finish_step));
        confirm(work.getString(R.string.location_service_msg));
        ShadowActivity.IntentForResult settings = nextForResult(work,
                i -> android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(i.getAction()));
        shadowOf(work).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("您还有项目未完成", lastToast());
        int shown = org.robolectric.shadows.ShadowToast.shownToastCount();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(shown, org.robolectric.shadows.ShadowToast.shownToastCount());
    }
}
