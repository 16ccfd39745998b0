/*
 * Robolectric tests that drive the rescue screens through the app's own views, from the main
 * screen to the rescue map, the request form, payment, the request records and institution
 * sign-up, against the test server inherited from AppRun. Each test logs in with its own phone
 * number, so the first entry of Rescue.requestsOf for userId() is the request that test made. The
 * help and fachu helpers bring each test to its starting screen. Server state is read with
 * Rescue.requestsOf and moved on with Rescue.stationUpdate. The goodhost.server and
 * goodhost.location system properties switch the address requests go to and the reported location.
 */
package com.melsabex.goodhost;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.JsonObject;
import com.melsabex.goodhost.activities.CarBrand1Activity;
import com.melsabex.goodhost.activities.CarBrand2Activity;
import com.melsabex.goodhost.activities.CarBrand3Activity;
import com.melsabex.goodhost.activities.FaChuActivity;
import com.melsabex.goodhost.activities.HelpActivity;
import com.melsabex.goodhost.activities.HelpRecordActivity;
import com.melsabex.goodhost.activities.LocateTargetActivity;
import com.melsabex.goodhost.activities.MainActivity;
import com.melsabex.goodhost.activities.PayActivity;
import com.melsabex.goodhost.activities.RuzhuActivity;
import com.melsabex.goodhost.activities.SDAddressActivity;
import com.melsabex.goodhost.bean.extra.CarBrandBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import server.Rescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Rescue jobs: rescue cars near me, request a rescue, the records, institution sign-up. */
@RunWith(RobolectricTestRunner.class)
public class RescueTest extends AppRun {

    @Test
    public void nearRescueCarsShowOnMapAndList() throws Exception {
        HelpActivity help = help("13915000001");
        assertEquals("四川省成都市武侯区人民南路", text(help, R.id.help_location));
        ListView list = (ListView) help.findViewById(R.id.help_listView);
        assertEquals(3, list.getAdapter().getCount());
        View first = list.getChildAt(0);
        assertEquals("刘师傅", text(first, R.id.help_name));
        // The list shows the same three rescuers the map marks, nearest first; this row's distance
        // comes from the server's car position and the test location.
        assertEquals("约 1.47km", text(first, R.id.help_distance));
        List<Marker> markers = markers(help);
        assertEquals(3, markers.size());

        // Selecting row 1 gives its marker the xuan icon and leaves the others on weixuan, so only
        // one marker is ever highlighted.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(R.mipmap.xuan, markers.get(1).getIcon().getResourceId());
        assertEquals(R.mipmap.weixuan, markers.get(0).getIcon().getResourceId());

        // Tapping the map at marker 2's drawn position selects it the same way, and marker 1 loses
        // its highlight.
        tap((MapView) help.findViewById(R.id.help_mapView), markers.get(2));
        assertEquals(R.mipmap.xuan, markers.get(2).getIcon().getResourceId());
        assertEquals(R.mipmap.weixuan, markers.get(1).getIcon().getResourceId());

        // The fee button of row 0 opens a dialog with that rescuer's deposit; dialog_ok closes it.
        first.findViewById(R.id.help_shoufei).performClick();
        assertEquals("押金： 100.00元", ((TextView) dialog().findViewById(R.id.content)).getText().toString());
        dialog().findViewById(R.id.dialog_ok).performClick();
        assertTrue(!dialog().isShowing());

        // The call button starts an ACTION_DIAL intent for the rescuer's number, and
        // getNextStartedActivity takes that intent off Robolectric's queue.
        first.findViewById(R.id.help_call).performClick();
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000601", dial.getDataString());
    }

    @Test
    public void requestWithDepositGoesToPayment() throws Exception {
        String phone = "13915000002";
        // Row 0 is a rescuer with a deposit; the form fills the customer name and phone from the
        // logged-in account.
        FaChuActivity fachu = fachu(help(phone), 0);
        assertEquals("王货主", text(fachu, R.id.fachu_name));
        assertEquals(phone, text(fachu, R.id.fachu_tel));

        // The car type is picked in three steps: brand, series, model. Picking model 1 hands the
        // choice back to the form, which comes to the front again.
        click(fachu, R.id.fachu_cartype);
        pick(next(CarBrand1Activity.class), 0);
        pick(next(CarBrand2Activity.class), 0);
        CarBrand3Activity models = next(CarBrand3Activity.class);
        pick(models, 1);
        started(FaChuActivity.class);
        assertEquals("朗逸 1.4T 豪华版", text(fachu, R.id.fachu_cartype));

        // A seven-character plate passes the form's check, while "川A123" is refused in the
        // form-validation test.
        type(fachu, R.id.fachu_plant, "川A12345");
        click(fachu, R.id.fachu_end);
        LocateTargetActivity locate = next(LocateTargetActivity.class);
        ListView places = (ListView) locate.findViewById(R.id.locate_near_list);
        waitFor("places nearby", () -> places.getAdapter().getCount() > 0);
        // The first nearby place is chosen. Robolectric does not carry results between activities,
        // so the picker's result intent is handed to the form by hand.
        places.performItemClick(null, 0, 0);
        Shadows.shadowOf(fachu).receiveResult(locate.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(locate).getResultIntent());
        String destination = text(fachu, R.id.fachu_end);
        // The place comes from a live nearby search, so only a non-empty value is checked here,
        // and the same text is later matched against the stored request.
        assertTrue(!destination.isEmpty());

        // Service row 0 is 拖车, which the server stores as projectid "1".
        chooseService(fachu, 0);
        assertEquals("拖车", text(fachu, R.id.fachu_project));
        // Ticking the invoice box makes the invoice title fachu_tai required.
        click(fachu, R.id.fachu_fapiao);
        type(fachu, R.id.fachu_tai, "成都某物流公司");
        type(fachu, R.id.fachu_beizhu, "车在路边");
        click(fachu, R.id.fachu_queren);

        // With a 100.00 deposit, confirming opens PayActivity; its ordernum extra is the id of the
        // stored request, and the request state is "0" rather than the "1" of the zero-deposit
        // case.
        Intent pay = started(PayActivity.class);
        assertEquals(1, pay.getIntExtra("jiuyuan", 0));
        assertEquals("100.00", pay.getStringExtra("amount"));
        JsonObject r = Rescue.requestsOf(server, userId()).get(0);
        assertEquals(pay.getStringExtra("ordernum"), r.get("id").getAsString());
        assertEquals("0", r.get("state").getAsString());
        // Model row 1 of the first series is modelid "2" on the server.
        assertEquals("2", r.get("modelid").getAsString());
        assertEquals("1", r.get("projectid").getAsString());
        assertEquals(destination, r.get("endaddress").getAsString());
        assertEquals("成都某物流公司", r.get("invoicetitle").getAsString());
        assertEquals("四川省成都市武侯区人民南路", r.get("startaddress").getAsString());
    }

    @Test
    public void zeroDepositRequestShowsInRecordsThroughItsStates() throws Exception {
        HelpActivity help = help("13915000003");
        // Row 1 is the rescuer with no deposit, so confirming skips payment.
        FaChuActivity fachu = fachu(help, 1);
        click(fachu, R.id.fachu_cartype);
        pick(next(CarBrand1Activity.class), 1);
        pick(next(CarBrand2Activity.class), 1);
        // 汉兰达 has no models: the series itself is the choice.
        started(FaChuActivity.class);
        assertEquals("丰田汉兰达", text(fachu, R.id.fachu_cartype));
        type(fachu, R.id.fachu_plant, "川A54321");
        destination(fachu, "天府广场");
        chooseService(fachu, 1);
        click(fachu, R.id.fachu_queren);

        // With no deposit the form goes straight to the records and toasts 下单成功. The stored
        // request has state "1" and only a seriesid, since no model was picked.
        HelpRecordActivity records = next(HelpRecordActivity.class);
        assertEquals("下单成功", toast());
        JsonObject r = Rescue.requestsOf(server, userId()).get(0);
        assertEquals("1", r.get("state").getAsString());
        assertEquals("4", r.get("seriesid").getAsString());
        // shown waits until the station's phone is on screen; tapping it dials that number.
        View tel = shown(records, "13900000602");
        assertNotNull(shown(records, "成都武侯汽车救援中心"));
        tel.performClick();
        assertEquals("tel:13900000602", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // The station moves the request to state 2. Reopening the records from the rescue map
        // reloads them, and tab 2 lists the request under its rescuer 周师傅.
        Rescue.stationUpdate(server, r.get("id").getAsString(), 2);
        click(help, R.id.help_jilu);
        records = next(HelpRecordActivity.class);
        click(records, R.id.help_record_tab2);
        View row = shown(records, "周师傅");
        // performItemClick must be called on the ListView with the row's position, so the loop
        // climbs parents from the matched TextView until it reaches the list.
        View list = row;
        while (!(list instanceof ListView)) {
            list = (View) list.getParent();
        }
        ((ListView) list).performItemClick(row, ((ListView) list).getPositionForView(row), 0);
        SDAddressActivity where = next(SDAddressActivity.class);
        BaiduMap map = ((MapView) where.findViewById(R.id.sdaddress_mapView)).getMap();
        // The rescuer's marker is added after the location loads, so the wait comes before reading
        // overlay 0 and its latitude 30.6321.
        waitFor("the rescuer's marker", () -> !map.getOverlays().isEmpty());
        Marker m = (Marker) map.getOverlays().get(0);
        assertEquals(30.6321, m.getPosition().latitude, 1e-6);
        // The map then moves its camera to frame both points; the check only needs the target
        // latitude to be under 31.
        waitFor("the map around me and the rescuer", () -> map.getMapStatus().target.latitude < 31);

        // At state 3 the request moves to tab 3, which shows it by its destination.
        Rescue.stationUpdate(server, r.get("id").getAsString(), 3);
        click(help, R.id.help_jilu);
        records = next(HelpRecordActivity.class);
        click(records, R.id.help_record_tab3);
        assertNotNull(shown(records, "天府广场"));
    }

    @Test
    public void requestFormTellsWhatIsMissingAndSendsNothing() throws Exception {
        FaChuActivity fachu = fachu(help("13915000004"), 0);
        // An empty form stops at its first rule, the car type, and no request is sent.
        click(fachu, R.id.fachu_queren);
        assertEquals("请选择车辆类型", toast());
        // Offline, the brand list tells the failure and takes its loading dialog away.
        System.setProperty("goodhost.server", "http://127.0.0.1:9/");
        click(fachu, R.id.fachu_cartype);
        next(CarBrand1Activity.class);
        waitFor("the failure", () -> "请求失败".equals(toast()));
        System.setProperty("goodhost.server", server.url());
        assertTrue(!dialog().isShowing());
        // The form takes a car choice posted on the default EventBus, so this bean fills the car
        // type without going through the pickers.
        CarBrandBean car = new CarBrandBean();
        car.setBrandId("1");
        car.setSeriesId("1");
        car.setTypeId("1");
        car.setTypeName("朗逸 1.6L 自动舒适版");
        EventBus.getDefault().post(car);
        click(fachu, R.id.fachu_queren);
        assertEquals("请输入车牌号", toast());
        type(fachu, R.id.fachu_plant, "川A123");
        click(fachu, R.id.fachu_queren);
        assertEquals("请输入正确的车牌号", toast());
        type(fachu, R.id.fachu_plant, "川A12345");
        click(fachu, R.id.fachu_queren);
        assertEquals("请输入目的地", toast());
        destination(fachu, "天府广场");
        // Choosing service 2 and then cancelling leaves no project chosen, so the next confirm
        // still asks for one.
        click(fachu, R.id.fachu_project);
        ListView services = (ListView) dialog().findViewById(R.id.service_listView);
        services.performItemClick(null, 2, 2);
        dialog().findViewById(R.id.service_cancel).performClick();
        click(fachu, R.id.fachu_queren);
        assertEquals("请选择服务项目", toast());
        chooseService(fachu, 2);
        click(fachu, R.id.fachu_fapiao);
        click(fachu, R.id.fachu_queren);
        assertEquals("请输入发票抬头", toast());
        // a request that cannot go out is told, and the form is not left behind the loading dialog
        type(fachu, R.id.fachu_tai, "成都某物流公司");
        // With requests pointed at the closed port again, the submit fails, the form toasts 下单失败
        // and hides its loading dialog.
        System.setProperty("goodhost.server", "http://127.0.0.1:9/");
        click(fachu, R.id.fachu_queren);
        waitFor("the failure", () -> "下单失败".equals(toast()));
        assertTrue(!dialog().isShowing());
        idle(500);
        // After the wait the server still has no request for this user, so the failed submit left
        // nothing behind.
        assertTrue(Rescue.requestsOf(server, userId()).isEmpty());
    }

    @Test
    public void institutionSignsUp() throws Exception {
        HelpActivity help = help("13915000005");
        click(help, R.id.help_ruzhu);
        RuzhuActivity ruzhu = next(RuzhuActivity.class);
        type(ruzhu, R.id.station_name, "北京朝阳道路救援站");
        type(ruzhu, R.id.link_man, "赵站长");
        type(ruzhu, R.id.tel, "13915000055");
        // The region dialog opens on a default region, and its positive button accepts it as 四川省
        // 成都市 武侯区.
        click(ruzhu, R.id.city);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("四川省 成都市 武侯区", text(ruzhu, R.id.city));
        type(ruzhu, R.id.address, "朝阳路1号");
        click(ruzhu, R.id.submit);
        // A successful sign-up toasts 入驻成功 and closes the form.
        waitFor("the sign-up answer", () -> "入驻成功".equals(toast()));
        assertTrue(ruzhu.isFinishing());
    }

    @Test
    public void signUpTellsWhatIsMissingAndRefusesAKnownStation() throws Exception {
        click(help("13915000006"), R.id.help_ruzhu);
        RuzhuActivity ruzhu = next(RuzhuActivity.class);
        // Each step types its text into the matching field and expects the toast that names the
        // next missing item. Trace: step 2 fills the station name, then submit complains about the
        // contact; step 3 fills the contact, and the phone is still empty; step 4 types "12345",
        // which is refused; step 5 types 028-86661234, which passes, so the region is asked for
        // next.
        String[][] steps = {
                {"", "请输入机构名称"}, {"成都锦江道路救援站", "请输入联系人"}, {"钱经理", "请输入正确的联系电话"},
                {"12345", "请输入正确的联系电话"}, {"028-86661234", "请选择所在地区"}};
        // A 0 in fields means that step types nothing and only submits the blank form.
        int[] fields = {0, R.id.station_name, R.id.link_man, R.id.tel, R.id.tel};
        for (int i = 0; i < steps.length; i++) {
            if (fields[i] != 0) {
                type(ruzhu, fields[i], steps[i][0]);
            }
            click(ruzhu, R.id.submit);
            assertEquals(steps[i][1], toast());
        }
        click(ruzhu, R.id.city);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        click(ruzhu, R.id.submit);
        assertEquals("请输入详细地址", toast());
        type(ruzhu, R.id.address, "东大街100号");
        click(ruzhu, R.id.submit);
        // Every field now passes, but the server answers that the institution is already signed
        // up, so the form stays open.
        waitFor("the refusal", () -> "该机构已入驻".equals(toast()));
        assertTrue(!ruzhu.isFinishing());
    }

    @Test
    public void leavingTheRescueMapStopsLocating() throws Exception {
        HelpActivity help = help("13915000008");
        click(help, R.id.back);
        close(help);
        // After the rescue map is closed, a new location naming 春熙路 is reported. The shown address
        // must stay the old one, which proves location updates stopped. The property is cleared in
        // finally so later tests get the default location again.
        System.setProperty("goodhost.location", ",,,,,春熙路");
        try {
            idle(1500);
        } finally {
            System.clearProperty("goodhost.location");
        }
        assertEquals("四川省成都市武侯区人民南路", text(help, R.id.help_location));
    }

    @Test
    public void refusedLocationIsToldAndLoadsNoCars() throws Exception {
        // Location is not granted here, so opening the rescue map asks for fine location.
        MainActivity main = mainAs("13915000007");
        click(main, R.id.six);
        HelpActivity help = next(HelpActivity.class);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, Shadows.shadowOf(help).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is delivered by hand with request code 3. The screen toasts that the feature
        // is unavailable and never sets an adapter on the car list.
        help.onRequestPermissionsResult(3, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("不再允许询问该权限，该功能不可用", toast());
        idle(1500);
        assertEquals(null, ((ListView) help.findViewById(R.id.help_listView)).getAdapter());
    }

    // ---- helpers ----

    /** From the start to the rescue map, with location allowed, once the cars near me are listed. */
    private static HelpActivity help(String phone) throws Exception {
        // Location is granted before the map opens, so no permission request is left pending.
        MainActivity main = mainAs(phone);
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        click(main, R.id.six);
        HelpActivity help = next(HelpActivity.class);
        ListView list = (ListView) help.findViewById(R.id.help_listView);
        // Waits for the adapter and more than one row, since the cars come from the server after
        // the location fix.
        waitFor("the rescue cars", () -> list.getAdapter() != null && list.getChildCount() > 1);
        idle(1500);
        return help;
    }

    /** Taps 发出救援 on the list's row and opens the request form once the service projects are in. */
    private static FaChuActivity fachu(HelpActivity help, int row) {
        ((ListView) help.findViewById(R.id.help_listView)).getChildAt(row).findViewById(R.id.help_fachu).performClick();
        // getChildAt counts only the rows laid out on screen, so the row must be visible. The wait
        // lets the form load its service projects.
        FaChuActivity fachu = next(FaChuActivity.class);
        idle(1000);
        return fachu;
    }

    /**
     * Opens the service dialog, selects row i and confirms with service_ok; cancelling would leave
     * no project set.
     */
    private static void chooseService(FaChuActivity fachu, int i) {
        click(fachu, R.id.fachu_project);
        ((ListView) dialog().findViewById(R.id.service_listView)).performItemClick(null, i, i);
        dialog().findViewById(R.id.service_ok).performClick();
    }

    /** The place picker's answer, as LocateTargetActivity gives it. */
    private static void destination(FaChuActivity fachu, String place) {
        click(fachu, R.id.fachu_end);
        Intent request = started(LocateTargetActivity.class);
        // Answers the form's own picker request with an "Address" extra, so no place search runs.
        Shadows.shadowOf(fachu).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("Address", place));
    }

    /** Waits for the list's rows, then taps row i. */
    private static void pick(Activity a, int i) {
        ListView list = (ListView) a.findViewById(R.id.listView);
        // Rows arrive from the server, so the wait requires more than i children before row i is
        // tapped.
        waitFor("the list of " + a.getClass().getSimpleName(), () -> list.getChildCount() > i);
        list.performItemClick(list.getChildAt(i), i, i);
        idle(100);
    }

    private static List<Marker> markers(HelpActivity help) {
        // Only Marker overlays are kept, in the map's overlay order, which the tests index
        // alongside the list rows.
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : ((MapView) help.findViewById(R.id.help_mapView)).getMap().getOverlays()) {
            if (o instanceof Marker) {
                markers.add((Marker) o);
            }
        }
        return markers;
    }

    /** Taps the map where the marker is drawn (Web Mercator, as the map draws it). */
    private static void tap(MapView view, Marker m) {
        com.baidu.mapapi.map.MapStatus st = view.getMap().getMapStatus();
        // At zoom z the world is 256·2^z pixels wide. At zoom 15 that is 8,388,608 px, so a 0.01°
        // longitude offset is 8,388,608·0.01/360 ≈ 233 px right of the centre.
        double scale = Math.pow(2, st.zoom) * 256;
        float x = (float) (view.getWidth() / 2.0 + (m.getPosition().longitude - st.target.longitude) / 360 * scale);
        // Screen y grows downward, so the marker's Mercator y is subtracted from the centre's.
        float y = (float) (view.getHeight() / 2.0 + (mercator(st.target.latitude) - mercator(m.getPosition().latitude)) * scale);
        // Child 0 is the map's drawing surface. A DOWN at time 0 and an UP at 10 ms in the same
        // place make one tap.
        View surface = view.getChildAt(0);
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    private static double mercator(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        // Gives Mercator y as a fraction of the world's width. For latitude 0 it is 0; for 30.6°
        // sin ≈ 0.509, (1.509/0.491) ≈ 3.073, ln ≈ 1.123, divided by 4π ≈ 0.0893.
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** Waits until a text is shown in the activity and returns its view. */
    private static View shown(Activity a, String text) {
        // A one-element array lets the lambda keep the view it found.
        View[] found = new View[1];
        waitFor("\"" + text + "\"", () -> (found[0] = find(a.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static View find(View v, String text) {
        // The search is depth-first and returns the first match. isShown skips views on hidden
        // tabs, so a text counts only where it is visible. It returns null when nothing matches.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

}
