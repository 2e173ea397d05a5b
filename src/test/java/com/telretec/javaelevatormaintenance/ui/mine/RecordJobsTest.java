/*
 * Drives the work-record screens under Robolectric against the test server that TestSupport
 * exposes, and checks each screen against the server's stored rows rather than against fixed
 * counts. Each test logs in from a signed-out state and opens screens by clicking real views.
 * Robolectric only records started activities, so next and follow read the recorded intent and
 * build the target activity from it. Asynchronous loads are awaited with waitFor polling. Views
 * are found through shown, which idles the main looper and returns only a visible match. Expected
 * counts come from countMine, which filters the server's records by person id and a predicate.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import static com.telretec.javaelevatormaintenance.TestSupport.click;
import static com.telretec.javaelevatormaintenance.TestSupport.withText;
import static com.telretec.javaelevatormaintenance.TestSupport.lastToast;
import static com.telretec.javaelevatormaintenance.TestSupport.showsText;
import static com.telretec.javaelevatormaintenance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.TestSupport;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.ui.task.SafetySignActivity;
import com.telretec.javaelevatormaintenance.ui.task.ShowPdfActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.function.Predicate;

/** The user's work records, their detail, PDF, push status and safety sign, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {
    /**
     * Runs before every test, so each test's logIn starts from the same signed-out state whatever
     * ran earlier in the JVM.
     */
    @Before
    public void signedOut() {
        TestSupport.signOut();
    }

    // ------------------------------------------------------------------ jobs

    /** The lists by push state and age, load-more past one page, and the search by unit and date. */
    @Test
    public void recordsListByPushStateAndSearch() throws Exception {
        MainActivity main = TestSupport.logIn();
        // A task just submitted (for a lift with no record of the last day) is listed as not pushed.
        submitTask("30003");
        WorkRecordsActivity records = openRecords(main);
        // ISO yyyy-MM-dd is the form the start-date button is expected to show and the form
        // main_date is compared in.
        String today = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE);
        // Records are split on main_end_time, through time(): one that ended 25 hours ago fails
        // recent and belongs to the second sub tab, and one that ended an hour ago belongs to the
        // first.
        LocalDateTime dayAgo = LocalDateTime.now().minusHours(24);
        Predicate<JsonObject> recent = r -> time(r).isAfter(dayAgo);

        // Not pushed, within 24 h, then over 24 h: what the server holds for each.
        RecyclerView list = shownList(records, countMine(r -> pushed(r) == 0 && recent.test(r)));
        assertTrue(showsText(list, "苏州星湖商务中心有限公司"));
        // Only the sub tab changes here; the main tab stays on the not-pushed list, which is why
        // the predicate still requires pushed == 0.
        click(tab(records.findViewById(R.id.tabLayoutSub), 1));
        shownList(records, countMine(r -> pushed(r) == 0 && !recent.test(r)));
        click(tab(records.findViewById(R.id.tabLayoutMain), 1));
        // This count has no age filter, so the pushed list is expected to hold every record whose
        // is_putted_zb is 3, even though sub tab 1 is still selected.
        shownList(records, countMine(r -> pushed(r) == 3));

        // All: the first page holds 10, each pull-up loads the next page, then it stops.
        click(tab(records.findViewById(R.id.tabLayoutMain), 2));
        // Counts every record whose person_ids holds "1001", with no other condition, which is the
        // size the All tab should reach after paging.
        int all = countMine(r -> true);
        assertTrue("seeded records should run past a page", all > 10);
        list = shownList(records, all);
        // The cast assumes the list sits directly inside the SmartRefreshLayout; a layout change
        // there breaks this line before any assertion runs.
        SmartRefreshLayout pull = (SmartRefreshLayout) list.getParent();
        // Each pass expects the adapter to grow by one page, capped at the total. With all = 23,
        // it goes 10 → 20 on the first pass and 20 → 23 on the second, then the loop exits.
        while (list.getAdapter().getItemCount() < all) {
            int held = list.getAdapter().getItemCount();
            // The wait for the idle refresh state keeps the previous load from still being in
            // progress when autoLoadMore is asked to start a new one.
            waitFor(() -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
            assertTrue(pull.autoLoadMore());
            list = shownPages(records, Math.min(all, held + 10));
        }
        // All held: load-more is off, so pulling up again does nothing.
        waitFor(() -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertFalse(pull.autoLoadMore());

        // Search by unit with no dates picked: the date fields' hints are not sent as dates.
        click(records.findViewById(R.id.btn_search_bar));
        // Tapping the search bar is expected to reveal the search panel in place, without starting
        // another screen.
        assertEquals(View.VISIBLE, records.findViewById(R.id.layoutSearchDialog).getVisibility());
        ((EditText) records.findViewById(R.id.et_using_unit)).setText("星湖");
        click(records.findViewById(R.id.btn_search));
        assertEquals(View.GONE, records.findViewById(R.id.layoutSearchDialog).getVisibility());
        // The match is a substring test on use_unit_name. Requiring it to lie strictly between 0
        // and all proves that the filter actually narrowed the list.
        int byUnit = countMine(r -> r.get("use_unit_name").getAsString().contains("星湖"));
        assertTrue(byUnit > 0 && byUnit < all);
        // shownList caps at 10, so more than 10 matches still pass once the first page is shown.
        list = shownList(records, byUnit);
        assertTrue(showsText(list, "苏州星湖商务中心有限公司"));

        // Clear, then search from a start date picked on the wheels (today): only today's work.
        click(records.findViewById(R.id.btn_search_bar));
        click(records.findViewById(R.id.btn_clear));
        click(records.findViewById(R.id.btn_search_bar));
        click(records.findViewById(R.id.btn_start_date));
        // Every shown dialog is scanned and the last DatePicker wins, so an older picker left open
        // earlier in the test does not get the click.
        Dialog picker = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof com.github.gzuliyujiang.wheelpicker.DatePicker) {
                picker = d;
            }
        }
        assertNotNull(picker);
        // Confirming without turning the wheels keeps the picker's initial date, which the next
        // line requires to be today.
        click(withText(picker.getWindow().getDecorView(), "确定"));
        assertEquals(today, ((TextView) records.findViewById(R.id.btn_start_date)).getText().toString());
        click(records.findViewById(R.id.btn_search));
        // ISO date strings sort in date order, so compareTo >= 0 selects records on or after
        // today.
        int fromToday = countMine(r -> r.get("main_date").getAsString().compareTo(today) >= 0);
        assertTrue(fromToday < all);
        // shownCount is used because the result may be zero, which shows the empty state instead
        // of a list.
        shownCount(records, fromToday);
    }

    /** After a rotation rebuilds the work-record screen, the restored lists follow the tabs and the search. */
    @Test
    public void recordsSearchAfterRotation() {
        MainActivity main = TestSupport.logIn();
        click(main.findViewById(R.id.mine_menu));
        waitFor(() -> main.findViewById(R.id.btn_main_records) != null);
        click(main.findViewById(R.id.btn_main_records));
        // Built from the intent MineFragment emitted, because Robolectric records the start
        // without creating the activity.
        ActivityController<WorkRecordsActivity> screen =
                Robolectric.buildActivity(WorkRecordsActivity.class, next(main)).setup().visible();
        // -1 waits for any rows, so the recreate below happens after the first load has finished.
        shownList(screen.get(), -1);
        // recreate rebuilds the activity as a configuration change does; the views must be read
        // from the new instance that get() returns.
        WorkRecordsActivity records = screen.recreate().get();

        // Tab 2 is the unfiltered list, so the search result is compared against all of the user's
        // records.
        click(tab(records.findViewById(R.id.tabLayoutMain), 2));
        click(records.findViewById(R.id.btn_search_bar));
        ((EditText) records.findViewById(R.id.et_using_unit)).setText("星湖");
        click(records.findViewById(R.id.btn_search));
        RecyclerView list = shownList(records, countMine(r -> r.get("use_unit_name").getAsString().contains("星湖")));
        assertTrue(showsText(list, "苏州星湖商务中心有限公司"));
    }

    /** A record's detail: info with its items and a failed item's remark, photos by group, result, lift. */
    @Test
    public void recordDetailShowsInfoPhotosResultAndLift() {
        WorkRecordsActivity records = openRecords(TestSupport.logIn());
        // A fixed record id is used because the duration, the failed item and the photo names
        // asserted below belong to that record in the seeded data.
        WorkDetailActivity detail = openDetail(records, "9002");
        JsonObject record = TestSupport.server().row("records", "id", "9002");

        // Info: times, a duration under its own label, and every item in a list that shows them.
        assertEquals(record.get("main_start_time").getAsString(), text(detail, R.id.tv_start_time));
        // The duration text is compared literally, as the screen is expected to show it for this
        // seeded record.
        assertEquals("50分钟", text(detail, R.id.tv_continue));
        assertEquals("作业时长", text(detail, R.id.label_continue));
        RecyclerView items = (RecyclerView) shown(detail, R.id.recycler_item);
        assertEquals(record.getAsJsonArray("maintain_items").size(), items.getAdapter().getItemCount());
        // A height check catches a list that is laid out with too little room to show its rows,
        // which the adapter count alone would not reveal.
        assertTrue(items.getHeight() > 200);
        // The failed item opens its remark.
        View failed = withText(items, "需更换 >>");
        click(failed);
        // dialog waits until the fragment is added and its Dialog is actually showing, since
        // showing a DialogFragment is asynchronous.
        DialogFragment remark = dialog(detail, "DetailRemark");
        assertTrue(showsText(remark.getDialog().getWindow().getDecorView(), "关门力偏小，已调整"));
        // The remark is closed before the tabs switch, so it cannot cover the views that shown
        // looks up next.
        click(remark.getDialog().findViewById(R.id.btn_close));

        // Photos: the 31x lift's photos under the four cycle groups; a tap shows one large.
        click(tab(detail.findViewById(R.id.tab_layout), 1));
        RecyclerView photos = (RecyclerView) shown(detail, R.id.recycler_image);
        assertNotNull(withText(photos, "半月保养"));
        assertNotNull(withText(photos, "年度保养"));
        // Four group titles and the six work photos (the two signatures go to the result tab).
        assertEquals(10, photos.getAdapter().getItemCount());
        // Child 0 is the first group title, so child 1 is the first photo, whose URL must end in
        // photo1.png.
        click(photos.getChildAt(1));
        DialogFragment big = dialog(detail, "Image");
        assertTrue(big.getArguments().getString("ImageUrl").endsWith("photo1.png"));
        // Dismissed directly so the result tab can be clicked without the large image on top.
        big.dismiss();

        // Result: the server's result and the maintainers' signatures.
        click(tab(detail.findViewById(R.id.tab_layout), 2));
        assertEquals("不合格", text(detail, R.id.tv_work_detail_result));
        assertEquals(View.VISIBLE, shown(detail, R.id.iv_sign_1).getVisibility());

        // Lift information.
        click(detail.findViewById(R.id.btn_equ_info));
        DialogFragment equ = dialog(detail, "EquInfo");
        assertTrue(showsText(equ.getDialog().getWindow().getDecorView(), "31103205002016000002"));
    }

    /** The record's PDF is fetched, saved as report.pdf, shown, and shared through the FileProvider. */
    @Test
    public void recordPdfIsSavedShownAndShared() throws Exception {
        WorkRecordsActivity records = openRecords(TestSupport.logIn());
        // null opens the first listed record, since any record's PDF will do here.
        WorkDetailActivity detail = openDetail(records, null);
        click(shown(detail, R.id.btn_paper_work));
        ShowPdfActivity pdf = follow(detail, ShowPdfActivity.class);

        File saved = new File(FileUtil.get().getPDFPath(), "report.pdf");
        waitFor(saved::exists);
        // The first five bytes of any PDF file are "%PDF-", so this confirms the saved file is a
        // PDF and not an error body.
        byte[] head = new byte[5];
        // The whole file is read and then truncated; a file shorter than five bytes makes
        // arraycopy throw instead of failing the assertion.
        System.arraycopy(Files.readAllBytes(saved.toPath()), 0, head, 0, 5);
        assertEquals("%PDF-", new String(head, "US-ASCII"));

        // FileProvider keeps its roots from an earlier test's data folder in a static map.
        TestSupport.forgetFileProviderRoots();
        // Sharing starts once SavePDFEvent has handed the saved file to the screen. (The page itself is
        // drawn by the platform's PdfRenderer, whose native part Robolectric lacks.)
        waitFor(() -> {
            // The menu tap is repeated inside the wait because it does nothing until the saved
            // file has reached the screen.
            click(pdf.findViewById(R.id.btn_menu));
            return shadowOf(pdf).peekNextStartedActivity() != null;
        });
        // getNextStartedActivity consumes the chooser; the actual share intent travels inside it
        // as EXTRA_INTENT.
        Intent chooser = shadowOf(pdf).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI authority must match the FileProvider declared for the app, or the receiving app
        // cannot open the stream.
        assertEquals("com.telretec.javaelevatormaintenance.fileProvider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("report.pdf"));
    }

    /** Push history, a re-push with its reminder, and a new portrait photo from the camera. */
    @Test
    public void pushRecordRepushesAndReplacesPortrait() {
        WorkRecordsActivity records = openRecords(TestSupport.logIn());
        // Sub tab 1 of the not-pushed list holds unpushed records older than 24 hours, so the
        // record opened next is one that the re-push can change.
        click(tab(records.findViewById(R.id.tabLayoutSub), 1));
        WorkDetailActivity detail = openDetail(records, null);
        // The id is taken from the detail's intent so the server row checked later is the same
        // record that was opened.
        String id = detail.getIntent().getStringExtra("WorkId");
        click(shown(detail, R.id.btn_push_record));
        PushRecordActivity push = follow(detail, PushRecordActivity.class);

        // The expected history length comes from the server row, not from a fixed number.
        int history = TestSupport.server().row("records", "id", id).getAsJsonArray("push_records").size();
        RecyclerView list = push.findViewById(R.id.rvPushRecord);
        waitFor(() -> list.getAdapter().getItemCount() == history);
        assertTrue(showsText(list, "人像比对未通过"));

        // Re-push: the server marks the record pushed, the reminder shows, and the history reloads.
        click(push.findViewById(R.id.btnRePush));
        waitFor(() -> push.getSupportFragmentManager().findFragmentByTag("PushReminderDialog") != null);
        assertEquals("已推送给使用单位", lastToast());
        // After a re-push the server stores 3, the same value the pushed tab's count above selects
        // on.
        assertEquals(3, TestSupport.server().row("records", "id", id).get("is_putted_zb").getAsInt());
        // The history reloads and grows by exactly the one entry the re-push added.
        waitFor(() -> list.getAdapter().getItemCount() == history + 1);

        // Replace the portrait: the original shows, the camera takes a new one, the server keeps it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String before = TestSupport.server().row("records", "id", id).get("portrait_file").getAsString();
        click(push.findViewById(R.id.btnReplaceFace));
        DialogFragment face = dialog(push, "ReplaceFaceDialog");
        click(face.getDialog().findViewById(R.id.clUploadArea));
        // The for-result intent is kept so the camera's result can be delivered back to this
        // screen by hand.
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult =
                shadowOf(push).getNextStartedActivityForResult();
        // The camera screen is built from the recorded intent, since Robolectric does not start
        // it.
        ReplaceFaceCameraActivity camera = Robolectric.buildActivity(ReplaceFaceCameraActivity.class,
                forResult.intent).setup().get();
        click(camera.findViewById(R.id.btn_take_photo));
        waitFor(camera::isFinishing);
        // Robolectric does not route results between activities, so the camera's code and data are
        // handed to the push screen here. Without this step the dialog never receives the photo.
        shadowOf(push).receiveResult(forResult.intent, shadowOf(camera).getResultCode(),
                shadowOf(camera).getResultIntent());
        // The label changing shows that the dialog got the photo before Confirm uploads it.
        waitFor(() -> "照片已保存".equals(((TextView) face.getDialog().findViewById(R.id.tvTakePhoto)).getText().toString()));
        click(face.getDialog().findViewById(R.id.btnConfirm));
        waitFor(() -> "更换成功".equals(lastToast()));
        String after = TestSupport.server().row("records", "id", id).get("portrait_file").getAsString();
        // A changed value that ends in .jpg shows the server stored the new camera file rather
        // than keeping the old portrait.
        assertFalse(after.equals(before));
        assertTrue(after.endsWith(".jpg"));
    }

    /** The lift's safety officer signs an uploaded record, sent with CreateSignature. */
    @Test
    public void safetyOfficerSignsRecord() {
        WorkRecordsActivity records = openRecords(TestSupport.logIn());
        WorkDetailActivity detail = openDetail(records, null);
        String id = detail.getIntent().getStringExtra("WorkId");
        click(shown(detail, R.id.btn_safety));
        SafetySignActivity sign = follow(detail, SafetySignActivity.class);

        // Pick the officer from the list the name opens.
        click(sign.findViewById(R.id.tv_sign_name));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.layout_select).getVisibility());
        RecyclerView officers = sign.findViewById(R.id.recycler_sign);
        // The first row is created and bound by hand, so the click reaches a row holding position
        // 0's officer with its listener, however the list is laid out.
        RecyclerView.ViewHolder row = officers.getAdapter().createViewHolder(officers, 0);
        officers.getAdapter().bindViewHolder(row, 0);
        click(row.itemView);
        // The chosen name is read back from the screen and later compared with what the server
        // stored.
        String officer = ((TextView) sign.findViewById(R.id.tv_sign_name)).getText().toString();
        assertFalse(officer.isEmpty());

        // Sign on the pad and confirm.
        View pad = sign.findViewById(R.id.sign_view);
        // The three events, sharing one down time and spaced 50 ms apart, draw one stroke from
        // (20,20) through (120,60) to (200,40), so the pad holds a signature.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 40, 0));
        click(sign.findViewById(R.id.btn_confirm));
        waitFor(sign::isFinishing);
        assertEquals("提交成功", lastToast());
        // The loop keeps the last element, which is the confirmation this submission appended.
        JsonObject confirm = null;
        for (JsonElement e : TestSupport.server().row("records", "id", id).getAsJsonArray("maintain_confirms")) {
            confirm = e.getAsJsonObject();
        }
        assertNotNull(confirm);
        assertEquals(officer, confirm.get("safety_person").getAsString());
        // The stored path is expected to start with the server's upload prefix, showing the
        // signature image was uploaded rather than referenced locally.
        assertTrue(confirm.get("file_url").getAsString().startsWith("files/up"));
    }

    /** Branches: the home banner's module://6, a search finding nothing, the push badge, an unknown PDF. */
    @Test
    public void bannerEntryEmptySearchPushBadgeAndMissingPdf() {
        MainActivity main = TestSupport.logIn();
        // The home banner whose link is module://6 opens the records, through the banner's tap handler.
        com.youth.banner.Banner<?, ?> banner = main.findViewById(R.id.banner);
        // The banner fills asynchronously, and an empty adapter would make the search below fail.
        waitFor(() -> banner.getRealCount() > 0);
        // The adapter's generic types are erased at runtime, so this cast is unchecked; it only
        // states the types the code below relies on.
        @SuppressWarnings("unchecked")
        com.youth.banner.adapter.BannerAdapter<com.telretec.javaelevatormaintenance.data.BannerInfo, RecyclerView.ViewHolder> ads =
                (com.youth.banner.adapter.BannerAdapter<com.telretec.javaelevatormaintenance.data.BannerInfo, RecyclerView.ViewHolder>) banner.getAdapter();
        int position = 0;
        while (!"module://6".equals(ads.getData(ads.getRealPosition(position)).getSrcLink())) {
            position++;
        }
        // The ViewPager2's first child is its internal RecyclerView, used only as the parent for
        // the holder created next.
        RecyclerView pager = (RecyclerView) banner.getViewPager2().getChildAt(0);
        RecyclerView.ViewHolder ad = ads.createViewHolder(pager, ads.getItemViewType(position));
        // Binding the holder attaches the banner's tap handler to its view, so the click below
        // goes through the app's own link handling.
        ads.bindViewHolder(ad, position);
        click(ad.itemView);
        WorkRecordsActivity records = follow(main, WorkRecordsActivity.class);
        // The search starts only after the first load, so the empty result afterwards comes from
        // the search and not from an unfinished load.
        shownList(records, -1);
        click(records.findViewById(R.id.btn_search_bar));
        ((EditText) records.findViewById(R.id.et_device_address)).setText("不存在的地址");
        click(records.findViewById(R.id.btn_search));
        // Nothing found: the empty state, whose 完成 leads to the task tab.
        waitFor(() -> shown(records, R.id.btn_finish_step) != null);
        // shown returns null for a list that is hidden, so the empty state replaces the list
        // rather than sitting beside it.
        assertEquals(null, shown(records, R.id.rvRecordList));
        click(shown(records, R.id.btn_finish_step));
        // Tapping the empty state's finish button starts MainActivity with TabIndex 1; -1 as the
        // default makes a missing extra fail the assertion.
        Intent home = next(records);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("TabIndex", -1));

        // The detail's badge follows the record's push result.
        assertEquals("推送成功", badge("9004"));
        assertEquals("未推送", badge("9008"));

        // A record the server doesn't know: the PDF screen says so.
        Intent intent = new Intent(main, ShowPdfActivity.class).putExtra("WorkId", "1");
        Robolectric.buildActivity(ShowPdfActivity.class, intent).setup();
        waitFor(() -> "获取信息失败".equals(lastToast()));
    }

    // ------------------------------------------------------------------ helpers

    private static String badge(String id) {
        // Built directly from an intent rather than by tapping a list row, because only the badge
        // is checked here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("WorkId", id);
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class, intent).setup().visible().get();
        // The badge stays hidden until the detail has loaded, so its visibility marks when the
        // text is final.
        waitFor(() -> detail.findViewById(R.id.tv_push_status).getVisibility() == View.VISIBLE);
        return ((TextView) detail.findViewById(R.id.tv_push_status)).getText().toString();
    }

    /** Submits a maintenance record for the lift as the task screens do (Create on the lift path). */
    private static void submitTask(String equipmentId) throws Exception {
        // Posts straight to the server, not through the UI. It uses the access token from AppUtil,
        // so it must run after logIn.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                TestSupport.server().baseUrl() + "/new-api/v1_1/enterprise/maintain/lift").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + AppUtil.getAccessToken());
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // equipmentId is placed into the JSON unescaped, so it must contain no quotes or
        // backslashes.
        String body = "{\"cmd\":\"Create\",\"params\":{\"equipment_id\":\"" + equipmentId
                + "\",\"maintain_cycle\":\"0101\",\"main_result\":\"合格\"}}";
        c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // A status other than 200 fails the test here, before any screen is opened.
        assertEquals(200, c.getResponseCode());
        // Closing the input stream finishes reading the response so the connection is released.
        c.getInputStream().close();
    }

    /** The Mine tab's work-records entry, through MineFragment's own click handler. */
    private static WorkRecordsActivity openRecords(MainActivity main) {
        // The Mine tab is opened first; its records button exists only after the fragment is
        // shown, hence the wait.
        click(main.findViewById(R.id.mine_menu));
        waitFor(() -> main.findViewById(R.id.btn_main_records) != null);
        click(main.findViewById(R.id.btn_main_records));
        return follow(main, WorkRecordsActivity.class);
    }

    /** Taps rows of the shown list until the given record (or, for null, the first) opens its detail. */
    private static WorkDetailActivity openDetail(WorkRecordsActivity records, String id) {
        // -1 only waits for a non-empty list, because the target record's position is not known in
        // advance.
        RecyclerView list = shownList(records, -1);
        // Scrolled row by row: other tests in the JVM may have submitted newer records above it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Idling lets the scroll lay out and bind the row before its holder is looked up.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A position that is still not laid out is skipped rather than failing the search.
            if (row == null) {
                continue;
            }
            click(row.itemView);
            // next drains every recorded start. A row that is not the wanted record has its intent
            // consumed, and the loop moves to the next row.
            Intent intent = next(records);
            if (id == null || id.equals(intent.getStringExtra("WorkId"))) {
                WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class, intent)
                        .setup().visible().get();
                waitFor(() -> shown(detail, R.id.btn_paper_work) != null);
                return detail;
            }
        }
        // Reached only when no listed row carried the requested WorkId.
        throw new AssertionError("record " + id + " not listed");
    }

    /**
     * Returns the most recent started intent and discards any earlier ones still queued, so stale
     * starts from previous clicks cannot be returned.
     */
    private static Intent next(Activity from) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            intent = i;
        }
        // Fails with the source activity's name when the click started nothing.
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return intent;
    }

    /**
     * Checks that the started class is the expected one before building it.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = next(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // visible() attaches the window, which shown needs for isShown and getGlobalVisibleRect to
        // succeed.
        return Robolectric.buildActivity(expected, intent).setup().visible().get();
    }

    /** Waits for the shown record list to hold the first page (10) of the count (any when negative). */
    private static RecyclerView shownList(Activity activity, int total) {
        // Expects the first page only. A total of 23 waits for 10 rows, 4 waits for 4, and -1
        // stays negative, meaning any non-empty list. A total of 0 would wait for an empty list
        // that is not shown, which is why shownCount handles zero separately.
        int count = Math.min(total, 10);
        // A one-element array lets the lambda hand back the view it found, since captured locals
        // must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            list[0] = (RecyclerView) shown(activity, R.id.rvRecordList);
            return list[0] != null && (count < 0 ? list[0].getAdapter().getItemCount() > 0
                    : list[0].getAdapter().getItemCount() == count);
        });
        return list[0];
    }

    /** Waits for the shown record list to hold all the given rows (after load-more). */
    private static RecyclerView shownPages(Activity activity, int count) {
        RecyclerView[] list = new RecyclerView[1];
        // The lookup is repeated on every poll, so a list re-created during the load is still
        // picked up.
        waitFor(() -> (list[0] = (RecyclerView) shown(activity, R.id.rvRecordList)) != null
                && list[0].getAdapter().getItemCount() == count);
        return list[0];
    }

    /** Like shownList, but an empty answer shows the empty state instead of a list. */
    private static void shownCount(Activity activity, int count) {
        // An empty result shows the empty state's finish button instead of the list, so zero is
        // waited on through that button.
        if (count > 0) {
            shownList(activity, count);
        } else {
            waitFor(() -> shown(activity, R.id.btn_finish_step) != null);
        }
    }

    /**
     * Counts the server's records for the logged-in user, used as the expected size of each list.
     */
    private static int countMine(Predicate<JsonObject> filter) {
        int n = 0;
        for (JsonObject r : TestSupport.server().records()) {
            // Matching the quoted "1001" in the array's JSON text excludes ids such as 10010. Only
            // string elements match; a numeric 1001 would not.
            if (r.getAsJsonArray("person_ids").toString().contains("\"1001\"") && filter.test(r)) {
                n++;
            }
        }
        return n;
    }

    private static int pushed(JsonObject r) {
        // Throws if the field is missing or not numeric, which fails the calling test.
        return r.get("is_putted_zb").getAsInt();
    }

    private static LocalDateTime time(JsonObject r) {
        // main_end_time must be in yyyy-MM-dd HH:mm:ss form, or parse throws
        // DateTimeParseException.
        return LocalDateTime.parse(r.get("main_end_time").getAsString(),
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static View tab(TabLayout tabs, int index) {
        // The tab's view is what receives the click, so tapping it selects the tab through
        // TabLayout's own listener.
        return tabs.getTabAt(index).view;
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        DialogFragment[] found = new DialogFragment[1];
        // All three conditions must hold: the fragment is added, its Dialog has been created, and
        // the Dialog is showing.
        waitFor(() -> (found[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getDialog() != null && found[0].getDialog().isShowing());
        return found[0];
    }

    private static String text(Activity activity, int id) {
        // Throws NullPointerException if no visible view has the id.
        return ((TextView) shown(activity, id)).getText().toString();
    }

    /** The shown view with this id (pages of a pager share ids). */
    private static View shown(Activity activity, int id) {
        // Pending main-thread work runs first, so views posted by a load are in the tree before
        // the search.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return shown(activity.getWindow().getDecorView(), id);
    }

    private static View shown(View view, int id) {
        // Besides the id, the view must be shown with all ancestors visible and must have some
        // on-screen area, so an off-screen pager page that reuses the id is skipped.
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order; the first visible match is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        // No visible view with the id exists anywhere under this view.
        return null;
    }
}
