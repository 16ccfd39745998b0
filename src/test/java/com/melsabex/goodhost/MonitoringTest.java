/*
 * Drives the vehicle-monitoring screens against the test server: registering a car with a scanned
 * QR code and date pickers, the toasts for missing or refused input, binding and unbinding a
 * device, the hub's alarm badge and the screens behind the hub's circles (alarm list with paging,
 * alert choices, map, fuel and mileage, trip records and cloud check). Most tests enter through
 * hubAs, which puts a car and device 5000011 on the server's record of the user and waits until
 * the hub has loaded driver info for that device. Dates change through pickDate, lists page
 * through pullUp, and rows counts data rows past any header wrapper. Checks read the server-side
 * record through user(), so they test what was stored as well as what was shown.
 */
package com.melsabex.goodhost;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melsabex.goodhost.activities.AlarmActivity;
import com.melsabex.goodhost.activities.AlertNoticeActivity;
import com.melsabex.goodhost.activities.AssumptionActivity;
import com.melsabex.goodhost.activities.BindObdActivity;
import com.melsabex.goodhost.activities.CloadCheckActivity;
import com.melsabex.goodhost.activities.IntelligentMonitoringActivity;
import com.melsabex.goodhost.activities.MainActivity;
import com.melsabex.goodhost.activities.MipcaActivityCapture;
import com.melsabex.goodhost.activities.RegisterActivity;
import com.melsabex.goodhost.activities.RouteRecordActivity;
import com.melsabex.goodhost.activities.YunjianhuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import camera.FrameSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Vehicle and device monitoring: smart-monitoring entry, register, bind/unbind, hub and its five screens. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringTest extends AppRun {

    @Test
    public void entryRoutesUnregisteredToRegisterAndScannedRegistrationOpensHub() throws Exception {
        MainActivity main = mainAs("13914000001");
        // With no car on the server record, the monitoring button opens registration.
        click(main, R.id.five);
        RegisterActivity register = next(RegisterActivity.class);
        click(register, R.id.scan);
        // The QR picture holding 5000012 is handed to FrameSource before the capture screen is
        // checked for.
        FrameSource.setFrame(qr("5000012"));
        MipcaActivityCapture capture = next(MipcaActivityCapture.class);
        waitFor("the scan", capture::isFinishing);
        // The capture screen's result is passed back to registration by hand, with the result
        // intent the capture screen set.
        Shadows.shadowOf(register).receiveResult(new Intent(register, MipcaActivityCapture.class),
                Activity.RESULT_OK, Shadows.shadowOf(capture).getResultIntent());
        assertEquals("5000012", text(register, R.id.obd_id));
        // pickDate takes zero-based months, as DatePickerDialog.updateDate does, so 2020, 2, 5 is
        // stored as "2020-3-5", and 6/18 and 10/2 below become 7/18 and 11/2.
        pickDate(register, R.id.register_time, 2020, 2, 5);
        pickDate(register, R.id.inspect_time, 2024, 6, 18);
        pickDate(register, R.id.insurance_time, 2024, 10, 2);
        click(register, R.id.submit);
        waitFor("the registration", register::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject car = user().getAsJsonObject("car");
        assertEquals("2020-3-5", car.get("buycartime").getAsString());
        // The inspection and insurance dates are stored as separate month and day fields and are
        // compared here as one string.
        assertEquals("7/18 11/2", car.get("yearcheckmonth").getAsString() + "/" + car.get("yearcheckday").getAsString()
                + " " + car.get("insurancemonth").getAsString() + "/" + car.get("insuranceday").getAsString());
        assertEquals("5000012", user().get("obdid").getAsString());
        // Once the car and device are stored, the same button opens the hub.
        click(main, R.id.five);
        next(IntelligentMonitoringActivity.class);
    }

    @Test
    public void registerTellsWhatIsMissingOrRefusedAndSendsNothing() throws Exception {
        MainActivity main = mainAs("13914000002");
        click(main, R.id.five);
        RegisterActivity register = next(RegisterActivity.class);
        // Toasts in the order the fields are checked; each round fills one more field, so each
        // submit reports the next missing one: nothing filled, then after the device number, after
        // the purchase date, and after the inspection date.
        String[] told = {"请输入OBD设备号", "请选择购车时间", "请选择年检时间", "请选择保险到期时间"};
        for (int i = 0; i < told.length; i++) {
            if (i == 1) {
                type(register, R.id.obd_id, "9999999");
            } else if (i == 2) {
                pickDate(register, R.id.register_time, 2020, 2, 5);
            } else if (i == 3) {
                pickDate(register, R.id.inspect_time, 2024, 6, 18);
            }
            click(register, R.id.submit);
            assertEquals(told[i], toast());
        }
        // All four fields filled, the device 9999999 is refused by the server: the screen stays
        // open and no car is stored.
        pickDate(register, R.id.insurance_time, 2024, 10, 2);
        click(register, R.id.submit);
        waitFor("the refusal", () -> "设备不存在".equals(toast()));
        assertFalse(register.isFinishing());
        assertFalse(user().has("car"));
    }

    @Test
    public void bindFromEntryOpensHubAndUnbindFromMineClearsDevice() throws Exception {
        MainActivity main = mainAs("13914000003");
        // With a car but no device, the monitoring button opens binding.
        user().add("car", new JsonObject());
        click(main, R.id.five);
        BindObdActivity bind = next(BindObdActivity.class);
        type(bind, R.id.equip_id, "5000013");
        click(bind, R.id.bind);
        next(IntelligentMonitoringActivity.class);
        assertEquals("绑定成功", toast());
        assertEquals("5000013", user().get("obdid").getAsString());
        // The bound device is stored both on the server record and in the app's preferences under
        // "obdid".
        assertEquals("5000013", MyApplication.getInstance().getPreferences().getString("obdid", ""));

        // The bind button on the main screen opens binding again, which must load and show the
        // bound device.
        click(main, R.id.bind);
        BindObdActivity mine = next(BindObdActivity.class);
        waitFor("the bound device", () -> "5000013".equals(text(mine, R.id.equip_id)));
        click(mine, R.id.unbind);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the unbinding", () -> "解绑成功".equals(toast()));
        // Unbinding clears the field on screen and removes the device from the server record.
        assertEquals("", text(mine, R.id.equip_id));
        assertFalse(user().has("obdid"));
    }

    @Test
    public void bindTellsWhatIsWrongAndSendsNothing() throws Exception {
        MainActivity main = mainAs("13914000004");
        click(main, R.id.bind);
        BindObdActivity bind = next(BindObdActivity.class);
        // The screen is left to settle for 500 ms before the checks.
        idle(500);
        click(bind, R.id.bind);
        // Empty input and unbinding with no device are each told at once; the format of "50-0001"
        // is refused before any request.
        assertEquals("请输入设备号", toast());
        click(bind, R.id.unbind);
        assertEquals("请先绑定OBD", toast());
        type(bind, R.id.equip_id, "50-0001");
        click(bind, R.id.bind);
        assertEquals("设备号格式不正确", toast());
        type(bind, R.id.equip_id, "5000013");
        click(bind, R.id.bind);
        // A well-formed number for a user with no registered car is refused by the server, and
        // nothing is stored.
        waitFor("the refusal", () -> "请先注册车辆".equals(toast()));
        assertFalse(bind.isFinishing());
        assertFalse(user().has("obdid"));
    }

    @Test
    public void hubBadgeCountsAlarmPushesAndAlarmsPageOnPull() throws Exception {
        IntelligentMonitoringActivity hub = hubAs("13914000005");
        assertEquals(View.GONE, hub.findViewById(R.id.textView_count).getVisibility());
        // The broadcast is sent with the raw action and extra keys and without a package, unlike
        // push in the home page tests.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"orderState\":\"车辆报警\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        idle(300);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.textView_count).getVisibility());
        assertEquals("1", text(hub, R.id.textView_count));

        click(hub, R.id.circle1);
        AlarmActivity alarms = next(AlarmActivity.class);
        // Opening the alarm list resets the stored count to 0; the default of -1 tells a missing
        // value apart.
        assertEquals(0, MyApplication.getInstance().getPreferences().getInt("count", -1));
        PullToRefreshListView list = alarms.findViewById(R.id.alarm_listView);
        // Pages hold 10 rows: the first pull adds the last 2 of 12 alarms, and the third pull
        // finds nothing more and keeps 12 rows.
        waitFor("the first page", () -> rows(list) == 10);
        pullUp(list);
        waitFor("the second page", () -> rows(list) == 12);
        pullUp(list);
        assertEquals("暂无更多数据", toast());
        assertEquals(12, rows(list));
        // a row recycled for an alarm whose description has no "name|address" form keeps no earlier address
        android.widget.ListAdapter adapter = ((android.widget.HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
        ((com.melsabex.goodhost.bean.response.AlarmResp.RowsBean) adapter.getItem(1)).set_alarmdescription("System Test Alarm");
        // The view built for row 0 is passed back as the convert view for row 1, so the adapter
        // reuses a row that already showed an address.
        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        assertEquals("System Test Alarm", text(row, R.id.alarm_name));
        assertEquals("", text(row, R.id.alarm_address));
    }

    @Test
    public void alertNoticeShowsSavedChoicesAndSavesNewOnes() throws Exception {
        IntelligentMonitoringActivity hub = hubAs("13914000006");
        com.google.gson.JsonArray saved = new com.google.gson.JsonArray();
        // Two saved codes, which must show as the two named boxes checked.
        saved.add(102);
        saved.add(18);
        user().add("warnings", saved);
        click(hub, R.id.circle1);
        AlarmActivity alarms = next(AlarmActivity.class);
        click(alarms, R.id.rightText);
        AlertNoticeActivity notice = next(AlertNoticeActivity.class);
        waitFor("the saved choices", () -> box(notice, "熄火提醒").isChecked() && box(notice, "急加速").isChecked());
        assertFalse(box(notice, "超速报警").isChecked());
        box(notice, "熄火提醒").setChecked(false);
        box(notice, "超速报警").setChecked(true);
        click(notice, R.id.save);
        waitFor("the save", () -> "更新成功".equals(toast()));
        assertEquals(2, user().getAsJsonArray("warnings").size());
        // Unchecking one box and checking another must store two codes; the pattern accepts the
        // pair in either order.
        assertTrue(user().getAsJsonArray("warnings").toString().matches("\\[(18,0|0,18)]"));

        click(notice, R.id.rightText);
        // After one tap the label reads "全选"; a second tap followed by save must store 20 codes.
        assertEquals("全选", text(notice, R.id.rightText));
        click(notice, R.id.rightText);
        click(notice, R.id.save);
        waitFor("the save of all", () -> user().getAsJsonArray("warnings").size() == 20);
    }

    @Test
    public void cloudGuardShowsVehicleOnMapWithInfoWindow() throws Exception {
        IntelligentMonitoringActivity hub = hubAs("13914000007");
        click(hub, R.id.circle2);
        YunjianhuActivity guard = next(YunjianhuActivity.class);
        waitFor("the address", () -> text(guard, R.id.address).startsWith("车辆位置： "));
        // The address line carries the vehicle's coordinates, and the map holds a single overlay.
        assertTrue(text(guard, R.id.address).contains("30.65890,104.06570"));
        MapView map = guard.findViewById(R.id.yunjianhu_map);
        assertEquals(1, map.getMap().getOverlays().size());
        View surface = map.getChildAt(0);
        // The tap at the centre of the map's first child is expected to hit the overlay and open
        // its info window.
        tap(surface, surface.getWidth() / 2f, surface.getHeight() / 2f);
        assertNotNull(map.getMap().getInfoWindow());
        View window = map.getMap().getInfoWindow().getView();
        assertEquals("今日里程： 23.6公里", ((TextView) window.findViewById(R.id.milage)).getText().toString());
        // The window shows today's mileage and the driver phone, which here is the login phone.
        assertEquals("司机手机： 13914000007", ((TextView) window.findViewById(R.id.tel)).getText().toString());
    }

    @Test
    public void fuelAndMileageFollowTheChosenDates() throws Exception {
        IntelligentMonitoringActivity hub = hubAs("13914000008");
        click(hub, R.id.circle3);
        AssumptionActivity oil = next(AssumptionActivity.class);
        // Today's mileage and cost are 23.6 and 15.5; a start five days back must give 166.0 and
        // 105.0.
        waitFor("today's figures", () -> "23.6".equals(text(oil, R.id.xingshilicheng)));
        assertEquals("15.5", text(oil, R.id.cost));
        Calendar from = daysAgo(5);
        // Calendar months are zero-based like pickDate's, so the fields pass straight through.
        pickDate(oil, R.id.fromTime, from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        waitFor("the week's figures", () -> "166.0".equals(text(oil, R.id.xingshilicheng)));
        assertEquals("105.0", text(oil, R.id.cost));
    }

    @Test
    public void tripRecordsFollowTheChosenDates() throws Exception {
        IntelligentMonitoringActivity hub = hubAs("13914000009");
        RouteRecordActivity trips = trips(hub);
        PullToRefreshListView list = trips.findViewById(R.id.record_listView);
        Calendar from = daysAgo(2);
        pickDate(trips, R.id.record_fromTime, from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        // From two days back to today the list holds 4 trips.
        waitFor("three days of trips", () -> rows(list) == 4);
        Calendar to = daysAgo(3);
        // The start moves first, so the range never has its end before its start; a range of one
        // day, three days back, holds no trips.
        pickDate(trips, R.id.record_fromTime, to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        pickDate(trips, R.id.record_toTime, to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        waitFor("no trips", () -> "暂无数据".equals(toast()));
        // With no data the placeholder is shown and the list hidden.
        assertEquals(View.VISIBLE, trips.findViewById(R.id.emptyPlaceHolder).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void tripRecordsKeepShownPagesWhenALaterPageFailsAndClearOffline() throws Exception {
        IntelligentMonitoringActivity hub = hubAs("13914000011");
        // Reaches the server's device record by reflection and adds 12 copies of its first trip
        // dated 30 days back.
        java.lang.reflect.Method device = Class.forName("server.Obd").getDeclaredMethod("device", server.getClass(), String.class);
        device.setAccessible(true);
        com.google.gson.JsonArray seeded = ((JsonObject) device.invoke(null, server, "5000011")).getAsJsonArray("trips");
        for (int i = 0; i < 12; i++) {
            JsonObject old = seeded.get(0).getAsJsonObject().deepCopy();
            old.addProperty("daysAgo", 30);
            seeded.add(old);
        }
        RouteRecordActivity trips = trips(hub);
        PullToRefreshListView list = trips.findViewById(R.id.record_listView);
        Calendar from = daysAgo(30);
        pickDate(trips, R.id.record_fromTime, from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        // From 30 days back there are 4 seeded trips plus the 12 added: the first page shows 10
        // and the second brings the total to 16.
        waitFor("the first page", () -> rows(list) == 10);
        // The failed page must keep the 10 rows shown, the list visible and the placeholder
        // hidden.
        System.setProperty("goodhost.server", "http://127.0.0.1:1/");
        pullUp(list);
        waitFor("the failure", () -> "请求失败".equals(toast()));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, trips.findViewById(R.id.emptyPlaceHolder).getVisibility());
        // With the real address restored, the same pull loads rows 11 to 16.
        System.setProperty("goodhost.server", server.url());
        pullUp(list);
        waitFor("the second page", () -> rows(list) == 16);

        // Taking away the mobile network info in the shadow connectivity manager leaves the app
        // offline.
        Shadows.shadowOf((android.net.ConnectivityManager) trips.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, null);
        pickDate(trips, R.id.record_toTime, from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        assertEquals("当前无网络，请检查网络连接!", toast());
        // Picking a date offline tells the no-network toast and empties the list.
        assertEquals(0, rows(list));
        ListView shown = (ListView) list.getRefreshableView();
        // The ListView's own count must match its adapter's, so the emptying reached the view as a
        // data change.
        assertEquals(shown.getAdapter().getCount(), shown.getCount());
    }

    @Test
    public void cloudCheckRunsAfterIdleWarningAndMarksExceptions() throws Exception {
        IntelligentMonitoringActivity hub = hubAs("13914000010");
        click(hub, R.id.circle5);
        CloadCheckActivity check = next(CloadCheckActivity.class);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // A dialog must still be showing right after the confirmation, while the check runs.
        assertTrue(dialog().isShowing());
        waitFor("the check-up", () -> !text(check, R.id.time).isEmpty());
        ViewGroup items = check.findViewById(R.id.container);
        // Fifteen items: item 5 has the value 14.50, is marked in #E53935 and shows its advice,
        // while item 0 at 780.00 is not marked.
        assertEquals(15, items.getChildCount());
        View throttle = items.getChildAt(5);
        assertEquals("节气门开度", ((TextView) throttle.findViewById(R.id.title)).getText().toString());
        assertEquals("14.50", ((TextView) throttle.findViewById(R.id.currentValue)).getText().toString());
        assertEquals(Color.parseColor("#E53935"), ((TextView) throttle.findViewById(R.id.currentIndex)).getCurrentTextColor());
        assertEquals("节气门积碳偏多\n建议清洗节气门", ((TextView) throttle.findViewById(R.id.expand_text)).getText().toString());
        assertFalse(Color.parseColor("#E53935") == ((TextView) items.getChildAt(0).findViewById(R.id.currentIndex)).getCurrentTextColor());
        assertEquals("780.00", ((TextView) items.getChildAt(0).findViewById(R.id.currentValue)).getText().toString());

        // A second check on the same screen keeps its own results only, not those of the first.
        java.lang.reflect.Field results = CloadCheckActivity.class.getDeclaredField("checkResults");
        results.setAccessible(true);
        int once = ((java.util.List<?>) results.get(check)).size();
        String first = text(check, R.id.time);
        idle(1000); // the check-up time is told to the second
        click(check, R.id.start);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The check is done once its time text changes from the first run's.
        waitFor("the second check-up", () -> !text(check, R.id.time).equals(first));
        assertEquals(once, ((java.util.List<?>) results.get(check)).size());
    }

    // ---- helpers ----

    /** Logs in as a shipper whose vehicle is registered with device 5000011, and enters smart monitoring. */
    private static IntelligentMonitoringActivity hubAs(String phone) throws Exception {
        MainActivity main = mainAs(phone);
        // The car and device are put on the server record before the monitoring button is clicked,
        // so it opens the hub rather than registration or binding.
        user().add("car", new JsonObject());
        user().addProperty("obdid", "5000011");
        click(main, R.id.five);
        IntelligentMonitoringActivity hub = next(IntelligentMonitoringActivity.class);
        // The wait holds until the hub's private driver info reports device 5000011, so screens
        // opened from the hub find it loaded.
        java.lang.reflect.Field info = IntelligentMonitoringActivity.class.getDeclaredField("driverInfo");
        info.setAccessible(true);
        waitFor("the driver information", () -> {
            try {
                return "5000011".equals(((com.melsabex.goodhost.bean.response.MyDriverInfoResp) info.get(hub)).getObdid());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return hub;
    }

    private static void pickDate(Activity a, int id, int year, int month, int day) {
        click(a, id);
        // Clicking the field must open a DatePickerDialog; its date is set and confirmed, then the
        // looper idles 100 ms for the app to react.
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    private static Calendar daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        // Counts back from now, with Calendar carrying the change across month and year
        // boundaries.
        c.add(Calendar.DAY_OF_MONTH, -n);
        return c;
    }

    /** Opens the trip records from the hub and waits for today's two trips. */
    private static RouteRecordActivity trips(IntelligentMonitoringActivity hub) {
        click(hub, R.id.circle4);
        RouteRecordActivity trips = next(RouteRecordActivity.class);
        // Two trips today, as the server seeds them.
        waitFor("today's trips", () -> rows(trips.findViewById(R.id.record_listView)) == 2);
        return trips;
    }

    private static int rows(PullToRefreshListView list) {
        android.widget.ListAdapter a = ((ListView) list.getRefreshableView()).getAdapter();
        // Counts only data rows: when headers or footers wrap the adapter, the wrapped adapter is
        // counted.
        return a instanceof android.widget.HeaderViewListAdapter ? ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter().getCount() : a.getCount();
    }

    private static CheckBox box(AlertNoticeActivity a, String title) {
        ViewGroup root = a.findViewById(R.id.container);
        return find(root, title);
    }

    /**
     * Depth-first search by checkbox text in child order; the first match wins, and null means no
     * box has that text.
     */
    private static CheckBox find(ViewGroup group, String title) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof CheckBox && ((CheckBox) v).getText().toString().equals(title)) {
                return (CheckBox) v;
            }
            if (v instanceof ViewGroup && find((ViewGroup) v, title) != null) {
                return find((ViewGroup) v, title);
            }
        }
        return null;
    }

    private static void pullUp(PullToRefreshListView list) {
        ListView rows = (ListView) list.getRefreshableView();
        // Scrolls down in half-height steps until the list can't scroll further, stopping after 20
        // steps at most.
        for (int i = 0; i < 20 && rows.canScrollList(1); i++) {
            rows.scrollListBy(rows.getHeight() / 2);
            idle(50);
        }
        float x = list.getWidth() / 2f;
        // A down near the bottom edge and an up near the top, with no moves between, make the
        // upward pull.
        touch(list, MotionEvent.ACTION_DOWN, x, list.getHeight() - 10);
        touch(list, MotionEvent.ACTION_UP, x, 10);
        idle(100);
    }

    private static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
        idle(100);
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Each event takes the current uptime as both down and event time and is recycled once
        // dispatched.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The picture of a QR code holding the text, as the camera would see it. */
    private static Bitmap qr(String text) throws Exception {
        // A 240 by 240 matrix, drawn black where a module is set and white elsewhere, fully
        // opaque.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return b;
    }
}
