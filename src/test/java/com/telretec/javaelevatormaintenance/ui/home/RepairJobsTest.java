/*
 * Robolectric tests that drive the repair-order and fault-handling screens through their real
 * views, starting each test from a MainActivity logged in through TestSupport. The tests check
 * both what the lists and forms show and the rows the TestSupport server holds afterwards. A chain
 * of screens is walked by hand: click a view, capture the started intent with next, build that
 * activity with build, act on it, then return its result to the caller with deliver. Loading runs
 * asynchronously, so each step waits with waitFor on an adapter count, a shown text or a view
 * state. Shared helpers drive the app's three kinds of picker dialog: a RecyclerView list, a
 * NumberPicker wheel and a calendar range.
 */
package com.telretec.javaelevatormaintenance.ui.home;

import static com.telretec.javaelevatormaintenance.TestSupport.click;
import static com.telretec.javaelevatormaintenance.TestSupport.withText;
import static com.telretec.javaelevatormaintenance.TestSupport.next;
import static com.telretec.javaelevatormaintenance.TestSupport.find;
import static com.telretec.javaelevatormaintenance.TestSupport.build;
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
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.base.dialog.LoadingDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.TestSupport;
import com.telretec.javaelevatormaintenance.data.FaultInfo;
import com.telretec.javaelevatormaintenance.fragment.MineFragment;
import com.telretec.javaelevatormaintenance.fragment.RepairFragment;
import com.telretec.javaelevatormaintenance.fragment.RepairRecordFragment;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.ui.ScanActivity;
import com.telretec.javaelevatormaintenance.utils.RepairUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/** Repair orders and fault handling, run from MainActivity against the backend. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {
    /**
     * Runs before each test: signs out so the test's own logIn starts fresh, unpauses frames and
     * grants the listed permissions.
     */
    @Before
    public void signedOut() {
        TestSupport.signOut();
        // Another class may have paused frames; the scanner's camera starts on one.
        ShadowChoreographer.setPaused(false);
        // The photo dialogs check these before they start the camera or the gallery.
        TestSupport.cameraReady(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS);
    }

    // ------------------------------------------------------------------ repair lists

    /** Both tabs fill from the server; the status picker, a date range and the search form filter them. */
    @Test
    public void repairListsFilterByStatusDateAndSearch() {
        // openRepairReport logs in and opens the screen whose tabs are RepairFragment and
        // RepairRecordFragment.
        RepairReportActivity report = openRepairReport();
        // fragment waits until RepairFragment has created its view, so the findViewById calls
        // below do not return null.
        View mine = fragment(report, RepairFragment.class).getView();
        RecyclerView mineList = mine.findViewById(R.id.recycler_repar);
        // The first page comes from the server asynchronously, so the filter is not applied until
        // rows are present.
        waitFor(() -> count(mineList) > 0);

        // Status 维修中: only the order being repaired (WX202612020002, 异响) stays.
        click(mine.findViewById(R.id.btn_status));
        // The pick reloads the list from the server with the status as a filter.
        pickInList("维修中");
        // Checking both a count of 1 and the order's text shows the reload finished, rather than
        // the old list still being on screen.
        waitFor(() -> count(mineList) == 1 && showsText(mineList, "异响，需现场检修"));
        assertTrue(showsText(mine.findViewById(R.id.tv_status), "维修中"));

        // The record tab: reported today only, then a search by work order number.
        click(report.findViewById(R.id.btn_repair_record));
        // The record fragment's view exists only after the tab switch, so fragment waits for it.
        View records = fragment(report, RepairRecordFragment.class).getView();
        RecyclerView recordList = records.findViewById(R.id.recycler_repar);
        // Ten a page: pulling up at the end of the first page loads the next.
        waitFor(() -> count(recordList) == 10);
        // Index 9 is the tenth and last row of the first page, so the list sits at its end before
        // the load-more starts.
        recordList.scrollToPosition(9);
        RefreshLayout recordPull = records.findViewById(R.id.pull_view);
        // autoLoadMore starts the same load a pull-up would.
        recordPull.autoLoadMore();
        // More than ten rows shows the second page was appended to the first rather than replacing
        // it.
        waitFor(() -> count(recordList) > 10);
        // Pulling down starts over at the first page.
        waitFor(() -> recordPull.getState() == RefreshState.None);
        // The refresh starts only after the load-more has settled to None, so the layout is idle
        // when it begins.
        recordPull.autoRefresh();
        // Back to exactly ten shows the refresh kept the first page alone.
        waitFor(() -> count(recordList) == 10);
        // pickToday makes today both the first and the last day of the reported-date range.
        click(records.findViewById(R.id.btn_repair_time));
        pickToday();
        waitFor(() -> showsText(recordList, "WX202612050005") && !showsText(recordList, "WX202612020002"));
        // The label shows the range as two dates joined by "-".
        assertTrue(showsText(records.findViewById(R.id.tv_repair_time), "-"));

        // The menu button starts SearchRepairActivity for a result; next returns that intent so
        // the result can be matched to it.
        click(report.findViewById(R.id.btn_menu));
        Intent searchIntent = next(report);
        SearchRepairActivity search = build(searchIntent, SearchRepairActivity.class);
        ((EditText) search.findViewById(R.id.et_work_order_no)).setText("WX202612040004");
        click(search.findViewById(R.id.btn_search));
        // The search screen's result goes back to the report screen, which passes the work order
        // number on to the record list.
        deliver(report, searchIntent, search);
        waitFor(() -> count(recordList) == 1 && showsText(recordList, "WX202612040004"));
        // The one remaining row also shows its status text 已完成.
        assertTrue(showsText(recordList, "已完成"));
    }

    /** 重新搜索 on an empty record list clears the picked status with its label, so every record comes back. */
    @Test
    public void recordSearchResetDropsPickedStatus() {
        // Opens the record tab directly, with no filter picked, so its first page of ten is the
        // baseline.
        RepairReportActivity report = openRepairReport();
        click(report.findViewById(R.id.btn_repair_record));
        View records = fragment(report, RepairRecordFragment.class).getView();
        RecyclerView recordList = records.findViewById(R.id.recycler_repar);
        waitFor(() -> count(recordList) == 10);
        // 维修中 holds one order, reported three days ago: none is left for today.
        click(records.findViewById(R.id.btn_status));
        // Picking 维修中 narrows the list to one order.
        pickInList("维修中");
        waitFor(() -> count(recordList) == 1);
        click(records.findViewById(R.id.btn_repair_time));
        // Adding today's range on top of the status leaves no row, which gives the empty list the
        // reset button acts on.
        pickToday();
        waitFor(() -> count(recordList) == 0);
        // Getting ten rows back shows that both the status and the date filters were dropped.
        click(records.findViewById(R.id.btn_go_back));
        waitFor(() -> count(recordList) == 10);
    }

    // ------------------------------------------------------------------ reporting a repair

    /** The floating button opens the report; the lift is found by the search; the server holds the order. */
    @Test
    public void reportFromSearchedLiftReachesServer() throws Exception {
        // The report screen stays open underneath, and its order list is checked again after the
        // submit.
        RepairReportActivity repairReport = openRepairReport();
        // The click goes to the button's parent, the floating container that also shows the label
        // 创建工单.
        View floating = (View) repairReport.findViewById(R.id.btn_create_order).getParent();
        assertTrue(showsText(floating, "创建工单"));
        click(floating);
        // The create button starts ReportActivity, built here from the captured intent.
        ReportActivity report = build(next(repairReport), ReportActivity.class);

        // 维修电梯 → 搜索电梯: all lifts, then the search form by registration code, then by identification code.
        click(report.findViewById(R.id.btn_lift));
        // 搜索电梯 is one entry of the list dialog offering ways to find the lift; it starts
        // SearchLiftsResultActivity for a result.
        pickInList("搜索电梯");
        Intent resultIntent = next(report);
        SearchLiftsResultActivity result = build(resultIntent, SearchLiftsResultActivity.class);
        RecyclerView lifts = result.findViewById(R.id.recycler_lifts);
        // More than two lifts are listed before any search, so the single-row checks below show
        // the search took effect.
        waitFor(() -> count(lifts) > 2);
        // An empty string leaves that code field blank, so each search filters by the unit and a
        // single code.
        searchLifts(result, "苏州", "32103205002017000003", "");
        waitFor(() -> count(lifts) == 1 && showsText(lifts, "梯1101700003"));
        searchLifts(result, "苏州", "", "T600002");
        waitFor(() -> count(lifts) == 1 && showsText(lifts, "梯1101600002"));
        // Tapping the only row picks that lift; the result screen finishes and returns it.
        click(lifts.findViewHolderForAdapterPosition(0).itemView);
        deliver(report, resultIntent, result);
        // The lift and using-unit fields are filled from the lift returned by the result screen.
        assertEquals("苏州市姑苏区干将西路1288号2号楼", text(report, R.id.tv_lifts));
        assertEquals("苏州市金阊花园物业管理有限公司", text(report, R.id.et_using_unit));

        ((EditText) report.findViewById(R.id.et_fault_code)).setText("E09");
        ((EditText) report.findViewById(R.id.et_fault_location)).setText("层门");
        ((EditText) report.findViewById(R.id.et_problem_description)).setText("层门门锁回路断开");
        click(report.findViewById(R.id.tv_fault_status));
        // pickOption turns the wheel in the latest dialog to this name and confirms it.
        pickOption("停梯");
        click(report.findViewById(R.id.tv_risk_level));
        pickOption("重大隐患");
        click(report.findViewById(R.id.tv_fault_type));
        pickOption("门系统故障");
        // Paid repair is stored as repair_type 1, checked below.
        click(report.findViewById(R.id.radio_paid_repair));
        // One spare part, filled in its row.
        click(report.findViewById(R.id.btn_add));
        RecyclerView parts = report.findViewById(R.id.recycler_parts);
        waitFor(() -> parts.getChildCount() == 1);
        // type focuses the row field before setting its text.
        type(parts.getChildAt(0).findViewById(R.id.et_parts), "门锁触点");
        type(parts.getChildAt(0).findViewById(R.id.et_parts_count), "2");
        // takePhoto adds one image through the camera path; the server row below holds exactly one
        // file.
        takePhoto(report);

        click(report.findViewById(R.id.btn_submit));
        // The report screen finishes only when the submit is accepted, so this wait is the success
        // signal before the toast is read.
        waitFor(() -> report.isFinishing());
        assertEquals("提交成功", lastToast());
        // row finds the repairs row whose breakdown_description equals the text typed above, so
        // the order can be found without knowing its id.
        JsonObject order = TestSupport.server().row("repairs", "breakdown_description", "层门门锁回路断开");
        assertNotNull(order);
        // 30002 is the equipment id of the lift picked by the second search, T600002.
        assertEquals("30002", order.get("equipment_id").getAsString());
        // 102 is the breakdown_status code stored for the picked 停梯.
        assertEquals("102", order.get("breakdown_status").getAsString());
        // 重大隐患 is stored as danger_level 1.
        assertEquals(1, order.get("danger_level").getAsInt());
        assertEquals(1, order.get("repair_type").getAsInt());
        // The part name typed in the first row reaches the server as the first entry of
        // repair_parts.
        assertEquals("门锁触点", order.getAsJsonArray("repair_parts").get(0).getAsJsonObject().get("parts_name").getAsString());
        assertEquals(1, order.getAsJsonArray("repair_files").size());

        // Back on the order list, pulling down brings the new order in and the header closes.
        RefreshLayout pull = fragment(repairReport, RepairFragment.class).getView().findViewById(R.id.pull_view);
        RecyclerView mineList = fragment(repairReport, RepairFragment.class).getView().findViewById(R.id.recycler_repar);
        waitFor(() -> count(mineList) > 0);
        // The new order is absent before the pull, so its appearance below comes from the refresh
        // alone.
        assertFalse(showsText(mineList, "层门门锁回路断开"));
        pull.autoRefresh();
        // RefreshState.None, together with the new text, shows the refresh finished and the header
        // closed.
        waitFor(() -> showsText(mineList, "层门门锁回路断开") && pull.getState() == RefreshState.None);
    }

    /** Completion dates from the search form stay in force when a status is picked afterwards. */
    @Test
    public void orderSearchKeepsCompletionDatesForStatusPick() {
        // Opens the order list and waits for its first load, so the search filter is applied to a
        // loaded list.
        RepairReportActivity report = openRepairReport();
        View mine = fragment(report, RepairFragment.class).getView();
        RecyclerView mineList = mine.findViewById(R.id.recycler_repar);
        waitFor(() -> count(mineList) > 0);
        click(report.findViewById(R.id.btn_menu));
        Intent searchIntent = next(report);
        SearchRepairActivity search = build(searchIntent, SearchRepairActivity.class);
        // No open order was completed today.
        click(search.findViewById(R.id.btn_complete_time));
        pickToday();
        click(search.findViewById(R.id.btn_search));
        deliver(report, searchIntent, search);
        // Zero rows show the completion range applied, since no open order was completed today.
        waitFor(() -> count(mineList) == 0);
        click(mine.findViewById(R.id.btn_status));
        // 全部 reloads the list; the completion dates must survive the reload.
        pickInList("全部");
        // The count was already 0, so waiting for it proves nothing; the wait is for a
        // LoadingDialog to appear and then hide, which marks the status reload as finished.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, count(mineList));
    }

    /** The lift's QR code scanned from the report comes back through the one-lift result list. */
    @Test
    public void liftPickedByScanningItsCode() throws Exception {
        // Shares the first steps of reportFromSearchedLiftReachesServer, then takes the scan entry
        // instead of the search.
        RepairReportActivity repairReport = openRepairReport();
        click((View) repairReport.findViewById(R.id.btn_create_order).getParent());
        ReportActivity report = build(next(repairReport), ReportActivity.class);
        click(report.findViewById(R.id.btn_lift));
        // 扫码 starts ScanActivity for a result.
        pickInList("扫码");
        Intent scanIntent = next(report);
        // The FromPage extra carries "Report", naming the screen that started the scan.
        assertEquals("Report", scanIntent.getStringExtra("FromPage"));

        // The camera stand-in sees the QR sticker of lift 30003.
        File sticker = TestSupport.qrScene("https://qr.lift.example/s/32103205002017000003");
        // The system property names the image the scanner's camera reads while ScanActivity is
        // built below.
        System.setProperty("camerax.standin.scene", sticker.getAbsolutePath());
        ScanActivity scan;
        // The try/finally clears the property even when the scan fails or times out, so later
        // tests do not read the same image.
        try {
            scan = build(scanIntent, ScanActivity.class);
            // ScanActivity finishes after it reads the code, so waiting for isFinishing waits for
            // the decode.
            waitFor(scan::isFinishing);
        } finally {
            System.clearProperty("camerax.standin.scene");
        }
        // After the scan result arrives, the report screen starts the lift result list, captured
        // by the next call.
        deliver(report, scanIntent, scan);
        Intent resultIntent = next(report);
        SearchLiftsResultActivity result = build(resultIntent, SearchLiftsResultActivity.class);
        RecyclerView lifts = result.findViewById(R.id.recycler_lifts);
        // The scanned code matches one lift only, the one with registration code
        // 32103205002017000003.
        waitFor(() -> count(lifts) == 1 && showsText(lifts, "梯1101700003"));
        click(lifts.findViewHolderForAdapterPosition(0).itemView);
        deliver(report, resultIntent, result);
        assertEquals("苏州市工业园区星湖街328号", text(report, R.id.tv_lifts));
        assertEquals("苏州星湖商务中心有限公司", text(report, R.id.et_using_unit));
    }

    /** A gallery picture goes into the report watermarked, while the user's own file stays as it was. */
    @Test
    public void galleryPictureIsLeftAsItWas() throws Exception {
        // Opens the report screen from the floating create button.
        RepairReportActivity repairReport = openRepairReport();
        click((View) repairReport.findViewById(R.id.btn_create_order).getParent());
        ReportActivity report = build(next(repairReport), ReportActivity.class);
        RecyclerView images = report.findViewById(R.id.recycler_image);
        // The count before the pick is kept, so the check below needs exactly one new item.
        int before = images.getAdapter().getItemCount();
        click(images.findViewById(R.id.btn_photo));
        // The photo button opens a dialog with camera and gallery buttons; latestDialog returns
        // it.
        click(latestDialog().findViewById(R.id.btn_gallery));
        Intent pick = next(report);
        // picture writes a JPEG into the report's cache directory, standing for a file picked from
        // the gallery.
        File picture = picture(new File(report.getCacheDir(), "gallery.jpg"));
        // The bytes are read before the pick so the file can be compared afterwards.
        byte[] original = java.nio.file.Files.readAllBytes(picture.toPath());
        // receiveResult answers the pick intent as the gallery would, with the file's Uri as the
        // data.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> images.getAdapter().getItemCount() == before + 1);
        assertTrue(picture.exists());
        // The file still exists and is byte-for-byte equal, so the app's processing left the
        // picked file in place and unchanged.
        assertTrue(Arrays.equals(original, java.nio.file.Files.readAllBytes(picture.toPath())));
    }

    // ------------------------------------------------------------------ repair detail

    /** An order's detail, its records and parts, and the lift's data. */
    @Test
    public void repairDetailShowsRecordsPartsAndLift() {
        // openOrderInRepair returns the detail of the one order left after filtering by 维修中.
        RepairDetailActivity detail = openOrderInRepair();
        waitFor(() -> showsText(detail.findViewById(R.id.tv_work_order_no), "WX202612020002"));
        assertTrue(showsText(detail.findViewById(R.id.tv_status), "维修中"));
        // The fault status view is inflated only after the detail loads, so it is waited for
        // before its text is read.
        waitFor(() -> detail.findViewById(R.id.tv_fault_status) != null);
        assertEquals("异响", text(detail, R.id.tv_fault_status));

        // Tab index 1 holds the repair records list, recycler_repair.
        selectTab(detail, 1);
        RecyclerView records = detail.findViewById(R.id.recycler_repair);
        waitFor(() -> showsText(records, "更换门机皮带，调整门刀间隙"));
        // The seeded record's part name appears in the same list as its description.
        assertTrue(showsText(records, "门机皮带"));

        // The equipment-info button opens a dialog showing the lift's data.
        click(detail.findViewById(R.id.btn_equ_info));
        Dialog equ = latestDialog();
        // The dialog fills after a load, so the wait polls its decor view for the registration
        // code.
        waitFor(() -> showsText(equ.getWindow().getDecorView(), "31103205002016000002"));
    }

    // ------------------------------------------------------------------ on-site repair record

    /** The on-site record (times, texts, a gallery photo) reaches the server and shows in the order's records. */
    @Test
    public void onSiteRecordIsSentAndShownInRecords() throws Exception {
        // Filters to 维修中 so the one remaining row is the order being repaired.
        RepairReportActivity report = openRepairReport();
        View mine = fragment(report, RepairFragment.class).getView();
        RecyclerView list = mine.findViewById(R.id.recycler_repar);
        waitFor(() -> count(list) > 0);
        click(mine.findViewById(R.id.btn_status));
        pickInList("维修中");
        waitFor(() -> count(list) == 1);
        // The on-site button sits inside the row's item view, so it is found from the first view
        // holder.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_on_site_repair));
        Intent onSiteIntent = next(report);
        OnSiteRepairActivity onSite = build(onSiteIntent, OnSiteRepairActivity.class);
        // 维修记录 in its bar lists the visits made so far.
        click(onSite.findViewById(R.id.btn_menu));
        // The menu button starts RepairListActivity, built here to check the list of visits.
        RepairListActivity visits = build(next(onSite), RepairListActivity.class);
        waitFor(() -> showsText(visits.findViewById(R.id.recycler_repair), "更换门机皮带，调整门刀间隙"));

        // Each of the four time buttons opens a dialog; 确定 accepts the time it offers.
        for (int id : new int[]{R.id.btn_arrival_time, R.id.btn_stop_lifts_time, R.id.btn_open_lifts_time,
                R.id.btn_complete_time}) {
            click(onSite.findViewById(id));
            clickText(latestDialog().getWindow().getDecorView(), "确定");
        }
        ((EditText) onSite.findViewById(R.id.et_repair_content)).setText("更换层门门锁触点");
        ((EditText) onSite.findViewById(R.id.et_repair_result)).setText("待复查");
        ((EditText) onSite.findViewById(R.id.et_reason_solution)).setText("门锁触点烧蚀，已更换");
        // Marking the visit as incomplete brings in the reason field, and the record is stored
        // with is_complete false.
        click(onSite.findViewById(R.id.btn_incomplete));
        ((EditText) onSite.findViewById(R.id.et_incomplete_reason)).setText("需使用单位复查");

        // A picture from the gallery, watermarked and compressed by the app.
        click(((RecyclerView) onSite.findViewById(R.id.recycler_image)).findViewById(R.id.btn_photo));
        click(latestDialog().findViewById(R.id.btn_gallery));
        Intent pick = next(onSite);
        // The gallery path starts an ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = picture(new File(onSite.getCacheDir(), "site.jpg"));
        shadowOf(onSite).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Adding the picture brings the image adapter to two items.
        waitFor(() -> ((RecyclerView) onSite.findViewById(R.id.recycler_image)).getAdapter().getItemCount() == 2);

        click(onSite.findViewById(R.id.btn_submit));
        // The submit is accepted only when the screen finishes; the toast then confirms it.
        waitFor(() -> onSite.isFinishing());
        assertEquals("提交成功", lastToast());
        // 7002 is the id of the order being repaired; its repair_records array grows by one entry
        // for the visit.
        JsonArray records = TestSupport.server().row("repairs", "id", "7002").getAsJsonArray("repair_records");
        // The visit just sent is taken as the last entry of the array.
        JsonObject record = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("更换层门门锁触点", record.get("repair_description").getAsString());
        assertFalse(record.get("is_complete").getAsBoolean());
        // The single gallery picture becomes the record's one file.
        assertEquals(1, record.getAsJsonArray("record_files").size());
        // The result goes back to the report screen only after the server checks, and before the
        // list row is tapped again.
        deliver(report, onSiteIntent, onSite);

        // The order's records now show it.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        RepairDetailActivity detail = build(next(report), RepairDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.tv_fault_status) != null);
        selectTab(detail, 1);
        RecyclerView shown = detail.findViewById(R.id.recycler_repair);
        // The newest record comes after the seeded one.
        waitFor(() -> {
            // Only rows that are laid out can show text, so each poll scrolls to the current last
            // row; the adapter may still grow between polls.
            shown.scrollToPosition(shown.getAdapter().getItemCount() - 1);
            return showsText(shown, "更换层门门锁触点");
        });
    }

    // ------------------------------------------------------------------ fault lists

    /** The fault tabs from the Mine tab, and the search form with its date range. */
    @Test
    public void faultListsByStateAndSearch() {
        // logIn returns the MainActivity that holds the bottom menu.
        MainActivity main = TestSupport.logIn();
        click(main.findViewById(R.id.mine_menu));
        // The fault button is looked up only once the Mine fragment, found by its tag, is added
        // and visible.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Mine") instanceof MineFragment
                && main.getSupportFragmentManager().findFragmentByTag("Mine").isVisible());
        click(main.findViewById(R.id.btn_fault_handling));
        // The fault button starts FaultHandlingActivity, built from the captured intent.
        FaultHandlingActivity faults = build(next(main), FaultHandlingActivity.class);
        RecyclerView list = faults.findViewById(R.id.recycler_fault);
        // The first load has finished once it shows either rows or the empty layout.
        waitFor(() -> count(list) > 0 || faults.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);

        // Each state button reloads the list with the faults in that state.
        click(faults.findViewById(R.id.btn_status_maintenance));
        waitFor(() -> showsText(list, "电梯停在3楼无法运行"));
        click(faults.findViewById(R.id.btn_status_completed));
        waitFor(() -> showsText(list, "层门关闭缓慢"));

        // Search: unit and the day of the report (ten days ago) as a range.
        click(faults.findViewById(R.id.btn_menu));
        Intent searchIntent = next(faults);
        SearchFaultActivity search = build(searchIntent, SearchFaultActivity.class);
        ((EditText) search.findViewById(R.id.et_use_unit_name)).setText("金阊");
        click(search.findViewById(R.id.btn_report_time));
        pickToday();
        click(search.findViewById(R.id.btn_search));
        // The search result goes back to the fault list, which reloads with the unit and the date
        // range.
        deliver(faults, searchIntent, search);
        // 层门关闭缓慢 was reported ten days ago, outside today's range.
        waitFor(() -> faults.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        // The empty layout and a count of zero both show that no fault matched.
        assertEquals(0, count(list));
    }

    // ------------------------------------------------------------------ fault handling

    /** A fault is marked resolved; another becomes a repair order (reported with CreateZhtsy) whose repair opens. */
    @Test
    public void faultResolvedAndTurnedIntoRepairOrder() throws Exception {
        // The home screen comes in from logIn, and its fault button is tapped directly.
        MainActivity main = TestSupport.logIn();
        // The home screen's buttons exist only after its fragment is inflated, so the button is
        // waited for.
        waitFor(() -> main.findViewById(R.id.btn_fault_handling) != null);
        click(main.findViewById(R.id.btn_fault_handling));
        FaultHandlingActivity faults = build(next(main), FaultHandlingActivity.class);
        RecyclerView list = faults.findViewById(R.id.recycler_fault);
        // Both faults must be listed before openFault scans the rows that are laid out.
        waitFor(() -> showsText(list, "扶梯急停后无法启动") && showsText(list, "电梯运行中有异响"));

        // 扶梯急停后无法启动: resolved on site.
        FaultDetailActivity first = openFault(faults, list, "扶梯急停后无法启动");
        // The resolved button asks for a confirmation, answered with the confirm string resource.
        click(first.findViewById(R.id.btn_resolved));
        clickText(latestDialog().getWindow().getDecorView(), first.getString(R.string.confirm));
        waitFor(() -> showsText(first.findViewById(R.id.tv_status), "已处理"));
        // is_repair 0 on fault 6004 marks it handled without a repair order.
        assertEquals("0", TestSupport.server().row("faults", "id", "6004").get("is_repair").getAsString());
        // Once the fault is handled the resolved button is hidden, so it cannot be sent twice.
        assertEquals(View.GONE, first.findViewById(R.id.btn_resolved).getVisibility());
        // The reporter's photo opens large.
        RecyclerView photos = first.findViewById(R.id.recycler_report_image);
        waitFor(() -> photos.getChildCount() > 0);
        // Tapping the first photo shows a fragment tagged "Image", the large view.
        click(photos.getChildAt(0).findViewById(R.id.iv_work));
        waitFor(() -> first.getSupportFragmentManager().findFragmentByTag("Image") != null);

        // 电梯运行中有异响: a repair order from the fault.
        FaultDetailActivity second = openFault(faults, list, "电梯运行中有异响");
        // The create-order button on the fault detail starts ReportActivity with the fault
        // attached.
        click(second.findViewById(R.id.btn_create_order));
        Intent reportIntent = next(second);
        ReportActivity report = build(reportIntent, ReportActivity.class);
        // A report made from a fault hides the fault code field.
        assertEquals(View.GONE, report.findViewById(R.id.layout_fault_code).getVisibility());
        // The using unit is filled from the fault before the user types anything.
        assertEquals("苏州市金阊花园物业管理有限公司", text(report, R.id.et_using_unit));
        ((EditText) report.findViewById(R.id.et_fault_location)).setText("曳引机");
        ((EditText) report.findViewById(R.id.et_problem_description)).setText("曳引机轴承异响");
        click(report.findViewById(R.id.tv_fault_status));
        pickOption("异响");
        click(report.findViewById(R.id.tv_risk_level));
        pickOption("一般隐患");
        click(report.findViewById(R.id.tv_fault_type));
        pickOption("曳引系统故障");
        click(report.findViewById(R.id.radio_free_repair));
        takePhoto(report);
        click(report.findViewById(R.id.btn_submit));
        waitFor(() -> report.isFinishing());
        // breakdown_id links the new order to fault 6001, so the row is found by the fault and not
        // by its text.
        JsonObject order = TestSupport.server().row("repairs", "breakdown_id", "6001");
        assertEquals("曳引机轴承异响", order.get("breakdown_description").getAsString());
        // 103 is the breakdown_status code stored for 异响.
        assertEquals("103", order.get("breakdown_status").getAsString());
        deliver(second, reportIntent, report);
        // After the report result arrives, the fault's status reads 转维修.
        waitFor(() -> showsText(second.findViewById(R.id.tv_status), "转维修"));

        // 查看维修 opens the order made from the fault.
        click(second.findViewById(R.id.btn_check));
        RepairDetailActivity detail = build(next(second), RepairDetailActivity.class);
        waitFor(() -> showsText(detail.findViewById(R.id.tv_work_order_no), order.get("repair_no").getAsString()));
    }

    // ------------------------------------------------------------------ rules

    /** Report rules: a report is refused with the code's own prompt for each missing field, in its order. */
    @Test
    public void reportRefusesMissingFieldsWithItsPrompts() {
        // Only the session is needed; the report screens below are built directly, not reached
        // through the menus.
        TestSupport.logIn();
        // With no extras the report screen has no lift, so the first submit fails on that check.
        ReportActivity plain = Robolectric.buildActivity(ReportActivity.class).setup().get();
        click(plain.findViewById(R.id.btn_submit));
        // lastToast returns the prompt shown by the failed submit.
        assertEquals("请选择维修电梯", lastToast());

        // From a fault the lift and the fault code are given.
        FaultInfo fault = new com.google.gson.Gson().fromJson(
                "{\"id\":\"6005\",\"equipment_id\":\"30006\",\"use_unit_name\":\"无锡恒隆广场物业管理有限公司\"}", FaultInfo.class);
        // The FaultInfo extra gives the lift and the unit, so the lift check is passed and the
        // prompts start from the fault location.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("FaultInfo", fault)).setup().visible().get();
        ((EditText) report.findViewById(R.id.et_using_unit)).setText("");
        // Each step is the prompt the next submit must show and a token naming the one field to
        // fill; filling only that field moves the next submit on to the next check, so the order
        // of the checks is proved. The last step's null token fills nothing.
        String[][] steps = {{"请输入故障位置", "location"}, {"请输入使用单位", "unit"}, {"请选择危险程度", "重大隐患"},
                {"请选择故障状态", "困人"}, {"请选择故障类型", "其他故障"}, {"请选择维修类型", "free"},
                {report.getString(R.string.hint_problem_description), "description"}, {"请保持配件信息完整", "part"},
                {"至少上传一张图片", null}};
        for (String[] step : steps) {
            // The report is submitted again each time round, so each step's prompt is the first
            // check that still fails.
            click(report.findViewById(R.id.btn_submit));
            assertEquals(step[0], lastToast());
            // The tokens are plain keys except where the token is itself the option name handed to
            // pickOption.
            if ("location".equals(step[1])) {
                ((EditText) report.findViewById(R.id.et_fault_location)).setText("轿厢");
            } else if ("unit".equals(step[1])) {
                ((EditText) report.findViewById(R.id.et_using_unit)).setText("无锡恒隆广场物业管理有限公司");
            } else if ("重大隐患".equals(step[1])) {
                // The risk level is picked from the wheel by the token's name.
                click(report.findViewById(R.id.tv_risk_level));
                pickOption(step[1]);
            } else if ("困人".equals(step[1])) {
                // The fault status is picked from its wheel in the same way.
                click(report.findViewById(R.id.tv_fault_status));
                pickOption(step[1]);
            } else if ("其他故障".equals(step[1])) {
                // The fault type is picked from its wheel in the same way.
                click(report.findViewById(R.id.tv_fault_type));
                pickOption(step[1]);
            } else if ("free".equals(step[1])) {
                // The free-repair radio sets the repair type.
                click(report.findViewById(R.id.radio_free_repair));
            } else if ("description".equals(step[1])) {
                ((EditText) report.findViewById(R.id.et_problem_description)).setText("困人");
                // A part row left empty blocks the submit.
                click(report.findViewById(R.id.btn_add));
            } else if ("part".equals(step[1])) {
                // The row added in the description step is the one the part prompt refers to.
                RecyclerView parts = report.findViewById(R.id.recycler_parts);
                waitFor(() -> parts.getChildCount() == 1);
                type(parts.getChildAt(0).findViewById(R.id.et_parts), "安全钳");
                // With both part fields filled, the last remaining check is the missing picture.
                type(parts.getChildAt(0).findViewById(R.id.et_parts_count), "1");
            }
        }
        // The final submit still lacks a picture, so the screen stays open.
        assertFalse(report.isFinishing());
    }

    /** Report rule: every fault state and risk level the form offers is one RepairUtil turns into a code and back. */
    @Test
    public void reportChoicesAreTheNamesRepairUtilMaps() {
        // The report screen is built directly after logIn, with no extras.
        TestSupport.logIn();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        click(report.findViewById(R.id.tv_fault_status));
        // offered reads the entries from the wheel of the dialog just opened.
        List<String> states = offered();
        assertTrue(states.contains("困人") && states.contains("其他"));
        for (String state : states) {
            // Each state must survive the round trip from name to code and back to the same name.
            assertEquals(state, RepairUtil.getBreakDownStatusContent(RepairUtil.getBreakDownStatus(state)));
        }
        // The state dialog is dismissed so that latestDialog next returns the risk-level dialog.
        latestDialog().dismiss();
        click(report.findViewById(R.id.tv_risk_level));
        List<String> levels = offered();
        // The risk wheel offers exactly two levels.
        assertEquals(2, levels.size());
        for (String level : levels) {
            // getDangerLevel returns the code as a string, which is parsed to an int before
            // getDangerContent maps it back.
            assertEquals(level, RepairUtil.getDangerContent(Integer.parseInt(RepairUtil.getDangerLevel(level))));
        }
    }

    // ------------------------------------------------------------------ helpers

    private static RepairReportActivity openRepairReport() {
        // The home screen's repair-report button exists only after its fragment is inflated, so it
        // is waited for before the click.
        MainActivity main = TestSupport.logIn();
        waitFor(() -> main.findViewById(R.id.btn_repair_report) != null);
        click(main.findViewById(R.id.btn_repair_report));
        // The button starts RepairReportActivity, built from the captured intent.
        return build(next(main), RepairReportActivity.class);
    }

    /** The one order of zhangwei's in repair (WX202612020002), opened from the status-filtered list. */
    private static RepairDetailActivity openOrderInRepair() {
        RepairReportActivity report = openRepairReport();
        View mine = fragment(report, RepairFragment.class).getView();
        RecyclerView list = mine.findViewById(R.id.recycler_repar);
        waitFor(() -> count(list) > 0);
        click(mine.findViewById(R.id.btn_status));
        pickInList("维修中");
        waitFor(() -> count(list) == 1);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        return build(next(report), RepairDetailActivity.class);
    }

    /**
     * Scans only the rows that are laid out, so the fault must be on screen; it fails with an
     * AssertionError naming the text when no row matches.
     */
    private static FaultDetailActivity openFault(FaultHandlingActivity faults, RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (showsText(list.getChildAt(i), text)) {
                click(list.getChildAt(i));
                FaultDetailActivity detail = build(next(faults), FaultDetailActivity.class);
                // The detail is returned only after its report content shows the fault's text, so
                // callers can act on loaded views.
                waitFor(() -> showsText(detail.findViewById(R.id.tv_report_content), text));
                return detail;
            }
        }
        throw new AssertionError("no fault " + text);
    }

    /** From the lift results, the search form with unit, registration code and identification code. */
    private static void searchLifts(SearchLiftsResultActivity result, String unit, String regCode, String retCode) {
        // The search bar starts SearchLiftsActivity for a result from the lift result screen.
        click(result.findViewById(R.id.btn_search_bar));
        Intent formIntent = next(result);
        SearchLiftsActivity form = build(formIntent, SearchLiftsActivity.class);
        ((EditText) form.findViewById(R.id.et_use_unit_name)).setText(unit);
        ((EditText) form.findViewById(R.id.et_equ_reg_code)).setText(regCode);
        ((EditText) form.findViewById(R.id.et_equ_ret_code)).setText(retCode);
        click(form.findViewById(R.id.btn_search));
        // The form's result goes back to the result screen, which reloads its list; callers wait
        // for the new count.
        deliver(result, formIntent, form);
    }

    /** The camera path: the app's capture intent gets a picture in its output file. */
    private static void takePhoto(ReportActivity report) throws Exception {
        TestSupport.forgetFileProviderRoots();
        // The photo button is found inside the image list, as one of its items.
        RecyclerView images = report.findViewById(R.id.recycler_image);
        int before = images.getAdapter().getItemCount();
        click(images.findViewById(R.id.btn_photo));
        click(latestDialog().findViewById(R.id.btn_camera));
        Intent capture = next(report);
        // The camera button sends ACTION_IMAGE_CAPTURE carrying an EXTRA_OUTPUT Uri.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes a JPEG to the output Uri, as a camera app would, before answering the
        // intent.
        try (OutputStream out = report.getContentResolver().openOutputStream(output)) {
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result has no data intent; the picture is expected in the output file given in
        // EXTRA_OUTPUT.
        shadowOf(report).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> images.getAdapter().getItemCount() == before + 1);
    }

    /**
     * A 640 by 480 ARGB bitmap filled with one opaque colour, enough for the app to decode and
     * compress.
     */
    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF8899AA);
        return bitmap;
    }

    /**
     * Writes the bitmap as a quality-90 JPEG; try-with-resources closes the stream before the file
     * is returned and read.
     */
    private static File picture(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The dialog shown last, once the main looper has run the fragment transaction that shows it. */
    private static Dialog latestDialog() {
        // Running the main looper first lets a pending fragment transaction show its dialog, so it
        // is the latest one.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the entry of the PickerDialog list (repair states, ways to find the lift). */
    private static void pickInList(String value) {
        Dialog dialog = latestDialog();
        RecyclerView items = dialog.findViewById(R.id.recycler_item);
        // The list dialog fills its rows after it shows, so the wait comes before the tap.
        waitFor(() -> items.getChildCount() > 0);
        // clickText taps the nearest clickable ancestor of the matching text.
        clickText(items, value);
    }

    /** Turns the wheel of the latest OptionPicker to the value and confirms. */
    private static void pickOption(String value) {
        Dialog dialog = latestDialog();
        // find returns a NumberPicker under the dialog's decor view.
        NumberPicker wheel = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(value);
        // The assert fails with the missing value named, rather than passing -1 to setValue.
        assertTrue(value + " not offered", index >= 0);
        // The entry's position in the displayed values is used as the wheel value; it names the
        // shown entry when the wheel's minimum is 0.
        wheel.setValue(index);
        // 确定 confirms the value now under the wheel.
        clickText(dialog.getWindow().getDecorView(), "确定");
    }

    /**
     * Lists the displayed values of the wheel in the latest dialog, in wheel order.
     */
    private static List<String> offered() {
        return Arrays.asList(find(latestDialog().getWindow().getDecorView(), NumberPicker.class)
                .getDisplayedValues());
    }

    /** In the latest CalendarRangeDialog, today as first and last day, then 确定. */
    private static void pickToday() {
        Dialog dialog = latestDialog();
        View calendar = dialog.findViewById(R.id.calendar_view);
        // The day of the month today, as the grid's cells show it.
        int day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        // The month's grid also shows the end of the month before (high numbers) and the start of the next (low).
        List<TextView> cells = new java.util.ArrayList<>();
        // collect gathers the matching cells in layout order, so the first cell is the earliest in
        // the grid and the last cell the latest.
        collect(calendar, String.valueOf(day), cells);
        // Two cells show the day when the grid's days of the month before or after repeat it.
        TextView today = day >= 15 ? cells.get(cells.size() - 1) : cells.get(0);
        // The first tap sets the range start and the second tap on the same cell sets its end,
        // giving a one-day range.
        click(today);
        click(today);
        // btn_confirm applies the range and closes the dialog.
        click(dialog.findViewById(R.id.btn_confirm));
    }

    /**
     * Depth-first search adding every TextView whose text equals the value exactly; a matching
     * view is added without its children being searched.
     */
    private static void collect(View root, String text, List<TextView> out) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            out.add((TextView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), text, out);
            }
        }
    }

    /**
     * Waits for the tab to exist, taps its view and returns once the records list is shown, so
     * callers can read recycler_repair at once.
     */
    private static void selectTab(RepairDetailActivity detail, int index) {
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() > index);
        click(tabs.getTabAt(index).view);
        waitFor(() -> detail.findViewById(R.id.recycler_repair) != null
                && detail.findViewById(R.id.recycler_repair).isShown());
    }

    /**
     * Finds a view showing the text and fails with that text named when none does.
     */
    private static void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        // A label often sits inside a clickable row, so the walk goes up to the first clickable
        // ancestor; if none is clickable, the topmost view reached is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Types into a field the user has tapped (the part rows keep only what a focused field gets). */
    private static void type(View field, String text) {
        // Focus is requested before the text is set, so the row field takes the text as a field
        // the user tapped would.
        field.requestFocus();
        ((EditText) field).setText(text);
    }

    private static String text(Activity activity, int id) {
        // Fails with a ClassCastException if the id does not name a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0, so waitFor can poll before the adapter is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Waits until a fragment of the type has created its view.
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        // Returns the first fragment of the type in the manager's list.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Reached only if no fragment of the type remains after the wait.
        throw new AssertionError();
    }

    /** Hands a finished screen's result back to the screen that launched it for a result. */
    private static void deliver(Activity caller, Intent started, Activity finished) {
        // The finished screen must have called finish; otherwise its result would not be final.
        assertTrue(finished.isFinishing());
        // receiveResult matches the result to the intent that started the screen, so the caller's
        // result handler sees its own request, code and data.
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
