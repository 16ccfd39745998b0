/*
 * Drives the favourite-driver and saved-route screens end to end. Each test logs in through AppRun
 * against the test server, seeds data by calling the server's routes directly, then taps through
 * the screens. It checks both what the screens show and what the server holds afterwards. Helpers
 * reach the route list through the order screen, answer the map and phone-book pickers by handing
 * results back to the caller, and wait for list rows to be laid out. PhoneBook answers contact
 * queries so the contact picker can be served within the test.
 */
package com.melsabex.goodhost;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melsabex.goodhost.activities.AddRouteActivity;
import com.melsabex.goodhost.activities.LocateTargetActivity;
import com.melsabex.goodhost.activities.MainActivity;
import com.melsabex.goodhost.activities.MyDriverActivity;
import com.melsabex.goodhost.activities.MyDriverDetailActivity;
import com.melsabex.goodhost.activities.MyRouteActivity;
import com.melsabex.goodhost.activities.OrderActivity;
import com.melsabex.goodhost.activities.RouteEditActivity;
import com.melsabex.goodhost.bean.response.MyDriverResp;
import com.melsabex.goodhost.bean.response.MyRouteResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drivers and routes: favourite drivers, a driver's profile, saved routes (pick, default, delete, add, edit). */
@RunWith(RobolectricTestRunner.class)
public class DriversRoutesTest extends AppRun {

    @org.junit.Before
    public void allowLocation() {
        // Granted before each test, so screens that locate the device do not stop to ask for it.
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void favouriteDriversAreListedAndCalled() throws Exception {
        // Each test logs in with its own number, since AppRun keeps one server for every test of
        // this class.
        MainActivity main = mainAs("13913000001");
        click(main, R.id.second);
        MyDriverActivity none = next(MyDriverActivity.class);
        // With no favourites, the placeholder must show; this screen is then finished so a fresh
        // one loads the favourites added next.
        waitFor("the empty list", () -> none.findViewById(R.id.emptyPlaceHolder).getVisibility() == View.VISIBLE);
        none.finish();

        // Favourites are added straight on the server, shipper first and driver second, before the
        // list is reopened.
        favourite(userId(), "501");
        favourite(userId(), Routes.addDriver(server, "13913100003", "孙师傅", "川A13915"));
        click(main, R.id.second);
        MyDriverActivity drivers = next(MyDriverActivity.class);
        View row = row(drivers, 0);
        assertEquals("张师傅", text(row, R.id.name));
        assertEquals("川A12345", text(row, R.id.plateNum));
        row.findViewById(R.id.call).performClick();
        // The call button in the first row must dial that driver's number.
        assertDial("tel:13800000501");
        // his avatar is served; the row recycled for a driver without one shows none of his
        android.widget.ImageView icon = row.findViewById(R.id.icon);
        waitFor("the served avatar", () -> icon.getDrawable() != null
                && icon.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        ListView list = drivers.findViewById(R.id.listView);
        // Passing the first row as convertView recycles it for the second driver, who has no
        // avatar; after idling, the icon must no longer hold the first driver's Picasso drawable.
        assertEquals("孙师傅", text(list.getAdapter().getView(1, row, list), R.id.name));
        idle(200);
        assertFalse(icon.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
    }

    @Test
    public void driverProfileShowsCommentsPageByPage() throws Exception {
        // The busy driver gets 12 comments, two more than a 10-item first page, so the second pull
        // loads 2 and the third finds nothing.
        String busy = Routes.addDriver(server, "13913100001", "赵师傅", "川A13913");
        String quiet = Routes.addDriver(server, "13913100002", "钱师傅", "川A13914");
        // this driver's record has no phone number
        server.user(quiet).remove("usertel");
        for (int i = 1; i <= 12; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("username", "货主" + i);
            c.addProperty("evaluatecontent", "准时 " + i);
            c.addProperty("score", "5");
            Routes.addComment(server, busy, c);
        }
        MainActivity main = mainAs("13913000002");
        favourite(userId(), busy);
        favourite(userId(), quiet);
        click(main, R.id.second);
        MyDriverActivity drivers = next(MyDriverActivity.class);
        ListView list = drivers.findViewById(R.id.listView);
        list.performItemClick(row(drivers, 0), 0, 0);
        MyDriverDetailActivity detail = next(MyDriverDetailActivity.class);
        assertEquals("赵师傅", text(detail.getWindow().getDecorView(), R.id.name));
        PullToRefreshListView comments = detail.findViewById(R.id.ptrListView);
        waitFor("page 1", () -> commentCount(comments) == 10);
        // The header counts all 12 comments even while only 10 are loaded.
        assertEquals("评价（12）", text(comments, R.id.commentNum));
        pullUp(comments);
        waitFor("page 2", () -> commentCount(comments) == 12);
        pullUp(comments);
        // A pull past the last page is answered with the no-more-data toast.
        waitFor("the end of the list", () -> "没有更多数据".equals(toast()));
        click(detail, R.id.call);
        assertDial("tel:13913100001");

        // Back on the still-open list, the second driver has no comments and no phone: pulling
        // ends disabled, the count is 0 and the call button is gone.
        list.performItemClick(row(drivers, 1), 1, 1);
        MyDriverDetailActivity none = next(MyDriverDetailActivity.class);
        PullToRefreshListView empty = none.findViewById(R.id.ptrListView);
        waitFor("no comments", () -> empty.getMode() == PullToRefreshBase.Mode.DISABLED);
        assertEquals("评价（0）", text(empty, R.id.commentNum));
        assertEquals(0, commentCount(empty));
        assertEquals(View.GONE, none.findViewById(R.id.call).getVisibility());
    }

    @Test
    public void profileOfADriverTheServerNoLongerKnowsShowsNoComments() throws Exception {
        // The detail screen is built directly with a user id the server does not know, skipping
        // the list.
        MyDriverResp.ValBean gone = new MyDriverResp.ValBean();
        gone.setUserid("0");
        gone.setUsertel("");
        MyDriverDetailActivity detail = Robolectric.buildActivity(MyDriverDetailActivity.class,
                new Intent().putExtra("data", gone)).setup().get();
        PullToRefreshListView comments = detail.findViewById(R.id.ptrListView);
        waitFor("the refusal", () -> comments.getMode() == PullToRefreshBase.Mode.DISABLED);
        assertEquals("评价（0）", text(comments, R.id.commentNum));
        assertEquals(0, commentCount(comments));
    }

    @Test
    public void savedRouteIsPickedIntoTheOrder() throws Exception {
        MainActivity main = mainAs("13913000003");
        saveRoute(userId(), "天府广场", stop("春熙路", "张三", "13913000031"));
        MyRouteActivity routes = openRoutes(main);
        View row = row(routes, 0);
        assertEquals("天府广场", text(row, R.id.start));
        assertEquals("春熙路", text(row, R.id.end));
        ((ListView) routes.findViewById(R.id.listView)).performItemClick(row, 0, 0);

        // Picking a row closes the route list with RESULT_OK.
        assertTrue(routes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(routes).getResultCode());
        // What OrderActivity reads for request 512: the route under "data".
        MyRouteResp.ValBean picked = (MyRouteResp.ValBean) shadowOf(routes).getResultIntent().getSerializableExtra("data");
        assertEquals("天府广场", picked.getStarttxt());
        // The start latitude is the fixed value saveRoute sends for every route.
        assertEquals("30.657", picked.getStartlat());
        assertEquals("春熙路", picked.getUnloadingpoint().get(0).getPointtxt());
        assertEquals("13913000031", picked.getUnloadingpoint().get(0).getTel());
    }

    @Test
    public void recycledRouteRowShowsItsOwnEndAndDefault() throws Exception {
        MainActivity main = mainAs("13913000013");
        saveRoute(userId(), "天府广场", stop("春熙路", "张三", "13913000131"));
        saveRoute(userId(), "火车北站", stop("双流机场", "李四", "13913000132"));
        // user() returns the server's own record, so these edits change what the list loads: the
        // first route becomes default and the second loses its stops.
        JsonArray saved = user().getAsJsonArray("routes");
        saved.get(0).getAsJsonObject().addProperty("ischecked", "1");
        saved.get(1).getAsJsonObject().add("unloadingpoint", new JsonArray());
        MyRouteActivity routes = openRoutes(main);
        View row = row(routes, 0);
        assertTrue(checkBox(routes, 0).isChecked());
        ListView list = routes.findViewById(R.id.listView);
        // Recycling row 0 for route 1 must show the second route's start, the no-stop text and an
        // unchecked box, none of the first row's values.
        View recycled = list.getAdapter().getView(1, row, list);
        assertEquals("火车北站", text(recycled, R.id.start));
        assertEquals("暂未设置", text(recycled, R.id.end));
        assertFalse(((android.widget.CheckBox) recycled.findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void routeListThatFailsToLoadIsToldAndReloadsOnTap() throws Exception {
        MainActivity main = mainAs("13913000004");
        saveRoute(userId(), "天府广场", stop("春熙路", "张三", "13913000041"));
        // The server address is switched to one where the load fails, then restored before the
        // placeholder tap reloads the list.
        System.setProperty("goodhost.server", "http://127.0.0.1:9/");
        MyRouteActivity routes = openRoutes(main);
        waitFor("the failure", () -> "请求失败".equals(toast()));
        assertEquals(View.VISIBLE, routes.findViewById(R.id.emptyPlaceHolder).getVisibility());
        System.setProperty("goodhost.server", server.url());
        click(routes, R.id.emptyPlaceHolder);
        assertEquals("天府广场", text(row(routes, 0), R.id.start));
        assertEquals(View.GONE, routes.findViewById(R.id.emptyPlaceHolder).getVisibility());
    }

    @Test
    public void defaultRouteIsSetMovedAndCleared() throws Exception {
        MainActivity main = mainAs("13913000005");
        String first = saveRoute(userId(), "天府广场", stop("春熙路", "张三", "13913000051"));
        String second = saveRoute(userId(), "火车北站", stop("双流机场", "李四", "028-85551234"));
        MyRouteActivity routes = openRoutes(main);
        // Checking a box makes that route the default, checking another moves it, and checking the
        // default again clears it; defaults() reads each state back from the server.
        checkBox(routes, 1).performClick();
        waitFor("the default set", () -> "设置成功".equals(toast()) && checkBox(routes, 1).isChecked());
        assertEquals(second, defaults());
        checkBox(routes, 0).performClick();
        waitFor("the default moved", () -> checkBox(routes, 0).isChecked() && !checkBox(routes, 1).isChecked());
        assertEquals(first, defaults());
        checkBox(routes, 0).performClick();
        waitFor("the default cleared", () -> !checkBox(routes, 0).isChecked() && "".equals(defaults()));
    }

    @Test
    public void routeIsDeletedOnlyWhenConfirmed() throws Exception {
        MainActivity main = mainAs("13913000006");
        saveRoute(userId(), "天府广场", stop("春熙路", "张三", "13913000061"));
        saveRoute(userId(), "火车北站", stop("双流机场", "李四", "13913000062"));
        MyRouteActivity routes = openRoutes(main);
        row(routes, 0).findViewById(R.id.delete).performClick();
        // Declining the dialog must leave both routes on the server.
        button(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, savedRoutes().size());
        row(routes, 0).findViewById(R.id.delete).performClick();
        button(AlertDialog.BUTTON_POSITIVE);
        // Waits for both the server and the screen to drop to one route.
        waitFor("one route left", () -> savedRoutes().size() == 1 && listCount(routes) == 1);
        assertEquals("火车北站", text(row(routes, 0), R.id.start));
        row(routes, 0).findViewById(R.id.delete).performClick();
        button(AlertDialog.BUTTON_POSITIVE);
        waitFor("the empty list", () -> routes.findViewById(R.id.emptyPlaceHolder).getVisibility() == View.VISIBLE);
        assertEquals(0, savedRoutes().size());
    }

    @Test
    public void changesToARouteGoneFromTheServerAreRefused() throws Exception {
        MainActivity main = mainAs("13913000007");
        String id = saveRoute(userId(), "天府广场", stop("春熙路", "张三", "13913000071"));
        MyRouteActivity routes = openRoutes(main);
        row(routes, 0);
        JsonObject p = new JsonObject();
        p.addProperty("UserId", userId());
        p.addProperty("RouteId", id);
        // The route is deleted on the server behind the open list, so the later set-default and
        // delete both fail and the row stays.
        Routes.call(server, "App/Common/DeleteRoute", p);
        checkBox(routes, 0).performClick();
        waitFor("the refusal", () -> "设置失败，请重新设置".equals(toast()));
        assertFalse(checkBox(routes, 0).isChecked());
        row(routes, 0).findViewById(R.id.delete).performClick();
        button(AlertDialog.BUTTON_POSITIVE);
        waitFor("the refusal", () -> "删除失败，请重新设置".equals(toast()));
        assertEquals(1, listCount(routes));
    }

    @Test
    public void routeIsAddedWithMapStopAndPhoneBookContact() throws Exception {
        grant(Manifest.permission.READ_CONTACTS);
        MainActivity main = mainAs("13913000008");
        MyRouteActivity routes = openRoutes(main);
        AddRouteActivity add = openAdd(routes);
        ViewGroup firstStop = (ViewGroup) ((ViewGroup) add.findViewById(R.id.endContainer)).getChildAt(0);
        // pickOnMap returns the place name the map offered, which the first stop row must show.
        String stop = pickOnMap(add, firstStop);
        assertEquals(stop, ((TextView) firstStop.getChildAt(0)).getText().toString());
        add.findViewById(R.id.phonebook).performClick();
        // PhoneBook stores contact 7's number with spaces; the tel field must show it without
        // them.
        pickContact(add, 7);
        assertEquals("李四", ((TextView) add.findViewById(R.id.contact)).getText().toString());
        assertEquals("13913000077", ((TextView) add.findViewById(R.id.tel)).getText().toString());
        click(add, R.id.save);
        waitFor("the route saved", () -> add.isFinishing() && "添加成功".equals(toast()));
        returnResult(routes, add);
        waitFor("the new route listed", () -> listCount(routes) == 1);
        assertEquals(stop, text(row(routes, 0), R.id.end));
        // The saved start is the position the add screen located before openAdd returned.
        assertEquals("四川省成都市武侯区人民南路", savedRoutes().get(0).getAsJsonObject().get("starttxt").getAsString());
        assertEquals("李四", savedStop(0, "contacts"));
        assertEquals("13913000077", savedStop(0, "tel"));
    }

    @Test
    public void newRouteIsCheckedStopByStopBeforeSending() throws Exception {
        MainActivity main = mainAs("13913000009");
        AddRouteActivity add = openAdd(openRoutes(main));
        ViewGroup stops = add.findViewById(R.id.endContainer);
        click(add, R.id.save);
        // Each save reports only the first failing check, in order: stop place, contact, phone,
        // area code for a bare local number, then phone format.
        assertEquals("请选择第1个终点的位置", toast());
        pickOnMap(add, stops.getChildAt(0));
        click(add, R.id.save);
        assertEquals("请输入第1个终点的联系人", toast());
        type(add, R.id.contact, "张三");
        click(add, R.id.save);
        assertEquals("请输入第1个终点的联系人电话", toast());
        type(add, R.id.tel, "85551234");
        click(add, R.id.save);
        assertEquals("请添加第1个联系人的电话区号", toast());
        type(add, R.id.tel, "12345");
        click(add, R.id.save);
        assertEquals("第1个联系人电话输入有误", toast());
        type(add, R.id.tel, "028-85551234");
        // Two more stops; the middle one is taken away again with a long press.
        click(add, R.id.add);
        click(add, R.id.add);
        // A long press on the middle of three stops, then confirming, removes it and leaves two.
        stops.getChildAt(1).performLongClick();
        button(AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, stops.getChildCount());
        pickOnMap(add, stops.getChildAt(1));
        click(add, R.id.save);
        assertEquals("请输入第2个终点的联系人", toast());
        // No failed save reached the server.
        assertEquals(0, savedRoutes().size());
    }

    @Test
    public void phoneBookAsksForTheContactsPermission() throws Exception {
        MainActivity main = mainAs("13913000010");
        AddRouteActivity add = openAdd(openRoutes(main));
        add.findViewById(R.id.phonebook).performClick();
        // The first tap without the permission requests READ_CONTACTS.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);
        // With the rationale flag set, the next taps show an explanation dialog first; declining
        // gives a toast, accepting asks again.
        shadowOf(add.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        add.findViewById(R.id.phonebook).performClick();
        button(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("你拒绝了联系人权限，该功能不可用", toast());
        Object asked = shadowOf(add).getLastRequestedPermission();
        add.findViewById(R.id.phonebook).performClick();
        button(AlertDialog.BUTTON_POSITIVE);
        // A different request object means the permission was asked for once more.
        assertTrue(asked != shadowOf(add).getLastRequestedPermission());
        grant(Manifest.permission.READ_CONTACTS);
        add.findViewById(R.id.phonebook).performClick();
        // A contact the phone book doesn't give out is taken for a withheld permission.
        pickContact(add, 404);
        // Confirming sends the user to this app's page in system settings, and the contact field
        // stays empty.
        button(AlertDialog.BUTTON_POSITIVE);
        Intent settings = device().getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + add.getPackageName(), settings.getData().toString());
        assertEquals("", ((TextView) add.findViewById(R.id.contact)).getText().toString());
        // A phone book that answers OK without a contact leaves the row as it was.
        add.findViewById(R.id.phonebook).performClick();
        // Answers the pick just started with OK and no data intent.
        shadowOf(add).receiveResult(device().getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals("", ((TextView) add.findViewById(R.id.contact)).getText().toString());
    }

    @Test
    public void routeIsEditedWithNewStartAndAddedStop() throws Exception {
        MainActivity main = mainAs("13913000011");
        saveRoute(userId(), "天府广场", stop("春熙路", "张三", "13913000111"));
        MyRouteActivity routes = openRoutes(main);
        row(routes, 0).findViewById(R.id.edit).performClick();
        RouteEditActivity edit = next(RouteEditActivity.class);
        // The edit screen opens filled with the saved route's start.
        assertEquals("天府广场", text(edit.getWindow().getDecorView(), R.id.startLayout));
        String start = pickOnMap(edit, edit.findViewById(R.id.startLayout));
        type(edit, R.id.tel, "028-85550000");
        click(edit, R.id.add);
        ViewGroup stops = edit.findViewById(R.id.endContainer);
        String stop = pickOnMap(edit, stops.getChildAt(1));
        // The added second stop has its own phonebook button; contact 8 is the answer.
        stops.getChildAt(1).findViewById(R.id.phonebook).performClick();
        pickContact(edit, 8);
        click(edit, R.id.save);
        waitFor("the route saved", () -> edit.isFinishing() && "编辑成功".equals(toast()));
        returnResult(routes, edit);
        // After the result comes back the list reloads, and the first row's end must show the
        // newly added stop.
        waitFor("the list reloaded", () -> stop.equals(text(row(routes, 0), R.id.end)));
        assertEquals(start, savedRoutes().get(0).getAsJsonObject().get("starttxt").getAsString());
        assertEquals("028-85550000", savedStop(0, "tel"));
        assertEquals(stop, savedStop(1, "pointtxt"));
        assertEquals("王五", savedStop(1, "contacts"));
        assertEquals("13913000088", savedStop(1, "tel"));
    }

    @Test
    public void editedRouteIsCheckedBeforeSending() throws Exception {
        MainActivity main = mainAs("13913000012");
        saveRoute(userId(), "天府广场", stop("春熙路", "张三", "13913000121"));
        MyRouteActivity routes = openRoutes(main);
        row(routes, 0).findViewById(R.id.edit).performClick();
        RouteEditActivity edit = next(RouteEditActivity.class);
        ViewGroup stops = edit.findViewById(R.id.endContainer);
        type(edit, R.id.contact, "");
        click(edit, R.id.save);
        // The edit screen has its own messages, checked here in its order: contact, phone, phone
        // format, then the address of an added stop.
        assertEquals("请填写第1个终点的联系人", toast());
        type(edit, R.id.contact, "张三");
        type(edit, R.id.tel, "");
        click(edit, R.id.save);
        assertEquals("请选择第1个终点的联系人电话", toast());
        type(edit, R.id.tel, "12345");
        click(edit, R.id.save);
        assertEquals("第1个联系人电话输入有误", toast());
        // A refused save leaves the server's copy of the stop untouched.
        assertEquals("13913000121", savedStop(0, "tel"));
        type(edit, R.id.tel, "13913000121");
        click(edit, R.id.add);
        click(edit, R.id.save);
        assertEquals("请选择第2个终点的地址", toast());
        stops.getChildAt(1).performLongClick();
        button(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, stops.getChildCount());
        // Removing the empty stop leaves the screen open, unsaved.
        assertFalse(edit.isFinishing());
    }

    private static void favourite(String shipper, String driver) {
        JsonObject p = new JsonObject();
        p.addProperty("User1Id", driver);
        p.addProperty("User2Id", shipper);
        // The server must answer error "1", or the test fails here.
        assertEquals("1", Routes.call(server, "App/Common/AddCommonDriver", p).get("error").getAsString());
    }

    private static JsonObject stop(String place, String contact, String tel) {
        JsonObject s = new JsonObject();
        // Keys use the request's capitalised names; the server returns them lower-case, as
        // savedStop reads them. Every stop gets the same coordinates.
        s.addProperty("PointTxt", place);
        s.addProperty("Lat", "30.66");
        s.addProperty("Lng", "104.07");
        s.addProperty("Contacts", contact);
        s.addProperty("Tel", tel);
        return s;
    }

    private static String saveRoute(String user, String start, JsonObject... stops) {
        JsonArray points = new JsonArray();
        for (JsonObject s : stops) {
            points.add(s);
        }
        JsonObject p = new JsonObject();
        p.addProperty("UserId", user);
        p.addProperty("StartTxt", start);
        p.addProperty("StartLat", "30.657");
        p.addProperty("StartLng", "104.066");
        // The stops are sent as one JSON string, not as an array; the new route's id is returned.
        p.addProperty("UnloadingPoint", points.toString());
        return Routes.call(server, "App/Common/AddCommonRoute", p).get("routeid").getAsString();
    }

    private static JsonArray savedRoutes() {
        JsonObject p = new JsonObject();
        p.addProperty("UserId", userId());
        // Reads the user's routes from the server itself, apart from what any screen shows.
        return Routes.call(server, "App/Common/CommonRoute", p).getAsJsonArray("val");
    }

    private static String savedStop(int index, String key) {
        // Reads a stop of the first saved route only.
        return savedRoutes().get(0).getAsJsonObject().getAsJsonArray("unloadingpoint").get(index).getAsJsonObject().get(key).getAsString();
    }

    /** The ids of the routes the server keeps as default. */
    private static String defaults() {
        StringBuilder ids = new StringBuilder();
        for (com.google.gson.JsonElement e : savedRoutes()) {
            // Matching ids are joined, so no default gives empty text, which the clear check waits
            // for.
            if (e.getAsJsonObject().get("ischecked").getAsString().equals("1")) {
                ids.append(e.getAsJsonObject().get("routeid").getAsString());
            }
        }
        return ids.toString();
    }

    /** Order car page, its order button, then the order screen's "常用路线" button. */
    private static MyRouteActivity openRoutes(MainActivity main) {
        // Drains starts left by earlier steps, so the wait below reacts only to what the order tap
        // starts.
        while (device().getNextStartedActivity() != null) {
            idle(0);
        }
        waitFor("the order screen", () -> {
            // The order button is tapped again on each pass until it starts an activity.
            click(main, R.id.order);
            return device().peekNextStartedActivity() != null;
        });
        OrderActivity order = next(OrderActivity.class);
        click(order, R.id.rightText);
        return next(MyRouteActivity.class);
    }

    private static AddRouteActivity openAdd(MyRouteActivity routes) {
        click(routes, R.id.add);
        AddRouteActivity add = next(AddRouteActivity.class);
        // The add screen fills its start by itself; tests wait for that before touching stops.
        waitFor("the start located", () -> "四川省成都市武侯区人民南路".equals(
                ((TextView) add.findViewById(R.id.startLayout)).getText().toString()));
        return add;
    }

    /** Taps the view, picks the first place the map offers and hands it back; answers its name. */
    private static String pickOnMap(Activity caller, View tap) {
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        tap.performClick();
        LocateTargetActivity map = next(LocateTargetActivity.class);
        ListView near = map.findViewById(R.id.locate_near_list);
        // Needs both an item and a laid-out child, since the click below passes the first child
        // view.
        waitFor("places near the map center", () -> near.getAdapter().getCount() > 0 && near.getChildCount() > 0);
        String name = ((com.baidu.mapapi.search.core.PoiInfo) near.getAdapter().getItem(0)).name;
        near.performItemClick(near.getChildAt(0), 0, 0);
        returnResult(caller, map);
        return name;
    }

    /** Checks the phone book was asked for and answers with the contact of that id. */
    private static void pickContact(Activity caller, int contactId) {
        Intent pick = device().getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        // Registered under the contacts authority so the caller's contact queries reach PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // The data URI ends in the contact id, which PhoneBook reads as the last path segment.
        shadowOf(caller).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "" + contactId)));
        idle(100);
    }

    private static org.robolectric.shadows.ShadowApplication device() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static void assertDial(String tel) {
        Intent dial = device().getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(tel, dial.getData().toString());
    }

    /** The list's row at the position, once the list shows it. */
    private static View row(Activity a, int position) {
        ListView list = a.findViewById(R.id.listView);
        // Waits until the list has laid out past the position; getChildAt counts only laid-out
        // children.
        waitFor("row " + position, () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static int listCount(Activity a) {
        ListView list = a.findViewById(R.id.listView);
        // Gives 0 before an adapter is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static android.widget.CheckBox checkBox(Activity a, int position) {
        return row(a, position).findViewById(R.id.checkbox);
    }

    private static int commentCount(PullToRefreshListView comments) {
        Object adapter = comments.getRefreshableView().getAdapter();
        // Gives -1 until the refreshable list's adapter is a HeaderViewListAdapter, which keeps
        // the count waits going.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : -1;
    }

    /** Scrolls to the end of the list and drags it up, as a person pulls for more. */
    private static void pullUp(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        // Scrolls half a list height at a time until the last item shows, so the pull starts at
        // the end.
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(list.getHeight() / 2);
            idle(100);
        }
        long t = SystemClock.uptimeMillis();
        // A down at y 400 and an up at y 50, 100 ms later, make an upward drag of 350 px.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 50, 0));
        idle(100);
    }

    /** The phone book app's data: contact 7 (李四, one number written with spaces), 8 (王五); others are absent. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Phone numbers are asked for under /data/phones with a contact-id selection: 7 gets a
            // number with spaces, 8 a plain one, any other id none.
            if (uri.getPath().startsWith("/data/phones")) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if ((ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = 7").equals(selection)) {
                    phones.addRow(new Object[]{"139 1300 0077"});
                } else if ((ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = 8").equals(selection)) {
                    phones.addRow(new Object[]{"13913000088"});
                }
                return phones;
            }
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            // Any other id gives an empty cursor, which the add screen treats as a withheld
            // permission, as the test with contact 404 shows.
            if (uri.getLastPathSegment().equals("7")) {
                contacts.addRow(new Object[]{7, "李四", "1"});
            } else if (uri.getLastPathSegment().equals("8")) {
                contacts.addRow(new Object[]{8, "王五", "1"});
            }
            return contacts;
        }

        @Override
        public String getType(Uri uri) {
            // The write methods do nothing, because only queries are made.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
