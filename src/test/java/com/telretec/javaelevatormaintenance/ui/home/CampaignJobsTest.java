/*
 * Drives the special rectification campaign flow under Robolectric. A logged-in user opens a
 * campaign from the home shortcut and scans a lift by its QR code. From the task detail the user
 * works through the working screen, and the test then checks the rows the backend test server
 * stored. The helpers form a chain: openCampaign returns the campaign detail, scanLift turns that
 * into a task detail, and the work tests follow it to the working screen. On that screen, photo,
 * takePhoto, row, dialog and sign drive its dialogs and list rows. Asynchronous loads are awaited
 * with waitFor, and signedOut resets the session and granted permissions before each test.
 */
package com.telretec.javaelevatormaintenance.ui.home;

import static com.telretec.javaelevatormaintenance.TestSupport.click;
import static com.telretec.javaelevatormaintenance.TestSupport.follow;
import static com.telretec.javaelevatormaintenance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.TestSupport;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.ui.ScanActivity;
import com.telretec.javaelevatormaintenance.ui.rectification.RectificationDetailActivity;
import com.telretec.javaelevatormaintenance.ui.rectification.RectificationResultActivity;
import com.telretec.javaelevatormaintenance.ui.rectification.RectificationTaskDetailActivity;
import com.telretec.javaelevatormaintenance.ui.rectification.RectificationWorkingActivity;
import com.telretec.javaelevatormaintenance.ui.rectification.SpecialRectificationActivity;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Special rectification campaigns, from MainActivity's home shortcut. */
@RunWith(RobolectricTestRunner.class)
public class CampaignJobsTest {
    /**
     * Runs before every test, so each one starts with no session and with the camera, location,
     * audio, storage and media permissions the work screens check already set.
     */
    @Before
    public void signedOut() {
        // Signing out first means the logIn inside openCampaign always starts a fresh session
        // rather than reusing one an earlier test left behind.
        TestSupport.signOut();
        // The whole list goes to TestSupport.cameraReady here; startPhotoAfterRefusedCamera later
        // denies CAMERA and calls cameraReady again for that one permission.
        TestSupport.cameraReady(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Home's shortcut opens the campaign list; a campaign opens its detail. */
    private static RectificationDetailActivity openCampaign(int position) {
        // logIn hands back the home activity ready to use, so the shortcut can be clicked at once.
        MainActivity main = TestSupport.logIn();
        click(main.findViewById(R.id.btn_special_rectification));
        SpecialRectificationActivity list = follow(main, SpecialRectificationActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_record);
        // The list fills from the server asynchronously, so this waits until it holds more than
        // position rows; position 0 needs at least one row.
        waitFor(() -> rows.getAdapter().getItemCount() > position);
        // RecyclerView only binds rows after a layout pass, and findViewHolderForAdapterPosition
        // returns null for an item that is in the adapter but not yet laid out.
        ShadowLooper.idleMainLooper();
        click(rows.findViewHolderForAdapterPosition(position).itemView);
        // The row click started the campaign detail from the list, and follow resolves that
        // started screen.
        return follow(list, RectificationDetailActivity.class);
    }

    /** Scanning a lift of the campaign opens its task detail with the lift's history. */
    private static RectificationTaskDetailActivity scanLift(RectificationDetailActivity detail, String liftId) {
        // The lift's qrcode_url comes from the same server row the app will look up, so the code
        // the camera sees always matches the seeded lift for that id.
        JsonObject lift = TestSupport.server().row("lifts", "id", liftId);
        // The stand-in camera looks at the lift's QR code.
        System.setProperty("camerax.standin.scene",
                TestSupport.qrScene(lift.get("qrcode_url").getAsString()).getAbsolutePath());
        // The try/finally clears the scene property even when a click, assertion or wait fails, so
        // a later test's scanner never sees this lift's scene.
        try {
            click(detail.findViewById(R.id.btn_scan));
            // Popping the scan intent from the detail's queue keeps it from being taken for a
            // later screen, and lets the assertion check the scanner was the one started.
            Intent scanIntent = shadowOf(detail).getNextStartedActivity();
            assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
            // The scanner is built by hand from the popped intent; setup().visible() runs it
            // through create, start and resume and attaches its window.
            ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().visible().get();
            // Decoding runs off the test thread, so this waits until the scanner has started its
            // next screen; follow then checks that screen is the task detail.
            waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
            return follow(scan, RectificationTaskDetailActivity.class);
        } finally {
            System.clearProperty("camerax.standin.scene");
        }
    }

    /** The system camera hands back a photo in the file the app named. */
    private static void takePhoto(FragmentActivity host) {
        // Only the intent of the for-result request is kept, because receiveResult later matches
        // the result to it.
        Intent capture = shadowOf(host).getNextStartedActivityForResult().intent;
        // Also off the queue of started activities, which the camera joined too.
        shadowOf(host).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written where the app looks for it, in its special photo folder under the
        // last path segment of the output Uri it put in the capture intent.
        File file = new File(FileUtil.get().getSpecialPhotoPath(), out.getLastPathSegment());
        // A solid 640x480 bitmap compressed to JPEG at quality 90 gives a small photo that still
        // decodes normally.
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(120, 160, 200));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            // Wrapping the IOException as an AssertionError keeps the helper free of a throws
            // clause while the test still fails with the cause attached.
            throw new AssertionError(e);
        }
        // The result carries an empty intent, as a camera does when it writes to EXTRA_OUTPUT, so
        // the app has to read the file written above.
        shadowOf(host).receiveResult(capture, Activity.RESULT_OK, new Intent());
    }

    /**
     * Idling first lets a pending show transaction commit; otherwise findFragmentByTag returns
     * null and the assertion fails, naming the tag.
     */
    private static Dialog dialog(FragmentActivity host, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment.getDialog();
    }

    /** Draws a stroke on a signature pad. */
    private static void sign(View pad) {
        // All events share t as their down time, and event times step on from it by 10 ms.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves in steps of 20 across and 8 down, from (20,20) to (220,100) at i = 10,
            // where the up event ends one continuous stroke.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 20, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 220, 100, 0));
    }

    /** The row of the work list at a position, scrolled into view. */
    private static View row(RectificationWorkingActivity work, int position) {
        // Each call looks the list up again and rebinds the row. Callers therefore call row inside
        // wait conditions instead of holding a view that scrolling may recycle.
        RecyclerView items = work.findViewById(R.id.recycler_item);
        items.scrollToPosition(position);
        // The scroll only takes effect after a layout pass, which idling the main looper runs
        // before the holder is asked for.
        ShadowLooper.idleMainLooper();
        return items.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a button that opens the camera, then hands back a photo and waits until the app has it. */
    private static void photo(FragmentActivity host, View button, java.util.function.BooleanSupplier shown) {
        // The start dialog frees its camera on its worker thread just after showing the last
        // photo, so a tap that comes too soon opens nothing and is repeated, as a user would.
        for (int tries = 0; !capturing(host) && tries < 20; tries++) {
            // If twenty taps never put a capture intent at the head of the queue, the loop stops
            // and takePhoto's action assertion fails.
            click(button);
        }
        // takePhoto pops the capture intent that capturing only peeked at, answers it with a photo
        // and returns the result.
        takePhoto(host);
        waitFor(shown);
    }

    /**
     * The check peeks without removing anything, so the capture intent stays queued for takePhoto.
     */
    private static boolean capturing(FragmentActivity host) {
        Intent next = shadowOf(host).peekNextStartedActivity();
        return next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction());
    }

    /** The server's campaigns; scanning one of its lifts shows the lift and its history. */
    @Test
    public void campaignListDetailAndScannedLift() {
        // Position 0 is the first campaign the server lists; the title and content checks below
        // depend on which one that is.
        RectificationDetailActivity detail = openCampaign(0);
        assertEquals("2026年电梯安全隐患专项排查", ((TextView) detail.findViewById(R.id.tv_aq_title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().toString().contains("苏市监特"));
        RectificationTaskDetailActivity task = scanLift(detail, "30001");
        // The expected address is read from the server row rather than written out, so the check
        // follows the seeded data.
        String address = TestSupport.server().row("lifts", "id", "30001").get("use_addr").getAsString();
        assertEquals(address, ((TextView) task.findViewById(R.id.tv_lift_address)).getText().toString());
        RecyclerView history = task.findViewById(R.id.recycler_task_history);
        // The history loads after the screen opens; one row is enough to show it arrived.
        waitFor(() -> history.getAdapter().getItemCount() > 0);
    }

    /** Start photos, each item's photos, contrast and video, two signatures and the conclusion reach the server. */
    @Test
    public void campaignWorkIsSubmitted() throws IOException {
        TestSupport.forgetFileProviderRoots();
        // The system camera for the work photo (settings: face check off).
        PreferencesManager.put("faceFlag_V_1_0", false);
        // Lift 30002 belongs to the first campaign, unlike 30004, which campaignRules shows is
        // refused.
        RectificationTaskDetailActivity task = scanLift(openCampaign(0), "30002");
        click(task.findViewById(R.id.btn_do_work));
        // Starting the work is asynchronous, so this waits for a started screen before follow
        // checks its class.
        waitFor(() -> shadowOf(task).peekNextStartedActivity() != null);
        RectificationWorkingActivity work = follow(task, RectificationWorkingActivity.class);

        // The working screen opens with the start dialog, whose two photos must be taken before
        // btn_start is accepted.
        Dialog start = dialog(work, "UploadDialog");
        // Each start photo counts as taken once its image view becomes visible; that wait also
        // keeps the second tap from racing the first photo.
        photo(work, start.findViewById(R.id.btn_9633_photo), () -> start.findViewById(R.id.iv_9633).getVisibility() == View.VISIBLE);
        photo(work, start.findViewById(R.id.btn_work_photo), () -> start.findViewById(R.id.iv_work).getVisibility() == View.VISIBLE);
        click(start.findViewById(R.id.btn_start));
        RecyclerView items = work.findViewById(R.id.recycler_item);
        // 工作照片 and 96333照片, then the campaign's contrast, photo and video items.
        waitFor(() -> items.getAdapter().getItemCount() == 5);

        // Row 2 is the contrast item; its before and after buttons are hidden once their photo is
        // set, which is what each wait checks.
        photo(work, row(work, 2).findViewById(R.id.btn_photo_before),
                () -> row(work, 2).findViewById(R.id.btn_photo_before).getVisibility() == View.GONE);
        photo(work, row(work, 2).findViewById(R.id.btn_photo_after),
                () -> row(work, 2).findViewById(R.id.btn_photo_after).getVisibility() == View.GONE);
        // The first cell of row 3's photo list is tapped to take a photo; the wait expects the
        // list to reach two entries and looks the row up again on each try.
        RecyclerView photos = row(work, 3).findViewById(R.id.recycler_image);
        photo(work, photos.findViewHolderForAdapterPosition(0).itemView,
                () -> ((RecyclerView) row(work, 3).findViewById(R.id.recycler_image)).getAdapter().getItemCount() == 2);

        // The video is picked from the phone's videos.
        click(row(work, 4).findViewById(R.id.btn_live_video));
        // Both queues hold the pick request, as with the camera in takePhoto, so both are popped.
        Intent pick = shadowOf(work).getNextStartedActivityForResult().intent;
        shadowOf(work).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // More than 1 MB, so the upload is read in several chunks.
        byte[] clip = new byte[1536 * 1024];
        // Seed 7 makes the 1,572,864 bytes (1536 × 1024) the same on every run, and they are
        // compared with the server's copy at the end.
        new java.util.Random(7).nextBytes(clip);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pit.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(clip);
        }
        // The picked video comes back as a file Uri in the result's data.
        shadowOf(work).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The video button is hidden once the app has taken the clip.
        waitFor(() -> row(work, 4).findViewById(R.id.btn_live_video).getVisibility() == View.GONE);

        // Two signers are handled in turn, each through its own button and label.
        for (int signer = 1; signer <= 2; signer++) {
            TextView label = work.findViewById(signer == 1 ? R.id.tv_sign1 : R.id.tv_sign2);
            // The label's text before signing is kept, and the wait ends when the signature
            // changes it.
            String before = label.getText().toString();
            click(work.findViewById(signer == 1 ? R.id.btn_sign1 : R.id.btn_sign2));
            // Both signers use a dialog with the same tag, and each pass looks it up again after
            // the tap.
            Dialog pad = dialog(work, "SignDialog");
            sign(pad.findViewById(R.id.sign_view));
            click(pad.findViewById(R.id.btn_confirm));
            waitFor(() -> !before.equals(label.getText().toString()));
        }
        ((EditText) work.findViewById(R.id.et_task_result)).setText("门锁啮合长度已调整合格");
        // Completing submits the work; the result screen starts only after the server has
        // answered.
        click(work.findViewById(R.id.btn_completed));
        waitFor(() -> shadowOf(work).peekNextStartedActivity() != null);
        RectificationResultActivity result = follow(work, RectificationResultActivity.class);
        // The result screen's address must equal the lift's use_addr stored on the server.
        assertEquals(TestSupport.server().row("lifts", "id", "30002").get("use_addr").getAsString(),
                ((TextView) result.findViewById(R.id.tv_use_addr)).getText().toString());
        // Continuing leads back to the campaigns.
        click(result.findViewById(R.id.btn_continue));
        // getNextStartedActivity pops the screen the continue button started, and its class must
        // be the campaign list.
        assertEquals(SpecialRectificationActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // The submission is found by the lift's id; the checks below cover the campaign, lift,
        // conclusion and files.
        JsonObject sent = TestSupport.server().row("special_submissions", "equipment_id", "30002");
        assertEquals("5101", sent.get("campaign_id").getAsString());
        assertEquals("30002", sent.get("equipment_id").getAsString());
        assertEquals("门锁啮合长度已调整合格", sent.get("ope_result").getAsString());
        // Two start photos, before and after, one photo, the video and two signatures.
        assertEquals(8, sent.getAsJsonArray("operation_files").size());
        // The video reaches the server byte for byte.
        String stored = null;
        // Only entries whose file_url ends in .mp4 are kept; if several matched, the last one
        // would win.
        for (com.google.gson.JsonElement file : sent.getAsJsonArray("operation_files")) {
            if (file.getAsJsonObject().get("file_url").getAsString().endsWith(".mp4")) {
                stored = file.getAsJsonObject().get("file_url").getAsString();
            }
        }
        assertNotNull(stored);
        // The stored path is fetched from the test server under /new-api/, and every byte must
        // equal the clip written above.
        try (java.io.InputStream in = new java.net.URL(TestSupport.server().baseUrl() + "/new-api/" + stored).openStream()) {
            assertTrue(java.util.Arrays.equals(clip, in.readAllBytes()));
        }
    }

    /** After a refused camera prompt, the start photo is taken once the user allows the camera. */
    @Test
    public void startPhotoAfterRefusedCamera() {
        // The work is reached the same way as in campaignWorkIsSubmitted.
        TestSupport.forgetFileProviderRoots();
        RectificationTaskDetailActivity task = scanLift(openCampaign(0), "30002");
        click(task.findViewById(R.id.btn_do_work));
        waitFor(() -> shadowOf(task).peekNextStartedActivity() != null);
        RectificationWorkingActivity work = follow(task, RectificationWorkingActivity.class);
        Dialog start = dialog(work, "UploadDialog");

        // The user refuses the camera prompt.
        shadowOf(work.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // This tap triggers the permission request rather than a capture.
        click(start.findViewById(R.id.btn_9633_photo));
        ShadowLooper.idleMainLooper();
        // The last request holds the code and permissions the app asked for; the reply below must
        // carry the same code.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest prompt = shadowOf(work).getLastRequestedPermission();
        // Every requested permission is answered with PERMISSION_DENIED, one entry per name.
        int[] refused = new int[prompt.requestedPermissions.length];
        java.util.Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        // The callback is called directly because no system prompt appears in the test to answer
        // it.
        work.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, refused);
        ShadowLooper.idleMainLooper();
        // The system's prompt is off the queues of started screens.
        while (shadowOf(work).getNextStartedActivityForResult() != null) {
            shadowOf(work).getNextStartedActivity();
        }

        // Then allows it in the settings and taps again.
        TestSupport.cameraReady(Manifest.permission.CAMERA);
        photo(work, start.findViewById(R.id.btn_9633_photo), () -> start.findViewById(R.id.iv_9633).getVisibility() == View.VISIBLE);
    }

    /**
     * Campaign rules: a lift outside the campaign is refused; the work cannot start without both
     * start photos, and cancelling the start leaves the work screen.
     */
    @Test
    public void campaignRules() {
        RectificationDetailActivity detail = openCampaign(0);
        // Lift 30004 lies outside the campaign; its task detail still opens, but starting work on
        // it must fail.
        RectificationTaskDetailActivity outside = scanLift(detail, "30004");
        click(outside.findViewById(R.id.btn_do_work));
        // The refusal appears as a toast, shown once the app's check completes.
        waitFor(() -> "当前电梯不在该专项治理范围内，请您选择其他电梯扫码".equals(TestSupport.lastToast()));
        // No screen was started for the refused lift.
        assertEquals(null, shadowOf(outside).peekNextStartedActivity());

        // The same campaign detail is scanned a second time, now for a lift inside the campaign.
        RectificationTaskDetailActivity inside = scanLift(detail, "30001");
        click(inside.findViewById(R.id.btn_do_work));
        waitFor(() -> shadowOf(inside).peekNextStartedActivity() != null);
        RectificationWorkingActivity work = follow(inside, RectificationWorkingActivity.class);
        Dialog start = dialog(work, "UploadDialog");
        // Starting with no start photos is refused with the upload_9633 string as a toast.
        click(start.findViewById(R.id.btn_start));
        assertEquals(work.getString(R.string.upload_9633), TestSupport.lastToast());
        click(start.findViewById(R.id.btn_cancel));
        // Idling lets the cancel's dismiss and finish run before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(work.isFinishing());
    }
}
