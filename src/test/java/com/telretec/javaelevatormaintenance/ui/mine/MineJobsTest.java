/*
 * Drives the Mine tab and every screen it opens end to end under Robolectric: each test logs in
 * through TestSupport, works the real activities and dialogs, then checks both what the UI shows
 * and the rows TestSupport.server() holds. Shared helpers open the tab, tap menu rows by their
 * title, type into fields, and play the system camera by writing a JPEG into the capture request's
 * output URI and answering RESULT_OK. Every test starts signed out, with its runtime permissions
 * granted and FileProvider roots forgotten, so nothing from an earlier test leaks in. A test that
 * changes shared server data, such as a password, puts it back so later tests can still log in.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import static com.telretec.javaelevatormaintenance.TestSupport.click;
import static com.telretec.javaelevatormaintenance.TestSupport.follow;
import static com.telretec.javaelevatormaintenance.TestSupport.lastToast;
import static com.telretec.javaelevatormaintenance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.TestSupport;
import com.telretec.javaelevatormaintenance.ui.LoginActivity;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;

/** The Mine tab's jobs, run from MainActivity against the backend. */
@RunWith(RobolectricTestRunner.class)
// Real pictures: the camera and crop answers are JPEGs that the app decodes, compresses and uploads.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineJobsTest {
    /**
     * Runs before every test, so each one begins with no stored user, whatever the previous test
     * left behind.
     */
    @Before
    public void signedOut() {
        TestSupport.signOut();
        // Granting these up front means the camera, location, media, audio and notification flows
        // never stop at a permission request that no test answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        // FileProvider keeps its roots in a static map from the first test's data folder; each
        // test has a new one.
        TestSupport.forgetFileProviderRoots();
    }

    /** Logs in and opens the Mine tab; returns its view. */
    private static View openMine(MainActivity main) {
        click(main.findViewById(R.id.mine_menu));
        // Waits until the fragment tagged Mine is visible and its menu has laid out exactly 7
        // rows; tapMenu searches only rows that are laid out, so returning earlier could miss an
        // item.
        waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("Mine");
            return f != null && f.isVisible() && ((RecyclerView) f.getView().findViewById(R.id.recycler_menu)).getChildCount() == 7;
        });
        // The fragment is looked up again here because the lambda above can only answer true or
        // false.
        return main.getSupportFragmentManager().findFragmentByTag("Mine").getView();
    }

    /** Taps the Mine menu item with the given title. */
    private static void tapMenu(View mine, int title) {
        RecyclerView menu = mine.findViewById(R.id.recycler_menu);
        String text = menu.getContext().getString(title);
        // Only children the RecyclerView has laid out are searched, and the first one showing the
        // title text gets the click.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (TestSupport.showsText(menu.getChildAt(i), text)) {
                click(menu.getChildAt(i));
                return;
            }
        }
        // Reaching here means no laid-out row shows the title, so the test fails and names the
        // missing text.
        throw new AssertionError("no menu item " + text);
    }

    /**
     * Sets the text directly, without key events, so only text-change listeners on the field see
     * the new value.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Writes a plain picture where a camera or crop app would. */
    private static void writePicture(Uri out) {
        // A 400 by 300 image in one flat colour is enough for the app to decode, crop, compress
        // and upload; its pixels are never checked.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 120, 200));
        // The stream comes from the app's ContentResolver, so the bytes land at whatever URI the
        // app put in EXTRA_OUTPUT, a FileProvider URI included.
        try (OutputStream os = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, so the test fails at the write and not
            // later on a missing picture.
            throw new AssertionError(e);
        }
    }

    /** Acts as the system camera for the host's last capture request: a picture, then RESULT_OK. */
    private static Intent answerCapture(Activity host) {
        // Takes the oldest start-for-result request not yet consumed, so two calls in a row answer
        // two requests in order, as the avatar test does for capture and then crop.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("no capture started", request);
        // The picture is written before the result is delivered, so the file is already in place
        // when the host handles RESULT_OK.
        writePicture(request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The result intent is empty: with EXTRA_OUTPUT set, the host finds the picture at the URI
        // it chose, not in the reply.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        // The request is returned so callers can check where it was aimed, such as the crop
        // activity's component.
        return request.intent;
    }

    /** The PhotoDialog's window once it shows. */
    private static android.app.Dialog photoDialog(androidx.fragment.app.FragmentActivity host, String tag) {
        // Both the fragment and its Dialog must exist, because a DialogFragment is found by tag
        // before its dialog has been created.
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((androidx.fragment.app.DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((androidx.fragment.app.DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** The header shows the stored user, and the tab's menu holds MenuUtil's 7 items. */
    @Test
    public void mineTabShowsUserAndMenu() {
        MainActivity main = TestSupport.logIn();
        View mine = openMine(main);
        assertEquals("张伟", ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
        assertTrue(TestSupport.showsText(mine, "苏州通达电梯工程有限公司"));
        // Only the version prefix is checked, so the test holds whatever the build's version name
        // is.
        assertTrue(TestSupport.showsText(mine, "版本 "));
        assertTrue(TestSupport.showsText(mine, main.getString(R.string.my_info)));
        assertTrue(TestSupport.showsText(mine, main.getString(R.string.my_lift)));
    }

    /** MyInfo's edit sends ID number, phone and address with Modify; the server holds them and MyInfo shows them. */
    @Test
    public void editInfoIsSentAndShown() {
        MainActivity main = TestSupport.logIn();
        click(openMine(main).findViewById(R.id.btn_my_info));
        // MyInfo is built from the intent it was started with, under its own controller, so the
        // test can replay its lifecycle later.
        Intent open = shadowOf(main).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<MyInfoActivity> infoController =
                Robolectric.buildActivity(MyInfoActivity.class, open).setup().visible();
        MyInfoActivity info = infoController.get();
        click(info.findViewById(R.id.btn_edit));
        ChangeCerNoActivity edit = follow(info, ChangeCerNoActivity.class);
        // The phone field is already filled with the seeded number, showing the form loads the
        // current user before any edit.
        assertEquals("13912345678", ((TextView) edit.findViewById(R.id.et_tel)).getText().toString());
        type(edit, R.id.et_tel, "13800001111");
        type(edit, R.id.et_address, "江苏省苏州市姑苏区人民路100号");
        click(edit.findViewById(R.id.btn_confirm));
        // The screen finishing marks the server's reply as handled; the toast and server row are
        // only checked after it.
        waitFor(edit::isFinishing);
        assertEquals("修改身份证号成功！", lastToast());
        // Reading person 1001 from the server proves the new values were sent, not just kept
        // locally.
        com.google.gson.JsonObject person = TestSupport.server().row("persons", "id", "1001");
        assertEquals("13800001111", person.get("tel").getAsString());
        assertEquals("江苏省苏州市姑苏区人民路100号", person.get("com_addr").getAsString());
        // Stopping and restarting MyInfo brings it back to the front, where it must show the
        // edited phone and address.
        infoController.pause().stop().restart().start().resume();
        assertEquals("13800001111", ((TextView) info.findViewById(R.id.tv_cellphone)).getText().toString());
        assertEquals("江苏省苏州市姑苏区人民路100号", ((TextView) info.findViewById(R.id.tv_user_address)).getText().toString());
    }

    /** After a change through the app, login accepts only the new password. */
    @Test
    public void changedPasswordIsTheOnlyOneAccepted() {
        // Logs in as lihua, not as the default user, so the account changed here is a separate
        // one.
        MainActivity main = TestSupport.logIn("lihua", "654321", "江苏省", "无锡市");
        changePassword(main, "654321", "abc999");
        assertEquals("修改密码成功", lastToast());
        // The finally block restores the seeded password even if the login check fails, so later
        // tests that log in as lihua still succeed.
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(login, R.id.account_text, "lihua");
            type(login, R.id.password_text, "654321");
            click(login.findViewById(R.id.log_on_btn));
            // The login error toast can only come after the server refuses the old password, so it
            // is waited for, not read straight away.
            waitFor(() -> "用户名或密码错误".equals(lastToast()));
        } finally {
            // Other tests log in with the seeded password.
            changePassword(TestSupport.logIn("lihua", "abc999", "江苏省", "无锡市"), "abc999", "654321");
        }
        // This success toast belongs to the restoring change, confirming the account is back on
        // its seeded password.
        assertEquals("修改密码成功", lastToast());
    }

    /**
     * Changes the password through the Mine menu and returns once the screen finishes; callers
     * read the toast afterwards.
     */
    private static void changePassword(MainActivity main, String old, String now) {
        tapMenu(openMine(main), R.string.reset_password);
        ChangePasswordActivity pwd = follow(main, ChangePasswordActivity.class);
        type(pwd, R.id.et_pwd, old);
        type(pwd, R.id.et_new_pwd, now);
        // The confirmation repeats the new password so the local mismatch check passes.
        type(pwd, R.id.et_confirm_pwd, now);
        click(pwd.findViewById(R.id.btn_confirm));
        waitFor(pwd::isFinishing);
    }

    /** Password rules: same old and new, a mismatched confirmation and a wrong old password are refused with their prompts. */
    @Test
    public void passwordRulesPrompt() {
        MainActivity main = TestSupport.logIn();
        tapMenu(openMine(main), R.string.reset_password);
        ChangePasswordActivity pwd = follow(main, ChangePasswordActivity.class);
        // Confirm starts disabled while the three fields are empty.
        assertFalse(pwd.findViewById(R.id.btn_confirm).isEnabled());
        type(pwd, R.id.et_pwd, "123456");
        type(pwd, R.id.et_new_pwd, "123456");
        type(pwd, R.id.et_confirm_pwd, "123456");
        // Old and new are both 123456, so the first local check refuses and its toast can be read
        // straight after the click.
        click(pwd.findViewById(R.id.btn_confirm));
        assertEquals("原密码和新密码一致", lastToast());
        type(pwd, R.id.et_new_pwd, "654321");
        // New is now 654321 while the confirmation is still 123456, so the mismatch check refuses
        // next.
        click(pwd.findViewById(R.id.btn_confirm));
        assertEquals("新密码和确认密码不一致", lastToast());
        type(pwd, R.id.et_pwd, "000000");
        // Old 000000 with new and confirmation both 654321 passes every local check, so only the
        // server can refuse, and its toast must be waited for.
        type(pwd, R.id.et_confirm_pwd, "654321");
        click(pwd.findViewById(R.id.btn_confirm));
        waitFor(() -> "原密码错误".equals(lastToast()));
        // A refusal from the server leaves the screen open for another try.
        assertFalse(pwd.isFinishing());
    }

    /** MyInfo rules: a malformed ID number or phone is refused before anything is sent. */
    @Test
    public void editInfoChecksIdAndPhone() {
        MainActivity main = TestSupport.logIn();
        click(openMine(main).findViewById(R.id.btn_my_info));
        MyInfoActivity info = follow(main, MyInfoActivity.class);
        click(info.findViewById(R.id.btn_edit));
        ChangeCerNoActivity edit = follow(info, ChangeCerNoActivity.class);
        // A 14-digit ID number is refused locally, with no request sent.
        type(edit, R.id.et_cer_no, "32050519880612");
        click(edit.findViewById(R.id.btn_confirm));
        assertEquals("请输入正确的身份证号", lastToast());
        // With this 18-character ID number, the phone becomes the field the next prompt is about.
        type(edit, R.id.et_cer_no, "320505198806121234");
        // A 10-digit phone beginning with 2 is refused with the phone prompt.
        type(edit, R.id.et_tel, "2391234567");
        click(edit.findViewById(R.id.btn_confirm));
        assertEquals("请输入正确的联系电话", lastToast());
        // Neither refusal closes the screen.
        assertFalse(edit.isFinishing());
    }

    /** A new avatar from the camera, cropped and compressed, is uploaded, kept and shown. */
    @Test
    public void newAvatarIsUploadedAndShown() throws Exception {
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Robolectric's package manager reports no camera unless told, so the camera feature is
        // declared before the photo dialog is used.
        pm.setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        // The system crop app the code hands the photo to.
        android.content.ComponentName cropApp = new android.content.ComponentName("com.android.gallery3d", "com.android.gallery3d.CropActivity");
        pm.addActivityIfNotPresent(cropApp);
        android.content.IntentFilter filter = new android.content.IntentFilter("com.android.camera.action.CROP");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        pm.addIntentFilterForActivity(cropApp, filter);

        MainActivity main = TestSupport.logIn();
        View mine = openMine(main);
        // The avatar path before the change; the wait below ends once the stored user holds a
        // different one.
        String oldAvatar = PreferencesManager.getUserInfo().getUser_person().getPerson().getAvatar();
        click(mine.findViewById(R.id.btn_my_info));
        MyInfoActivity info = follow(main, MyInfoActivity.class);
        click(info.findViewById(R.id.iv_header));
        click(photoDialog(info, "Photo").findViewById(R.id.btn_camera));
        // The first request is the camera capture and the second the crop; each is answered with a
        // picture written to its output URI.
        answerCapture(info);
        Intent crop = answerCapture(info);
        // The crop went to the registered activity, proving it was resolved through the filter
        // above.
        assertEquals(cropApp, crop.getComponent());

        // The upload finishes later, and the stored path changes only after the server replies.
        waitFor(() -> !oldAvatar.equals(PreferencesManager.getUserInfo().getUser_person().getPerson().getAvatar()));
        String avatar = PreferencesManager.getUserInfo().getUser_person().getPerson().getAvatar();
        // The new path is relative to the server's /new-api/ root; fetching and decoding it shows
        // the server kept a real image.
        java.net.HttpURLConnection served = (java.net.HttpURLConnection) new java.net.URL(
                TestSupport.server().baseUrl() + "/new-api/" + avatar).openConnection();
        android.graphics.Bitmap kept = android.graphics.BitmapFactory.decodeStream(served.getInputStream());
        assertNotNull(kept);
        assertTrue(kept.getWidth() > 0);
        // MineFragment reloads its header when MyInfoActivity answers OK.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
    }

    /** Both article lists come from the server by category, and an article opens with its content. */
    @Test
    public void articlesListAndDetail() {
        MainActivity main = TestSupport.logIn();
        View mine = openMine(main);
        tapMenu(mine, R.string.main_policy);
        MaintainPolicyActivity policy = follow(main, MaintainPolicyActivity.class);
        RecyclerView policies = policy.findViewById(R.id.recycler_maintain);
        // Policies are counted in the adapter; requests are counted by laid-out rows, which also
        // ensures a row exists for the click below.
        waitFor(() -> policies.getAdapter().getItemCount() == 2);
        tapMenu(mine, R.string.main_request);
        MaintainRequestActivity request = follow(main, MaintainRequestActivity.class);
        RecyclerView requests = request.findViewById(R.id.recycler_maintain);
        waitFor(() -> requests.getChildCount() == 3);
        assertTrue(TestSupport.showsText(requests, "自动扶梯半月维保作业指导"));
        // The first request row opens its detail, which loads its content through
        // loadDataWithBaseURL, so the last such call's data is searched.
        click(requests.getChildAt(0));
        MaintainDetailActivity detail = follow(request, MaintainDetailActivity.class);
        android.webkit.WebView web = detail.findViewById(R.id.web_view);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每15日至少进行一次"));
    }

    /** Feedback: text, phone and a camera photo are sent; the server keeps the feedback and its photo. */
    @Test
    public void feedbackWithPhotoIsSent() {
        // As in the avatar test, a camera feature is declared so the camera choice in the photo
        // dialog can be used.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        MainActivity main = TestSupport.logIn();
        tapMenu(openMine(main), R.string.fee_back);
        FeebackActivity feedback = follow(main, FeebackActivity.class);
        RecyclerView photos = feedback.findViewById(R.id.recycler_img);
        // The photo grid starts with a single add-photo cell.
        waitFor(() -> photos.getChildCount() == 1);
        click(photos.getChildAt(0).findViewById(R.id.btn_photo));
        // Feedback's dialog is tagged PhotoDialog, while MyInfo's is tagged Photo.
        click(photoDialog(feedback, "PhotoDialog").findViewById(R.id.btn_camera));
        answerCapture(feedback);
        // The counter reading 1/4 shows the captured picture was added to the grid.
        waitFor(() -> "1/4".equals(((TextView) feedback.findViewById(R.id.tv_question_img_count)).getText().toString()));
        type(feedback, R.id.et_question, "扶梯维保项目里缺少梯级链检查");
        type(feedback, R.id.et_phone, "13912345678");
        click(feedback.findViewById(R.id.btn_submit));
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", lastToast());
        // The server row is found by its content text; its one file must sit under the files/
        // path.
        com.google.gson.JsonObject last = TestSupport.server().row("feedbacks", "content", "扶梯维保项目里缺少梯级链检查");
        assertEquals("13912345678", last.get("telephone").getAsString());
        assertEquals(1, last.getAsJsonArray("feedback_files").size());
        assertTrue(last.getAsJsonArray("feedback_files").get(0).getAsJsonObject().get("file_url").getAsString().startsWith("files/"));
    }

    /** Logging out asks first, then clears the stored user and the local task tables and opens login. */
    @Test
    public void logoutClearsAndOpensLogin() {
        MainActivity main = TestSupport.logIn();
        View mine = openMine(main);
        // A local task row is added first so the test can prove logout empties that table.
        com.telretec.javaelevatormaintenance.db.TaskWorkingInfo working = new com.telretec.javaelevatormaintenance.db.TaskWorkingInfo();
        working.setEquipmentId("30001");
        com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper.getInstance(main).addTaskWorkingInfo(working);
        click(mine.findViewById(R.id.btn_exit_system));
        // The confirmation dialog must be showing and carry the logout message before anything is
        // cleared.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(TestSupport.showsText(dialog.getWindow().getDecorView(), main.getString(R.string.logout_msg)));
        // btn_p is the positive button from com.base resources; tapping it confirms the logout.
        click(dialog.findViewById(com.base.R.id.btn_p));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The stored user is gone once logout is confirmed.
        assertEquals(null, PreferencesManager.getUserInfo());
        assertTrue(com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper.getInstance(main).getTaskWorkingInfoList().isEmpty());
    }

    /** The log export writes the local operation log into Download. */
    @Test
    public void logExportWritesOperationLog() {
        MainActivity main = TestSupport.logIn();
        View mine = openMine(main);
        // Saves one operation record for device 30001, so the exported file has a known line to
        // look for.
        AppUtil.saveTaskRecord(main, "30001", "1", "开始维保", "执行成功");
        // Robolectric's media store numbers the new Download row; the test keeps the streams of the first rows.
        org.robolectric.shadows.ShadowContentResolver media = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        java.io.ByteArrayOutputStream written = new java.io.ByteArrayOutputStream();
        // All ten candidate row URIs feed the same buffer, so whatever id the insert gets, the
        // file's bytes land in written.
        for (int row = 0; row < 10; row++) {
            media.registerOutputStream(android.content.ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, row), written);
        }
        click(mine.findViewById(R.id.btn_log));
        // The export reports completion only through its toast, so that is what the test waits on.
        waitFor(() -> lastToast() != null && lastToast().startsWith("文件已保存至/Download/Record_"));
        // The first insert's DISPLAY_NAME is the file name the app chose, and the toast must
        // repeat it after /Download/.
        String name = media.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        assertEquals("文件已保存至/Download/" + name, lastToast());
        String log = new String(written.toByteArray());
        // Passing log as the message prints the whole file if the check fails.
        assertTrue(log, log.contains("开始维保  设备号:30001") && log.contains("维保状态:执行成功"));
    }

    /** My lifts from the server, searched locally; a lift's detail pages through its maintenance history. */
    @Test
    public void myLiftsSearchAndHistory() {
        MainActivity main = TestSupport.logIn();
        View mine = openMine(main);
        click(mine.findViewById(R.id.btn_my_lift));
        MyLiftsActivity lifts = follow(main, MyLiftsActivity.class);
        RecyclerView plans = lifts.findViewById(R.id.recycler_my_lift);
        // Two plans come from the server before any search.
        waitFor(() -> plans.getAdapter().getItemCount() == 2);
        click(lifts.findViewById(R.id.btn_search_bar));
        assertEquals(View.VISIBLE, lifts.findViewById(R.id.layout_search_dialog).getVisibility());
        // Searching by this address leaves one plan, and the search panel hides once the search
        // runs.
        type(lifts, R.id.et_device_address, "1288号2号楼");
        click(lifts.findViewById(R.id.btn_search));
        // Both the adapter and the laid-out rows must settle at 1 before the single row is read.
        waitFor(() -> plans.getAdapter().getItemCount() == 1 && plans.getChildCount() == 1);
        assertEquals(View.GONE, lifts.findViewById(R.id.layout_search_dialog).getVisibility());
        assertTrue(TestSupport.showsText(plans, "金阊花园2026年度维保计划"));

        // Each plan row holds a nested list of its lifts; the loop keeps the last one showing the
        // searched address.
        RecyclerView liftsOfPlan = plans.getChildAt(0).findViewById(R.id.recycler_my_lift_item);
        View lift = null;
        for (int i = 0; i < liftsOfPlan.getChildCount(); i++) {
            if (TestSupport.showsText(liftsOfPlan.getChildAt(i), "1288号2号楼")) lift = liftsOfPlan.getChildAt(i);
        }
        click(lift);
        MyLiftDetailActivity detail = follow(lifts, MyLiftDetailActivity.class);
        assertEquals("苏州市姑苏区干将西路1288号2号楼", ((TextView) detail.findViewById(R.id.tv_use_addr)).getText().toString());
        // The number of server records for device 30002 is what the history must reach; more than
        // 10 means at least one page past the first.
        long held = TestSupport.server().records().stream().filter(r -> "30002".equals(r.get("equipment_id").getAsString())).count();
        assertTrue(held > 10);
        RecyclerView history = detail.findViewById(R.id.recycler_task_history);
        // The first page holds 10; pulling past the end fetches the rest.
        waitFor(() -> history.getAdapter().getItemCount() == 10);
        // Each pass notes the count, asks for one more page and waits for it to grow; for example,
        // with 23 records the count goes 10, 20, 23 and the loop stops.
        while (history.getAdapter().getItemCount() < held) {
            int shown = history.getAdapter().getItemCount();
            ((com.scwang.smart.refresh.layout.SmartRefreshLayout) detail.findViewById(R.id.pull_view)).autoLoadMore();
            waitFor(() -> history.getAdapter().getItemCount() > shown);
        }
        // Equality also shows no record was loaded twice.
        assertEquals(held, history.getAdapter().getItemCount());
    }

    /** Review lists by audit state; a record to rectify gets photos from the in-app camera and goes back to review. */
    @Test
    public void reviewRectificationUploadsPhotos() {
        MainActivity main = TestSupport.logIn();
        View mine = openMine(main);
        tapMenu(mine, R.string.menu_review);
        MaintenanceReviewActivity review = follow(main, MaintenanceReviewActivity.class);
        com.google.android.material.tabs.TabLayout tabs = review.findViewById(R.id.tabLayoutMain);
        // The TabLayout's first child is its strip of tab views, so index 1 is the second tab,
        // whose ViewPager2 fragment carries the tag f1.
        click(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        waitFor(() -> review.getSupportFragmentManager().findFragmentByTag("f1") != null
                && review.getSupportFragmentManager().findFragmentByTag("f1").isResumed());
        RecyclerView toRectify = review.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.rvReviewList);
        // One record waits for rectification, and it carries the unclear-photo remark checked
        // next.
        waitFor(() -> toRectify.getChildCount() == 1);
        assertTrue(TestSupport.showsText(toRectify.getChildAt(0), "层门关门力照片不清晰"));
        click(toRectify.getChildAt(0));
        // The detail screen is started for a result; it is built from that intent so its result
        // can be read and passed back.
        ShadowActivity.IntentForResult open = shadowOf(review).getNextStartedActivityForResult();
        MaintenanceReviewDetailActivity detail = Robolectric.buildActivity(MaintenanceReviewDetailActivity.class, open.intent).setup().visible().get();
        waitFor(() -> detail.findViewById(R.id.btnAction).isShown());
        click(detail.findViewById(R.id.btnAction));
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("ReviewRectificationDialog") != null
                && ((androidx.fragment.app.DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ReviewRectificationDialog")).getDialog() != null);
        android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ReviewRectificationDialog")).getDialog();
        RecyclerView parts = dialog.findViewById(R.id.rvUploadSections);
        // The dialog lists two upload sections, each with its own photo grid.
        waitFor(() -> parts.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            int part = i;
            RecyclerView photos = parts.getChildAt(part).findViewById(R.id.rvPartImages);
            // The last cell of each grid is the add-photo cell.
            click(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.btn_photo));
            // The in-app camera (the default of the settings switch) takes the picture.
            ShadowActivity.IntentForResult shot = shadowOf(detail).getNextStartedActivityForResult();
            // The capture goes to Camera2Activity, not to a system camera, because the in-app
            // camera switch defaults to on.
            assertEquals(com.telretec.javaelevatormaintenance.ui.Camera2Activity.class.getName(), shot.intent.getComponent().getClassName());
            Activity camera = Robolectric.buildActivity(com.telretec.javaelevatormaintenance.ui.Camera2Activity.class, shot.intent).setup().visible().get();
            click(camera.findViewById(R.id.btn_take_photo));
            waitFor(camera::isFinishing);
            // The camera's own result code and intent are handed to the detail screen as if the
            // system had delivered them.
            shadowOf(detail).receiveResult(shot.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            // A count of 2 means the new photo now sits beside the add cell.
            waitFor(() -> ((RecyclerView) parts.getChildAt(part).findViewById(R.id.rvPartImages)).getAdapter().getItemCount() == 2);
        }
        click(dialog.findViewById(R.id.btnComplete));
        waitFor(() -> "整改提交成功".equals(lastToast()));
        // The detail screen answers OK after the rectification is accepted.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Back on the list, the record has left the rectification tab.
        shadowOf(review).receiveResult(open.intent, Activity.RESULT_OK, null);
        waitFor(() -> toRectify.getAdapter().getItemCount() == 0);
    }

    /** The push, face check and in-app camera switches are stored; push goes through the JPush stand-in. */
    @Test
    public void settingsSwitchesAreStored() {
        MainActivity main = TestSupport.logIn();
        tapMenu(openMine(main), R.string.configure);
        ConfigActivity config = follow(main, ConfigActivity.class);
        // switch_item is the push switch, and it starts checked.
        android.widget.Switch push = config.findViewById(R.id.switch_item);
        assertTrue(push.isChecked());
        click(push);
        click(config.findViewById(R.id.switch_face));
        click(config.findViewById(R.id.switch_customer_camera));
        // Each click stores false at once under its _V_1_0 key; the defaults passed here are the
        // opposite value, so a missing key fails the check.
        assertFalse(PreferencesManager.getBoolean("pushFlag_V_1_0", true));
        assertFalse(PreferencesManager.getBoolean("faceFlag_V_1_0", true));
        assertFalse(PreferencesManager.getBoolean("customerCameraFlag_V_1_0", true));
        click(push);
        // A second click on push stores true again, read with false as the default so only a
        // stored value can pass.
        assertTrue(PreferencesManager.getBoolean("pushFlag_V_1_0", false));
        // A new settings screen shows what is stored.
        ConfigActivity again = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        // The face switch comes back unchecked, read from what was stored.
        assertFalse(((android.widget.Switch) again.findViewById(R.id.switch_face)).isChecked());
    }

    /** The settings' privacy entry opens the policy page served by the backend. */
    @Test
    public void privacyPolicyPageOpens() throws Exception {
        MainActivity main = TestSupport.logIn();
        tapMenu(openMine(main), R.string.configure);
        ConfigActivity config = follow(main, ConfigActivity.class);
        click(config.findViewById(R.id.btn_privacy_policy));
        com.telretec.javaelevatormaintenance.ui.CommonWebViewActivity page =
                follow(config, com.telretec.javaelevatormaintenance.ui.CommonWebViewActivity.class);
        android.webkit.WebView web = page.findViewById(R.id.webView);
        // The page URL must be the backend base URL plus /privacy.html.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(TestSupport.server().baseUrl() + "/privacy.html", url);
        // Fetching the URL directly checks that the server answers it with status 200.
        java.net.HttpURLConnection served = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        // The body is read as UTF-8 so the Chinese text can be matched.
        assertTrue(new String(readAll(served.getInputStream()), "UTF-8").contains("隐私"));
    }

    /**
     * Reads the whole stream into memory and returns its bytes.
     */
    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream, and 0 only for an empty buffer, never here
        // with 4096 bytes, so the loop stops at the end.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
