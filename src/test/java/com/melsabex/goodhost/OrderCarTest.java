/*
 * Exercises the order-a-car flows under Robolectric: nearby car markers and their info window, the
 * place picker, the full order form, the quick order screen, driver pushes, cancelling and
 * tracking. Package-level static helpers build on each other. located yields a logged-in home
 * screen with a location fix; orderForm and quickOrder open the two ordering screens from it;
 * placed submits a quick order; accepted sends the driver's acceptance. Driver messages are the
 * JSON that Orders.driverUpdate returns, broadcast by push as a JPush message intent. last()
 * fetches the user's newest order from the server, so the tests can compare the screens with what
 * the server stored.
 */
package com.melsabex.goodhost;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsabex.goodhost.activities.CallDriverActivity;
import com.melsabex.goodhost.activities.CancelDetailsActivity;
import com.melsabex.goodhost.activities.CancelReason2Activity;
import com.melsabex.goodhost.activities.CancelReasonActivity;
import com.melsabex.goodhost.activities.CarBrandActivity;
import com.melsabex.goodhost.activities.GoodTypeActivity;
import com.melsabex.goodhost.activities.LocateTargetActivity;
import com.melsabex.goodhost.activities.MainActivity;
import com.melsabex.goodhost.activities.MyDriverDetailActivity;
import com.melsabex.goodhost.activities.MyOrderActivity;
import com.melsabex.goodhost.activities.MyOrderCarActivity;
import com.melsabex.goodhost.activities.MyRouteActivity;
import com.melsabex.goodhost.activities.OrderActivity;
import com.melsabex.goodhost.activities.OrderActivityOld;
import com.melsabex.goodhost.activities.OrderRequestActivity;
import com.melsabex.goodhost.activities.PayActivity;
import com.melsabex.goodhost.activities.RoutePlanActivity;
import com.melsabex.goodhost.bean.address.SuggestionPlace;
import com.melsabex.goodhost.bean.request.OrderReq;
import com.melsabex.goodhost.fragment.OrderCarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import server.Orders;
import server.Routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order-a-car jobs: nearby cars, the place picker, instant and quick orders, waiting, cancelling, tracking. */
@RunWith(RobolectricTestRunner.class)
public class OrderCarTest extends AppRun {

    /**
     * The location permission the order page needs before it asks for a fix.
     */
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    @Test
    public void nearbyCarsShowOnTheMapByStateAndDirection() throws Exception {
        MainActivity main = mainAs("13910000001");
        OrderCarFragment f = orderPage(main);
        idle(300);
        // Without the permission the fragment has asked for nothing, so its location field is
        // still null.
        assertNull("no fix before the permission", f.location);
        grant(FINE);
        // The result is delivered by hand with request code 10, as if the user had granted it at
        // the prompt.
        f.onRequestPermissionsResult(10, new String[]{FINE}, new int[]{PackageManager.PERMISSION_GRANTED});
        click(main, R.id.main_tab_order);
        waitFor("car markers", () -> !mapOf(f).getOverlays().isEmpty());
        for (Overlay car : mapOf(f).getOverlays()) {
            // Each marker is rotated by the negative of its driver's direction: a driver heading
            // 90 shows a marker rotated -90.
            assertEquals(-driverAt((Marker) car).get("direction").getAsInt(), ((Marker) car).getRotate(), 0f);
            assertEquals(R.mipmap.green, ((Marker) car).getIcon().getResourceId());
        }
        click(main, R.id.tab2);
        // Switching to tab2 redraws the cars with a different icon, so the first overlay's icon is
        // checked.
        waitFor("appointment icons", () -> !mapOf(f).getOverlays().isEmpty()
                && ((Marker) mapOf(f).getOverlays().get(0)).getIcon().getResourceId() == R.mipmap.ignition);
    }

    @Test
    public void callOrInspectNearbyDriverFromInfoWindow() throws Exception {
        MainActivity main = located("13910000002");
        OrderCarFragment f = orderPage(main);
        waitFor("car markers", () -> !mapOf(f).getOverlays().isEmpty());
        Marker car = (Marker) mapOf(f).getOverlays().get(0);
        // Tapping at the marker's projected screen point opens its info window, which names that
        // marker's driver.
        tap(f, car.getPosition());
        View pop = mapOf(f).getInfoWindow().getView();
        assertEquals(driverAt(car).get("username").getAsString(), ((TextView) pop.findViewById(R.id.name)).getText().toString());
        pop.findViewById(R.id.Mycall).performClick();
        Intent dial = started(null);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + driverAt(car).get("usertel").getAsString(), dial.getDataString());
        pop.findViewById(R.id.pop_all).performClick();
        Intent detail = started(MyDriverDetailActivity.class);
        assertNotNull(detail.getSerializableExtra("data"));
        // A tap away from every car must close the window.
        tap(f, new LatLng(30.70, 104.0));
        assertNull("a tap on the map closes the window", mapOf(f).getInfoWindow());
    }

    @Test
    public void pickPlaceOnMapOrBySearch() throws Exception {
        MainActivity main = located("13910000003");
        click(main, R.id.order);
        OrderActivity order = next(OrderActivity.class);
        click(order, R.id.start);
        LocateTargetActivity map = next(LocateTargetActivity.class);
        // With no keyword, the first nearby place is taken, and its address must start with the
        // district name.
        Intent near = pick(map, null);
        assertTrue(near.getStringExtra("Address").startsWith("武侯区"));
        returnResult(order, map);
        assertEquals(near.getStringExtra("Address"), text(order, R.id.start));
        click(order, R.id.start);
        LocateTargetActivity search = next(LocateTargetActivity.class);
        Intent found = pick(search, "春熙路");
        assertEquals("春熙路", found.getStringExtra("Address"));
        assertEquals("成都市", found.getStringExtra("city"));
    }

    @Test
    public void placeInstantOrderWithFullFormAndWait() throws Exception {
        OrderActivity order = orderForm("13910000004");
        assertEquals("四川省成都市武侯区人民南路", text(order, R.id.start));
        receiver(order, 0, "春熙路");
        click(order, R.id.addLocation);
        receiver(order, 1, "天府广场");
        pickFrom(order, R.id.good, GoodTypeActivity.class, R.id.listView);
        pickFrom(order, R.id.car_category_layout, CarBrandActivity.class, R.id.pinpai_listView);
        waitFor("the price", () -> !text(order, R.id.standard_fee).isEmpty());
        type(order, R.id.extraService, "搬运费");
        type(order, R.id.extraFee, "20");
        // Saves a route with two stops straight on the server; picking it below replaces the start
        // and must change the computed price.
        Routes.call(server, "App/Common/AddCommonRoute", JsonParser.parseString("{UserId:" + userId() + ",StartTxt:天府广场,"
                + "StartLat:30.6574,StartLng:104.0659,UnloadingPoint:'[{PointTxt:春熙路,Lat:30.6571,Lng:104.0807},"
                + "{PointTxt:双流机场,Lat:30.5785,Lng:103.9471}]'}").getAsJsonObject());
        String before = text(order, R.id.standard_fee);
        pickFrom(order, R.id.rightText, MyRouteActivity.class, R.id.listView);
        assertEquals("天府广场", text(order, R.id.start));
        waitFor("the saved route's price", () -> !text(order, R.id.standard_fee).equals(before));
        click(order, R.id.time);
        // Option indexes 1, 9 and 3 give the start time tomorrow at 09:30, as the starttime check
        // shows.
        choose(1, 9, 3);
        String fee = text(order, R.id.standard_fee);
        // The total is the standard fee plus the 20 extra service fee, shown with two decimals: a
        // fee of 50 gives "￥ 70.00".
        assertEquals("￥ " + String.format("%.2f", Double.parseDouble(fee) + 20), text(order, R.id.totalPriceTV));
        click(order, R.id.confirm);
        CallDriverActivity call = next(CallDriverActivity.class);
        // The newest server order must match the form: the saved route's second stop, the goods,
        // the car model, the time and the summed fee.
        JsonObject o = last();
        assertEquals(call.getIntent().getStringExtra("orderid"), o.get("orderid").getAsString());
        assertEquals("双流机场", o.getAsJsonArray("UnloadingPoint").get(1).getAsJsonObject().get("pointtxt").getAsString());
        assertEquals("日用百货", o.get("goodsname").getAsString());
        assertEquals("21", o.get("carmodel").getAsString());
        assertEquals(tomorrow() + " 09:30:00", o.get("starttime").getAsString());
        assertEquals(String.format("%.2f", Double.parseDouble(fee) + 20), o.get("baseExpensesall").getAsString());
        click(call, R.id.call_driver_cancel);
        CancelReason2Activity reason = next(CancelReason2Activity.class);
        ((RadioButton) reason.findViewById(R.id.cancel_reason_4)).setChecked(true);
        click(reason, R.id.cancel_reason_submit);
        okDialog().performClick();
        assertEquals("7", last().get("orderstate").getAsString());
        assertEquals("已找到其他车辆", last().get("cancelreason").getAsString());
        started(MainActivity.class);
    }

    @Test
    public void enterReceiverDetailsFromMapAndContactsWithChecks() throws Exception {
        OrderActivity order = orderForm("13910000005");
        ((ViewGroup) order.findViewById(R.id.container)).getChildAt(0).performClick();
        OrderRequestActivity req = next(OrderRequestActivity.class);
        // The checks come in order: address first, then contact and phone.
        click(req, R.id.confirm);
        assertEquals("请选择地址", toast());
        click(req, R.id.endLayout);
        LocateTargetActivity map = next(LocateTargetActivity.class);
        pick(map, "春熙路");
        returnResult(req, map);
        click(req, R.id.confirm);
        assertEquals("请输入联系人及电话", toast());
        click(req, R.id.phonebook);
        // Tapping the phone book asks for the contacts permission with request code 5; the denied
        // and granted answers below are both delivered by hand.
        assertEquals(5, shadowOf(req).getLastRequestedPermission().requestCode);
        req.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("不再允许询问该权限，该功能不可用", toast());
        // Registers the Contacts provider below so the picked contact's URI resolves.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        grant(Manifest.permission.READ_CONTACTS);
        req.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pickContact = started(null);
        assertEquals(Intent.ACTION_PICK, pickContact.getAction());
        // Answers the contact pick with contact 7; the form must show the name and the number with
        // its spaces removed.
        shadowOf(req).receiveResult(pickContact, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("李先生", text(req, R.id.contact));
        assertEquals("13811112222", text(req, R.id.tel));
        // A 5-digit number is refused and the screen stays open.
        type(req, R.id.tel, "12345");
        click(req, R.id.confirm);
        assertEquals("请输入正确的联系人电话", toast());
        assertTrue(!req.isFinishing());
        type(req, R.id.tel, "13811112222");
        click(req, R.id.confirm);
        returnResult(order, req);
        TextView row = (TextView) ((LinearLayout) ((ViewGroup) order.findViewById(R.id.container)).getChildAt(0)).getChildAt(0);
        assertEquals("春熙路", row.getText().toString());
    }

    @Test
    public void departurePickedTwiceGoesToTheOrderScreenOnce() throws Exception {
        MainActivity main = located("13910000014");
        click(main, R.id.tab2);
        // Picking the departure twice must not add it twice: the quick order screen gets just the
        // departure and the destination.
        for (int i = 0; i < 2; i++) {
            click(main, R.id.order_rl2);
            LocateTargetActivity map = next(LocateTargetActivity.class);
            pick(map, "天府广场");
            returnResult(main, map);
        }
        click(main, R.id.order_rl3);
        LocateTargetActivity map = next(LocateTargetActivity.class);
        pick(map, "春熙路");
        returnResult(main, map);
        List<?> places = (List<?>) started(MyOrderCarActivity.class).getSerializableExtra("place");
        assertEquals(2, places.size());
        assertEquals("天府广场", ((SuggestionPlace) places.get(0)).getAddress());
        assertEquals("春熙路", ((SuggestionPlace) places.get(1)).getAddress());
    }

    @Test
    public void placeQuickOrAppointmentOrderFromOrderPage() throws Exception {
        MyOrderCarActivity car = quickOrder("13910000006", true);
        waitFor("the price", () -> !text(car, R.id.order_car_money).isEmpty());
        click(car, R.id.order_car);
        waitFor("the waiting wave", () -> car.findViewById(R.id.call_driver).getVisibility() == View.VISIBLE);
        JsonObject o = last();
        // Expected price from distance: km × 1000 / (40 km/h in m/s) gives seconds, rounded, then
        // whole minutes; price is max(30, 30 + minutes × 0.3). For 3 km: 3000 / 11.11 = 270 s,
        // which is 4 minutes and gives 31.20.
        int minutes = (int) Math.round(o.get("start_enddistance").getAsDouble() * 1000 / (40 / 3.6)) / 60;
        assertEquals(String.format("%.2f", Math.max(30, 30 + minutes * 0.3)), text(car, R.id.order_car_money));
        assertEquals("2", o.get("ordertype").getAsString());
        assertEquals("2", o.get("ordertype2").getAsString());
        assertEquals(tomorrow() + " 09:30:00", o.get("starttime").getAsString());
        assertEquals("春熙路", o.getAsJsonArray("UnloadingPoint").get(0).getAsJsonObject().get("pointtxt").getAsString());
    }

    @Test
    public void driverAcceptPushOpensRoutePlan() throws Exception {
        MyOrderCarActivity car = placed("13910000007");
        String id = last().get("orderid").getAsString();
        // A second order of the same user whose push must not move this screen.
        String other = Orders.place(server, userId(), "2");
        // Empties the started queue so the null check below only sees what the other order's push
        // starts.
        while (shadowOf(car).getNextStartedActivity() != null) {
            idle(10);
        }
        push(Orders.driverUpdate(server, other, 1));
        assertNull("another order's push is not for this screen", shadowOf(car).getNextStartedActivity());
        push(Orders.driverUpdate(server, id, 1));
        // The matching push opens the route plan with the order id and data, and it closes the
        // quick order screen.
        RoutePlanActivity plan = next(RoutePlanActivity.class);
        assertTrue(car.isFinishing());
        assertEquals(id, plan.getIntent().getStringExtra("orderid"));
        assertNotNull(plan.getIntent().getSerializableExtra("data"));
        Orders.driverUpdate(server, other, 6); // frees the drivers for later tests
        Orders.driverUpdate(server, id, 6);
    }

    @Test
    public void cancelJustPlacedOrderWithReason() throws Exception {
        MyOrderCarActivity car = placed("13910000008");
        click(car, R.id.order_cancel);
        CancelReasonActivity reason = next(CancelReasonActivity.class);
        ((RadioButton) reason.findViewById(R.id.cancel_reason_2)).setChecked(true);
        click(reason, R.id.cancel_reason_submit);
        CancelDetailsActivity details = next(CancelDetailsActivity.class);
        // The details text ends with the label of the chosen reason 2.
        assertTrue(text(details, R.id.cancel_details_text).endsWith("原因：司机迟到或联系不上"));
        assertEquals("7", last().get("orderstate").getAsString());
        // After the cancel, the waiting wave is hidden again.
        assertEquals(View.GONE, car.findViewById(R.id.call_driver).getVisibility());
    }

    @Test
    public void trackAcceptedDriverUntilArrival() throws Exception {
        RoutePlanActivity plan = accepted("13910000009");
        JsonObject driver = server.user(last().get("user1id").getAsString());
        // The driver's marker is found by the coordinates stored on his server record.
        waitFor("the driver's marker", () -> markerAt(mapOf(plan), driver.get("lat").getAsDouble(), driver.get("lng").getAsDouble()) != null);
        click(plan, R.id.pop_driver_tel);
        assertEquals("tel:" + driver.get("usertel").getAsString(), started(null).getDataString());
        String id = last().get("orderid").getAsString();
        // State 3 shows the head bar and hides the driver details card.
        push(Orders.driverUpdate(server, id, 3));
        assertEquals(View.VISIBLE, plan.findViewById(R.id.rl_head).getVisibility());
        assertEquals(View.GONE, plan.findViewById(R.id.driver_details).getVisibility());
        // State 4 opens payment for the order's stored total and closes the tracking screen.
        push(Orders.driverUpdate(server, id, 4));
        Intent pay = started(PayActivity.class);
        assertEquals(last().get("baseExpensesall").getAsString(), pay.getStringExtra("amount"));
        assertTrue(plan.isFinishing());
    }

    @Test
    public void driverCancelOrStartedTripEndTracking() throws Exception {
        RoutePlanActivity plan = accepted("13910000010");
        String id = last().get("orderid").getAsString();
        // A driver cancel (state 6) shows a dialog; waiting for it is enough here, and it is not
        // clicked.
        push(Orders.driverUpdate(server, id, 6));
        okDialog();
        click(plan, R.id.pop_driver_quit);
        okDialog().performClick();
        started(MainActivity.class);
        assertTrue(plan.isFinishing());

        // With phone null, accepted reuses lastMain and places a new order for the same user.
        RoutePlanActivity second = accepted(null);
        push(Orders.driverUpdate(server, last().get("orderid").getAsString(), 3));
        click(second, R.id.pop_driver_quit);
        CancelReasonActivity reason = next(CancelReasonActivity.class);
        click(reason, R.id.cancel_reason_submit);
        // Once the trip has started, the server refuses the cancel; the app shows the refusal,
        // opens My orders and the order stays in state "3".
        waitFor("the refusal", () -> ("取消失败 行程已经开始，不能取消").equals(toast()));
        started(MyOrderActivity.class);
        assertEquals("3", last().get("orderstate").getAsString());
        Orders.driverUpdate(server, last().get("orderid").getAsString(), 4); // frees the driver for later tests
    }

    @Test
    public void orderFormChecksTellAndSendNothingAndUnpaidOrderBlocks() throws Exception {
        OrderActivity order = orderForm("13910000011");
        click(order, R.id.confirm);
        // Each failed check shows its own toast and sends nothing, as the empty order list at the
        // end shows.
        assertEquals("请将收货地点填写完整", toast());
        receiver(order, 0, "春熙路");
        click(order, R.id.confirm);
        assertEquals("请选择货物类型", toast());
        pickFrom(order, R.id.good, GoodTypeActivity.class, R.id.listView);
        click(order, R.id.confirm);
        assertEquals("请选择车型", toast());
        pickFrom(order, R.id.car_category_layout, CarBrandActivity.class, R.id.pinpai_listView);
        type(order, R.id.extraService, "搬运费");
        click(order, R.id.confirm);
        // A service name without a fee is refused; the next check concerns the second fee row,
        // whose name is still empty.
        assertEquals("输入第1个服务费用", toast());
        click(order, R.id.addFee);
        type(order, R.id.extraFee, "20");
        click(order, R.id.confirm);
        assertEquals("请输入第2个服务名称", toast());
        assertTrue(Orders.ordersOf(server, userId()).isEmpty());

        View second = ((ViewGroup) order.findViewById(R.id.feeContainer)).getChildAt(1);
        ((TextView) second.findViewById(R.id.extraService)).setText("等候费");
        ((TextView) second.findViewById(R.id.extraFee)).setText("5");
        // An unpaid order placed directly makes the next submit show the unpaid notice instead of
        // creating a second order.
        String unpaid = Orders.place(server, userId(), "1");
        for (int state : new int[]{1, 3, 4}) {
            Orders.driverUpdate(server, unpaid, state);
        }
        click(order, R.id.confirm);
        waitFor("the unpaid notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "您有未支付的订单，请先支付！".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertEquals(1, Orders.ordersOf(server, userId()).size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button opens My orders with the state extra the test expects.
        assertEquals("待付款", started(MyOrderActivity.class).getStringExtra("state"));
    }

    @Test
    public void lonePointFeeAndRouteWithoutStopsLeaveTheFormWorking() throws Exception {
        OrderActivity order = orderForm("13910000012");
        // A lone "." in a fee field counts as 0, so the total stays at 0.00.
        type(order, R.id.standard_fee, ".");
        type(order, R.id.extraFee, ".");
        assertEquals("￥ 0.00", text(order, R.id.totalPriceTV));
        click(order, R.id.addFee);
        View second = ((ViewGroup) order.findViewById(R.id.feeContainer)).getChildAt(1);
        ((TextView) second.findViewById(R.id.extraFee)).setText("5");
        assertEquals("￥ 5.00", text(order, R.id.totalPriceTV));
        // A long press on the second fee row and a confirm remove it, taking its 5 out of the
        // total.
        second.performLongClick();
        confirm();
        assertEquals("￥ 0.00", text(order, R.id.totalPriceTV));

        pickFrom(order, R.id.car_category_layout, CarBrandActivity.class, R.id.pinpai_listView);
        // The route is saved with no stops; the form still takes its start and keeps its single
        // receiver row.
        savedRoute().add("unloadingpoint", new JsonArray());
        pickFrom(order, R.id.rightText, MyRouteActivity.class, R.id.listView);
        assertEquals("天府广场", text(order, R.id.start));
        assertEquals(1, ((ViewGroup) order.findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void olderOrderFormKeepsPickedPlacesInTheOrder() throws Exception {
        mainAs("13910000013");
        OrderActivityOld old = Robolectric.buildActivity(OrderActivityOld.class).setup().get();
        // Reads the screen's private orderRequest field by reflection to check what the picked
        // places did to the request.
        java.lang.reflect.Field field = OrderActivityOld.class.getDeclaredField("orderRequest");
        field.setAccessible(true);
        OrderReq req = (OrderReq) field.get(old);
        ViewGroup rows = old.findViewById(R.id.container);
        click(old, R.id.addLocation);
        click(old, R.id.addLocation);
        // Two rows are added, then the first is removed by long press, so the request keeps one
        // stop.
        rows.getChildAt(0).performLongClick();
        confirm();
        rows.getChildAt(0).performClick();
        placeFor(old, "春熙路");
        click(old, R.id.end);
        placeFor(old, "双流机场");
        assertEquals("春熙路", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("春熙路", req.unloadingPoint.get(0).getPointtxt());
        assertEquals(1, req.unloadingPoint.size());
        assertEquals("双流机场", req.endText);
        click(old, R.id.confirm);

        JsonObject route = savedRoute();
        // With the stops removed, picking the route changes the start but keeps the existing stop.
        JsonArray stops = route.remove("unloadingpoint").getAsJsonArray();
        route.add("unloadingpoint", new JsonArray());
        pickFrom(old, R.id.rightText, MyRouteActivity.class, R.id.listView);
        assertEquals("天府广场", text(old, R.id.start));
        assertEquals("春熙路", req.unloadingPoint.get(0).getPointtxt());
        // Stops [A, B] become [A, B, A]; the last stop sets endText, so it reads the first stop's
        // name again.
        stops.add(stops.get(0));
        route.add("unloadingpoint", stops);
        pickFrom(old, R.id.rightText, MyRouteActivity.class, R.id.listView);
        assertEquals("春熙路", req.endText);
        rows.getChildAt(0).performLongClick();
        confirm();
        rows.getChildAt(0).performClick();
        placeFor(old, "天府广场");
        assertEquals(1, req.unloadingPoint.size());
        assertEquals("天府广场", req.unloadingPoint.get(0).getPointtxt());
    }

    /** A route saved from 天府广场 to 春熙路 and 双流机场, as the server keeps it. */
    static JsonObject savedRoute() {
        // Tests change the returned object before picking the route and expect the picker to see
        // that change.
        Routes.call(server, "App/Common/AddCommonRoute", JsonParser.parseString("{UserId:" + userId() + ",StartTxt:天府广场,"
                + "StartLat:30.6574,StartLng:104.0659,UnloadingPoint:'[{PointTxt:春熙路,Lat:30.6571,Lng:104.0807},"
                + "{PointTxt:双流机场,Lat:30.5785,Lng:103.9471}]'}").getAsJsonObject());
        JsonArray routes = user().getAsJsonArray("routes");
        return routes.get(routes.size() - 1).getAsJsonObject();
    }

    /** Hands the place picker's answer to the screen's last request for a place. */
    static void placeFor(Activity a, String address) {
        // Consumes the last start of LocateTargetActivity and answers it with the address and the
        // "Iat" and "Ing" extras the screen reads.
        shadowOf(a).receiveResult(started(LocateTargetActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("Address", address).putExtra("Iat", "30.6571").putExtra("Ing", "104.0807"));
        idle(100);
    }

    static View okDialog() {
        // The dialog has to be showing and to have its ok button before the button is returned.
        waitFor("a dialog", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.dialog_ok) != null);
        return dialog().findViewById(R.id.dialog_ok);
    }

    /** Logged in with the location permission held, the order page shown and the fix arrived. */
    static MainActivity located(String phone) throws Exception {
        // Granted before login, so the order page can get its fix without a prompt.
        grant(FINE);
        MainActivity main = mainAs(phone);
        click(main, R.id.main_tab_order);
        waitFor("the fix", () -> orderPage(main).location != null);
        return main;
    }

    /**
     * Set by quickOrder when given a phone; quickOrder(null, ...) and accepted(null) reuse it.
     */
    private static MainActivity lastMain;

    static OrderActivity orderForm(String phone) throws Exception {
        click(located(phone), R.id.order);
        return next(OrderActivity.class);
    }

    static void receiver(OrderActivity order, int row, String place) {
        ((ViewGroup) order.findViewById(R.id.container)).getChildAt(row).performClick();
        OrderRequestActivity req = next(OrderRequestActivity.class);
        click(req, R.id.endLayout);
        LocateTargetActivity map = next(LocateTargetActivity.class);
        pick(map, place);
        returnResult(req, map);
        type(req, R.id.contact, "李先生");
        type(req, R.id.tel, "13811112222");
        click(req, R.id.confirm);
        returnResult(order, req);
    }


    /** From the order page in appointment mode: (tomorrow 9:30 if asked) to 春熙路 -> the quick order screen. */
    static MyOrderCarActivity quickOrder(String phone, boolean appoint) throws Exception {
        // A null phone reuses the last logged-in home screen instead of logging in again.
        MainActivity main = phone == null ? lastMain : (lastMain = located(phone));
        click(main, R.id.tab2);
        // The appointment switch and the time pick are made only when appoint is true; otherwise
        // the order stays instant.
        if (appoint) {
            ((RadioButton) main.findViewById(R.id.order_rb_appoint)).setChecked(true);
            click(main, R.id.order_rl1);
            choose(1, 9, 3);
        }
        click(main, R.id.order_rl3);
        LocateTargetActivity map = next(LocateTargetActivity.class);
        pick(map, "春熙路");
        returnResult(main, map);
        return next(MyOrderCarActivity.class);
    }

    static MyOrderCarActivity placed(String phone) throws Exception {
        MyOrderCarActivity car = quickOrder(phone, false);
        // The price must arrive before ordering; the cancel button becomes visible once the order
        // is placed.
        waitFor("the price", () -> !text(car, R.id.order_car_money).isEmpty());
        click(car, R.id.order_car);
        waitFor("the order", () -> car.findViewById(R.id.order_cancel).getVisibility() == View.VISIBLE);
        return car;
    }

    /** A quick order a driver has accepted: the route plan screen. With phone null, a new order by the same user. */
    static RoutePlanActivity accepted(String phone) throws Exception {
        placed(phone);
        // State 1 from the driver is pushed for the order just placed.
        push(Orders.driverUpdate(server, last().get("orderid").getAsString(), 1));
        return next(RoutePlanActivity.class);
    }

    /** Waits on the place picker's nearby list (keyword null) or its search results and picks the first. */
    static Intent pick(LocateTargetActivity a, String keyword) {
        int list = keyword == null ? R.id.locate_near_list : R.id.locate_search_list;
        if (keyword != null) {
            // For a search, the nearby list must have filled first, so the city is known before
            // the keyword is typed.
            waitFor("the city", () -> ((ListView) a.findViewById(R.id.locate_near_list)).getAdapter().getCount() > 0);
            type(a, R.id.locate_search_edit, keyword);
        }
        ListView lv = (ListView) a.findViewById(list);
        waitFor("places", () -> lv.getAdapter().getCount() > 0 && ((View) lv.getParent()).getVisibility() == View.VISIBLE);
        // The first result is taken; the picker must finish and return its result intent.
        lv.performItemClick(null, 0, 0);
        assertTrue(a.isFinishing());
        return shadowOf(a).getResultIntent();
    }

    static void choose(int day, int hour, int minute) {
        // The latest popup window is the options picker; index 2 of the first child group in its
        // content view commits the pick.
        OptionsPickerView<?> picker = (OptionsPickerView<?>) shadowOf(app()).getLatestPopupWindow();
        picker.setSelectOptions(day, hour, minute);
        ((ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(0)).getChildAt(2).performClick();
        idle(100);
    }

    static void push(JsonObject message) {
        // Broadcast as JPush's message action, with the JSON as the message and "{}" as extras,
        // then idled so the receivers run.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message.toString()).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        idle(300);
    }

    static void tap(OrderCarFragment f, LatLng at) {
        View surface = ((ViewGroup) f.getView().findViewById(R.id.mapView)).getChildAt(0);
        MapStatus s = mapOf(f).getMapStatus();
        double scale = Math.pow(2, s.zoom);
        // Projects the point to screen pixels in the map's 256-px world coordinates scaled by
        // 2^zoom, relative to the map centre. At zoom 15, 0.01° east is 0.01 / 360 × 256 × 32768 ≈
        // 233 px right of centre.
        float x = (float) (surface.getWidth() / 2.0 + (wx(at.longitude) - wx(s.target.longitude)) * scale);
        float y = (float) (surface.getHeight() / 2.0 + (wy(at.latitude) - wy(s.target.latitude)) * scale);
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    private static double wx(double lng) {
        // Longitude -180 maps to 0 and 180 to 256.
        return (lng + 180) / 360 * 256;
    }

    private static double wy(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        // The Mercator y: latitude 0 maps to 128, and larger latitudes give smaller y.
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256;
    }

    static OrderCarFragment orderPage(MainActivity main) {
        for (Fragment x : main.getFragmentManager().getFragments()) {
            if (x instanceof OrderCarFragment) {
                return (OrderCarFragment) x;
            }
        }
        throw new AssertionError("no order page");
    }

    static BaiduMap mapOf(OrderCarFragment f) {
        // The order page uses a TextureMapView, while the route plan below uses a MapView.
        return ((com.baidu.mapapi.map.TextureMapView) f.getView().findViewById(R.id.mapView)).getMap();
    }

    static BaiduMap mapOf(RoutePlanActivity a) {
        return ((com.baidu.mapapi.map.MapView) a.findViewById(R.id.route_plan_map)).getMap();
    }

    /** The seeded driver (501 to 505) whose car the marker shows. */
    static JsonObject driverAt(Marker m) {
        // Returns the first seeded driver whose stored latitude and longitude both lie within 1e-6
        // of the marker.
        for (int id = 501; ; id++) {
            JsonObject d = server.user(String.valueOf(id));
            if (Math.abs(d.get("lat").getAsDouble() - m.getPosition().latitude) < 1e-6
                    && Math.abs(d.get("lng").getAsDouble() - m.getPosition().longitude) < 1e-6) {
                return d;
            }
        }
    }

    static Marker markerAt(BaiduMap map, double lat, double lng) {
        for (Overlay o : map.getOverlays()) {
            // Returns null when no marker lies within 1e-6 on both axes.
            if (o instanceof Marker && Math.abs(((Marker) o).getPosition().latitude - lat) < 1e-6
                    && Math.abs(((Marker) o).getPosition().longitude - lng) < 1e-6) {
                return (Marker) o;
            }
        }
        return null;
    }

    static JsonObject last() {
        // The server lists the user's orders in placing order, so the last one is the newest.
        List<JsonObject> all = Orders.ordersOf(server, userId());
        return all.get(all.size() - 1);
    }

    static String tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        // The date part of the starttime sent for a pick of day index 1.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The phone book: one contact, 李先生, with one number. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() { return true; }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query gets the same single row, whatever the URI or selection. The number is
            // stored with spaces, and the form must show it without them.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{"7", "李先生", "1", "138 1111 2222"});
            return c;
        }

        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
