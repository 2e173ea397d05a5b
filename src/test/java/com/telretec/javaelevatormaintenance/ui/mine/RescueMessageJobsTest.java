/*
 * Robolectric tests that drive the app from a logged-in MainActivity through the rescue list, a
 * rescue's detail screen and its status steps, push notification routing, and the news tab's
 * messages and badge, checking both the views and the rows that TestSupport.server() holds. Each
 * test starts signed out with no cached location, then logs in through TestSupport.logIn. Small
 * helpers open the rescue list, open a rescue by id, count a rescue's track points and read the
 * badge number by reflection. Asynchronous work is awaited with waitFor polls and
 * ShadowLooper.idleMainLooper, which runs queued main-thread tasks before any view is read.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import static com.telretec.javaelevatormaintenance.TestSupport.click;
import static com.telretec.javaelevatormaintenance.TestSupport.follow;
import static com.telretec.javaelevatormaintenance.TestSupport.showsText;
import static com.telretec.javaelevatormaintenance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.TestSupport;
import com.telretec.javaelevatormaintenance.data.EmergencyInfo;
import com.telretec.javaelevatormaintenance.ui.AdActivity;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.ui.SplashActivity;
import com.telretec.javaelevatormaintenance.utils.ActivityManagerUtils;
import com.telretec.javaelevatormaintenance.utils.CoordinateConverter;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.StandInPushDevice;

/** Rescue orders, push, messages and the unread badge, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RescueMessageJobsTest {
    @Before
    public void signedOut() {
        TestSupport.signOut();
        // JEMApplication.currentLocation is static and outlives each test, so it is reset here.
        // rescueGoesThroughAllStates waits for it to turn non-null, and a fix left over from an
        // earlier test would end that wait before the simulated location arrives.
        JEMApplication.currentLocation = null;
    }

    /**
     * Opens the rescue list from the Mine tab and returns the started EmergencyRescueActivity only
     * once its adapter holds at least one row, so callers can index position 0 or the last row
     * without a null holder.
     */
    private static EmergencyRescueActivity openRescueList(MainActivity main) {
        click(main.findViewById(R.id.mine_menu));
        click(main.findViewById(R.id.btn_emergency_rescue));
        EmergencyRescueActivity list = follow(main, EmergencyRescueActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_record);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        return list;
    }

    private static RecyclerView messages(MainActivity main) {
        // Returns null until the news tab's view is inflated, which is why callers test for null
        // inside their waitFor conditions.
        return main.findViewById(R.id.recycler_msg);
    }

    /** The count the news tab's badge shows (MainActivity keeps its badge view to itself). */
    private static int badge(MainActivity main) {
        // Reads the private badgeView field, then that object's badgeNumber int. A null view
        // counts as 0, so waitFor(badge > 0) can poll before the badge exists. The checked
        // reflection exception is wrapped because this method and the waitFor lambdas that call it
        // declare no checked exceptions.
        try {
            java.lang.reflect.Field view = MainActivity.class.getDeclaredField("badgeView");
            view.setAccessible(true);
            Object badge = view.get(main);
            if (badge == null) {
                return 0;
            }
            java.lang.reflect.Field number = badge.getClass().getDeclaredField("badgeNumber");
            number.setAccessible(true);
            return number.getInt(badge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Mine's rescue button lists the server's open and own rescue orders; the search form stays shut. */
    @Test
    public void rescueListShowsServerOrders() {
        MainActivity main = TestSupport.logIn();
        EmergencyRescueActivity list = openRescueList(main);
        RecyclerView rows = list.findViewById(R.id.recycler_record);
        // Newest first; the oldest is the rescue this user finished 5 days ago, marked as theirs.
        int last = rows.getAdapter().getItemCount() - 1;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list scrolls to the last position and the looper is idled to bind it before the row is
        // read.
        rows.scrollToPosition(last);
        ShadowLooper.idleMainLooper();
        String address = TestSupport.server().row("rescues", "id", "8004").get("use_addr").getAsString();
        // An own rescue's row shows the "（我的）" prefix directly before the address stored for row
        // 8004.
        assertTrue(showsText(rows.findViewHolderForAdapterPosition(last).itemView, "（我的）" + address));
        View form = list.findViewById(R.id.layout_search_dialog);
        assertEquals(View.GONE, form.getVisibility());
        // The search bar button is what reveals the form that was checked as GONE just above.
        click(list.findViewById(R.id.btn_search_bar));
        assertEquals(View.VISIBLE, form.getVisibility());
        assertTrue(showsText(form, list.getString(R.string.search)));
    }

    /** A broadcast rescue is taken through every state; the server records each, the position and the result. */
    @Test
    public void rescueGoesThroughAllStates() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the detail screen is built, so it can register for
        // location updates on its locationManager, which simulateLocation feeds below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = TestSupport.logIn();
        EmergencyRescueActivity list = openRescueList(main);
        RecyclerView rows = list.findViewById(R.id.recycler_record);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        // Robolectric does not launch the started activity itself. The intent is taken from the
        // list's shadow, its "Detail" parcelable gives the rescue id, and the detail screen is
        // then built from that same intent.
        Intent open = shadowOf(list).getNextStartedActivity();
        String id = ((EmergencyInfo) open.getParcelableExtra("Detail")).getId();
        // Precondition: the first row is still in the broadcast state on the server before any
        // button is tapped.
        assertEquals("已广播", TestSupport.server().row("rescues", "id", id).get("status").getAsString());
        EmergencyDetailActivity detail = Robolectric.buildActivity(EmergencyDetailActivity.class, open).setup().visible().get();

        // A GPS fix (WGS-84) reaches the app converted to GCJ-02.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.3000);
        fix.setLongitude(120.7000);
        fix.setTime(System.currentTimeMillis());
        shadowOf(detail.locationManager).simulateLocation(fix);
        waitFor(() -> JEMApplication.currentLocation != null);
        // The expected coordinates come from the same converter the app uses. The check below that
        // latitude moved by more than 1e-4 degrees makes sure an unconverted fix could not pass
        // the track assertions.
        Location gcj = CoordinateConverter.wgs84ToGcj02(fix);

        TextView status = detail.findViewById(R.id.btn_status);
        // labels[i] is the button text before step i, and states[i] is the server status after
        // tapping it. The loop covers only the first two steps (接单 then 出发). Arriving needs a
        // confirm dialog and finishing needs a result dialog, so those steps follow separately.
        String[] labels = {"接单", "出发", "到达现场", "完成救援"};
        String[] states = {"已接单", "已出发", "已到达"};
        for (int i = 0; i < 2; i++) {
            assertEquals(labels[i], status.getText().toString());
            click(status);
            // These are copied into effectively final locals because the waitFor lambda cannot
            // capture the loop variable i.
            String state = states[i];
            String next = labels[i + 1];
            waitFor(() -> state.equals(TestSupport.server().row("rescues", "id", id).get("status").getAsString())
                    && next.equals(status.getText().toString()));
        }
        // On the way: one position report at once, then the next only after 2 minutes.
        waitFor(() -> TestSupport.server().row("rescues", "id", id).has("rescuer_track"));
        // The test waits 1.5 s of real time after the first report, then checks that the track
        // still holds one point, so no second report went out in that window.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        JsonObject onTheWay = TestSupport.server().row("rescues", "id", id);
        assertEquals(1, onTheWay.getAsJsonArray("rescuer_track").size());
        // Each track entry is a "longitude,latitude" string, so index 0 is compared with the
        // longitude.
        String[] point = onTheWay.getAsJsonArray("rescuer_track").get(0).getAsString().split(",");
        assertEquals(gcj.getLongitude(), Double.parseDouble(point[0]), 1e-9);
        assertEquals(gcj.getLatitude(), Double.parseDouble(point[1]), 1e-9);
        assertTrue(Math.abs(gcj.getLatitude() - fix.getLatitude()) > 1e-4);

        // Navigation offers the map apps; Baidu gets the site's address and position.
        click(detail.findViewById(R.id.btn_map));
        ShadowLooper.idleMainLooper();
        // The map chooser is looked up under the tag "EmergencyResult", the same tag the result
        // dialog uses further down.
        DialogFragment map = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("EmergencyResult");
        click(map.getDialog().findViewById(R.id.btn_baidu_map));
        Intent nav = shadowOf(detail).getNextStartedActivity();
        assertTrue(nav.getDataString().startsWith("baidumap://map/direction?destination=name:"));
        // The destination query must begin with the server's use_addr, followed by a latlng part.
        // The next assertion checks the server's latitude string appears in the URI.
        assertTrue(nav.getData().getQueryParameter("destination").startsWith("name:" + onTheWay.get("use_addr").getAsString() + "|latlng:"));
        assertTrue(nav.getDataString().contains(onTheWay.get("latitude").getAsString()));

        click(status);
        // Tapping 到达现场 opens a confirmation dialog. Its btn_p button, from the com.base resources,
        // confirms it, and only then does the status change to 已到达.
        ShadowDialog.getLatestDialog().findViewById(com.base.R.id.btn_p).performClick();
        waitFor(() -> "已到达".equals(TestSupport.server().row("rescues", "id", id).get("status").getAsString())
                && labels[3].equals(status.getText().toString()));

        click(status);
        ShadowLooper.idleMainLooper();
        DialogFragment result = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("EmergencyResult");
        ((EditText) result.getDialog().findViewById(R.id.edit_result)).setText("已解救被困乘客1人，无人受伤");
        click(result.getDialog().findViewById(R.id.btn_confirm));
        // The status button is hidden once the rescue is complete, which marks the end of the
        // server call.
        waitFor(() -> status.getVisibility() == View.GONE);
        JsonObject done = TestSupport.server().row("rescues", "id", id);
        assertEquals("已完成", done.get("status").getAsString());
        assertEquals("已解救被困乘客1人，无人受伤", done.get("rescue_result").getAsString());
        // The track still holds the single point sent on departure, so no further reports were
        // added between leaving and completing.
        assertEquals(1, done.getAsJsonArray("rescuer_track").size());
        // The detail screen returns RESULT_OK to the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    /** The registration id reaches the server at login; a tapped rescue push opens that rescue. */
    @Test
    public void pushedRescueOpensItsDetail() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = TestSupport.logIn();
        String registrationId = JPushInterface.getRegistrationID(app);
        // The registration id is uploaded asynchronously after login. The has() check comes first
        // so that get() is never called on a user row without the field.
        waitFor(() -> TestSupport.server().row("users", "username", "zhangwei").has("registration_id")
                && registrationId.equals(TestSupport.server().row("users", "username", "zhangwei").get("registration_id").getAsString()));

        // The notification's extras are JSON. A "rescue" category in the running app opens
        // EmergencyDetailActivity for that id.
        StandInPushDevice.openNotification(app, "{\"id\":\"8003\",\"category\":\"rescue\"}");
        ShadowLooper.idleMainLooper();
        EmergencyDetailActivity detail = follow(main, EmergencyDetailActivity.class);
        String address = TestSupport.server().row("rescues", "id", "8003").get("use_addr").getAsString();
        // The detail loads the address from the server by id, so the test waits until the field
        // matches row 8003.
        waitFor(() -> address.equals(((TextView) detail.findViewById(R.id.tv_use_addr)).getText().toString()));
    }

    /** A push for a rescue the server no longer holds opens an empty detail; its status button does nothing. */
    @Test
    public void pushedRescueGoneStatusTapDoesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = TestSupport.logIn();
        StandInPushDevice.openNotification(app, "{\"id\":\"8999\",\"category\":\"rescue\"}");
        ShadowLooper.idleMainLooper();
        EmergencyDetailActivity detail = follow(main, EmergencyDetailActivity.class);
        // Rescue 8999 has no server row, so loading the detail ends in the "救援单不存在" toast.
        waitFor(() -> "救援单不存在".equals(TestSupport.lastToast()));
        click(detail.findViewById(R.id.btn_status));
        ShadowLooper.idleMainLooper();
        assertEquals("救援单不存在", TestSupport.lastToast());
        // The button keeps its default R.string.status text, showing the tap changed no state.
        assertEquals(detail.getString(R.string.status), ((TextView) detail.findViewById(R.id.btn_status)).getText().toString());
    }

    /** With no screen open, a tapped push starts the app, which carries it through to MainActivity. */
    @Test
    public void pushWithAppClosedStartsAppCarryingIt() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = TestSupport.logIn();
        // exitApp leaves no screen open. The privacy preference is set so that the splash screen
        // moves straight on to the ad screen instead of asking first.
        ActivityManagerUtils.getInstance().exitApp();
        PreferencesManager.put("showPrivacyPolicy_V_1_0", true);

        StandInPushDevice.openNotification(app, "{\"id\":\"8004\",\"category\":\"rescue\"}");
        ShadowLooper.idleMainLooper();
        SplashActivity splash = follow(main, SplashActivity.class);
        // The test waits until the splash screen has started its next activity before following it
        // to AdActivity.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        AdActivity ad = follow(splash, AdActivity.class);
        // The countdown view gets its click listener only after the ad screen is ready, so the
        // test waits for that before tapping to skip.
        waitFor(() -> ad.findViewById(R.id.tv_countdown).hasOnClickListeners());
        click(ad.findViewById(R.id.tv_countdown));
        MainActivity again = follow(ad, MainActivity.class);
        // The new MainActivity forwards the carried push by starting EmergencyDetailActivity with
        // the "DetailId" extra set to the pushed id.
        Intent rescue = shadowOf(again).getNextStartedActivity();
        assertEquals(EmergencyDetailActivity.class.getName(), rescue.getComponent().getClassName());
        assertEquals("8004", rescue.getStringExtra("DetailId"));
    }

    /** Opens a rescue by id, as a tapped push does. */
    private static EmergencyDetailActivity openRescue(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmergencyDetailActivity.class);
        intent.putExtra("DetailId", id);
        EmergencyDetailActivity detail = Robolectric.buildActivity(EmergencyDetailActivity.class, intent).setup().visible().get();
        // A non-empty address means the server data for the id has been loaded and the status
        // button reflects it.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_use_addr)).getText().length() > 0);
        return detail;
    }

    private static int track(String id) {
        JsonObject r = TestSupport.server().row("rescues", "id", id);
        // A rescue with no rescuer_track field counts as 0, so waits on the count can run before
        // any report exists.
        return r.has("rescuer_track") ? r.getAsJsonArray("rescuer_track").size() : 0;
    }

    /**
     * Rescue rules: reopening an order on the way resumes one report timer; completing needs a result
     * text; another rescuer's order offers no actions.
     */
    @Test
    public void rescueRules() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.logIn();
        // This gives the screen a non-null current location (a bare GPS Location) so departure can
        // send a report at once.
        JEMApplication.currentLocation = new Location(LocationManager.GPS_PROVIDER);
        EmergencyDetailActivity detail = openRescue("8003");
        TextView status = detail.findViewById(R.id.btn_status);
        // Rescue 8003 starts in the accepted state, so the button offers 出发.
        assertEquals("出发", status.getText().toString());
        click(status);
        waitFor(() -> "到达现场".equals(status.getText().toString()) && track("8003") == 1);
        detail.finish();

        EmergencyDetailActivity again = openRescue("8003");
        // Reopening an on-the-way order sends one report at once (count 1 to 2). The 1 s wait that
        // follows, with the count still at 2, shows that only one timer was resumed.
        waitFor(() -> track("8003") == 2);
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(2, track("8003"));

        TextView button = again.findViewById(R.id.btn_status);
        click(button);
        ShadowDialog.getLatestDialog().findViewById(com.base.R.id.btn_p).performClick();
        waitFor(() -> "完成救援".equals(button.getText().toString()));
        click(button);
        ShadowLooper.idleMainLooper();
        DialogFragment result = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("EmergencyResult");
        // The result dialog is confirmed with an empty text field. This gives the 请输入救援结果 toast
        // and leaves the server status at 已到达.
        click(result.getDialog().findViewById(R.id.btn_confirm));
        assertEquals("请输入救援结果", TestSupport.lastToast());
        assertEquals("已到达", TestSupport.server().row("rescues", "id", "8003").get("status").getAsString());

        // The stored session is cleared before a second user logs in, so the rescue is then viewed
        // as another rescuer's order.
        PreferencesManager.clear();
        TestSupport.logIn("lihua", "654321", "江苏省", "无锡市");
        EmergencyDetailActivity other = openRescue("8003");
        assertEquals(View.GONE, other.findViewById(R.id.btn_status).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.btn_map).getVisibility());
    }

    /** Push rules: only a rescue push opens a screen in the running app; a push without a category is dropped. */
    @Test
    public void otherPushesOpenNothingInRunningApp() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = TestSupport.logIn();
        StandInPushDevice.openNotification(app, "{\"id\":\"4001\",\"category\":\"message\"}");
        // These pushes cover three cases: a message category, no category and a payload that is
        // not JSON. None of them may start an activity from the running app.
        StandInPushDevice.openNotification(app, "{\"id\":\"8003\"}");
        StandInPushDevice.openNotification(app, "not json");
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** The news tab pages the server's messages; opening an unread one shows it and marks it read. */
    @Test
    public void messagesArePagedAndOpeningOneMarksItRead() {
        MainActivity main = TestSupport.logIn();
        click(main.findViewById(R.id.news_menu));
        // The first page holds 10 messages. autoLoadMore fetches the next page, after which the
        // adapter holds 13.
        waitFor(() -> messages(main) != null && messages(main).getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) main.findViewById(R.id.pull_view)).autoLoadMore();
        waitFor(() -> messages(main).getAdapter().getItemCount() == 15 - 2);

        // The looper is idled so row 1 is bound before its holder is read.
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder row = messages(main).findViewHolderForAdapterPosition(1);
        View dot = row.itemView.findViewById(R.id.iv_read_point);
        String title = ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString();
        assertEquals("审核结果通知", title);
        assertEquals(View.VISIBLE, dot.getVisibility());
        click(row.itemView);
        MessageDetailActivity detail = follow(main, MessageDetailActivity.class);
        waitFor(() -> title.equals(((TextView) detail.findViewById(R.id.tv_message_title)).getText().toString()));
        // Opening the message sets have_read to 1 on server row 4002.
        waitFor(() -> TestSupport.server().row("messages", "id", "4002").get("have_read").getAsInt() == 1);
        // The list is rebound after returning, and the opened row's unread dot is now hidden.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, messages(main).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.iv_read_point).getVisibility());
    }

    /** The news tab's badge shows the server's unread count and drops when a message is read. */
    @Test
    public void readingAMessageLowersTheBadge() {
        MainActivity main = TestSupport.logIn();
        // The badge stays at 0 until the unread count arrives from the server. The value is
        // captured once it is positive, and reading one message must lower it by exactly 1.
        waitFor(() -> badge(main) > 0);
        int before = badge(main);
        click(main.findViewById(R.id.news_menu));
        waitFor(() -> messages(main) != null && messages(main).getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        // The newest unread message is first.
        click(messages(main).findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> badge(main) == before - 1);
    }
}
