/*
 * Exercises the My orders screen end to end under Robolectric against the test server. Each test
 * logs in with its own phone number, seeds orders through server.Orders (placing them and
 * replaying driver state numbers), opens the screen from the home menu, then checks tab lists,
 * detail screens, toasts and started intents. The helpers find a tab's PullToRefreshListView by
 * fragment class and count rows inside its HeaderViewListAdapter. They map order indexes to child
 * views past the header and fake pulls with touch events. The fields userId, main and push are
 * filled by myOrders and place and are read by later steps, so place only works once userId is
 * set.
 */
package com.melsabex.goodhost;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.JsonObject;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melsabex.goodhost.activities.CancelReason2Activity;
import com.melsabex.goodhost.activities.CancelReasonActivity;
import com.melsabex.goodhost.activities.CommentActivity;
import com.melsabex.goodhost.activities.MainActivity;
import com.melsabex.goodhost.activities.MyOrderActivity;
import com.melsabex.goodhost.activities.MyOrderDetail2Activity;
import com.melsabex.goodhost.activities.MyOrderDetailActivity;
import com.melsabex.goodhost.activities.PayActivity;
import com.melsabex.goodhost.activities.RealtimePositionActivity;
import com.melsabex.goodhost.fragment.CancelledOrderFragment;
import com.melsabex.goodhost.fragment.CompletedOrderFragment;
import com.melsabex.goodhost.fragment.InProgressOrderFragment;
import com.melsabex.goodhost.fragment.UnpaidOrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.Predicate;

import server.Orders;
import server.Routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: browse by state, details, cancel, live position, call the driver, reuse a completed order, rate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // rows and pulls need the list laid out with real text sizes
public class MyOrdersTest extends AppRun {

    /**
     * Sent with every Orders.place call in place, so it must be set before a setup runs; tests
     * that skip myOrders set it themselves.
     */
    private String userId;
    private MainActivity main;
    /**
     * The JSON returned by the last Orders.driverUpdate made inside place; Orders.driverUpdate
     * calls made directly leave it unchanged. driver() and several tests read "data", "orderid"
     * and "user1id" from it.
     */
    private JsonObject push;

    /** Logs in as a new shipper, lets the setup place his orders, and opens My orders from the home menu. */
    private MyOrderActivity myOrders(String phone, Placer setup) throws Exception {
        // The order matters: the user exists first, userId is read from him, and the setup places
        // orders before the screen opens, so each tab's first load already sees them.
        main = mainAs(phone);
        userId = userId();
        setup.run();
        click(main, R.id.third);
        return next(MyOrderActivity.class);
    }

    /**
     * Needed because setups call server helpers that throw checked exceptions, which Runnable
     * cannot.
     */
    private interface Placer {
        void run() throws Exception;
    }

    /** Places an order for the shipper and moves it as its driver would; keeps the driver's last push. */
    private String place(String type, int... driverMoves) throws Exception {
        // With no moves the order stays as placed and push keeps its old value; place("1", 1, 3,
        // 4) sends state 1, then 3, then 4, and push ends holding the answer to 4.
        String id = Orders.place(server, userId, type);
        for (int state : driverMoves) {
            push = Orders.driverUpdate(server, id, state);
        }
        return id;
    }

    private String driver(String key) {
        // Throws NullPointerException when no place call with moves has run yet, since push is
        // still null.
        return push.getAsJsonObject("data").get(key).getAsString();
    }

    /** Waits for the app to start an activity the intent matches (dialer, pay screen, ...), without opening it. */
    private static Intent started(String what, Predicate<Intent> match) {
        // A one-element array, because the lambda below cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitFor(what, () -> {
            Intent i;
            // Drains the queue of started intents; intents that do not match are consumed and
            // lost, so a later call cannot find them.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (match.test(i)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String dialed() {
        // Returns the intent's data URI as text, "tel:" followed by the number.
        return started("the dialer", i -> Intent.ACTION_DIAL.equals(i.getAction())).getData().toString();
    }

    private static void clickRow(PullToRefreshListView list, int i, int button) {
        row(list, i).findViewById(button).performClick();
        idle(100);
    }

    private static void openRow(PullToRefreshListView list, int i) {
        // The position is i + 1 because the list header takes adapter position 0, while the id
        // passed is the order's own index i.
        list.getRefreshableView().performItemClick(row(list, i), i + 1, i);
        idle(100);
    }

    private static PullToRefreshListView list(MyOrderActivity a, Class<? extends Fragment> tab) {
        // The fragment must already have a view, so tests click a tab before asking for its list;
        // otherwise getView() returns null and this throws.
        return (PullToRefreshListView) tab(a, tab).getView().findViewById(R.id.ptrListView);
    }

    private static Fragment tab(MyOrderActivity a, Class<? extends Fragment> tab) {
        // Returns the first fragment of the class; if none is attached, the AssertionError names
        // the tab.
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static int rows(PullToRefreshListView list) {
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        // Before the first load there is no adapter, which counts as 0 rows. Otherwise the wrapped
        // adapter is counted, so the header and footer are left out.
        return adapter == null ? 0 : ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount();
    }

    private static void waitRows(PullToRefreshListView list, int n) {
        // Also requires the spinner to have stopped, so the next pull does not start during a
        // refresh; the idle lets the new rows lay out.
        waitFor(n + " rows", () -> rows(list) == n && !list.isRefreshing());
        idle(200);
    }

    /** The row's view on screen (row 0 is the first order, after the list's header). */
    private static View row(PullToRefreshListView list, int i) {
        ListView lv = list.getRefreshableView();
        // A child index is the adapter position minus the first visible position: order 12 with
        // position 5 first on screen is child 8. If that child is off screen, the list scrolls to
        // it and reads again.
        if (lv.getChildAt(i + 1 - lv.getFirstVisiblePosition()) == null) {
            lv.setSelection(i + 1);
            idle(200);
        }
        return lv.getChildAt(i + 1 - lv.getFirstVisiblePosition());
    }

    /** Drags the list down at its top (refresh) or up at its end (next page). */
    private static void pull(PullToRefreshListView list, boolean down) {
        ListView lv = list.getRefreshableView();
        idle(600); // an earlier pull's spinner ends
        // Down selects position 0 so the drag starts at the top. Up selects the adapter's last
        // position, header and footer included, so the list is at its end. With no adapter it also
        // selects 0.
        lv.setSelection(down || lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - 1);
        idle(200);
        long t = SystemClock.uptimeMillis();
        // The drag starts at the list's vertical middle, moves 400 px within 100 ms, and keeps x
        // at 100.
        float y = list.getHeight() / 2f;
        float to = down ? y + 400 : y - 400;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, to, 0));
        idle(100);
    }

    @Test
    public void browseMyOrdersByStateWithPagingAndRefresh() throws Exception {
        // Holds the last of the 11 unaccepted orders, which is accepted and then moved to 6 after
        // the paging checks.
        String[] newest = new String[1];
        MyOrderActivity a = myOrders("13911000001", () -> {
            for (int i = 0; i < 11; i++) {
                newest[0] = place("1");
            }
            // Besides the 11 unaccepted orders, the setup places one finished and paid order, one
            // accepted and then moved to 6, and one finished but unpaid, so each other tab gets
            // one row.
            Orders.payByWeChat(server, place("1", 1, 3, 4));
            Orders.driverUpdate(server, place("2", 1), 6);
            place("1", 1, 3, 4);
        });
        PullToRefreshListView inProgress = list(a, InProgressOrderFragment.class);
        // The first page holds 10 of the 11 unaccepted orders; the up-pull at 184 appends the
        // 11th.
        waitRows(inProgress, 10);
        assertEquals("天府广场", text(row(inProgress, 0), R.id.from));
        assertEquals("春熙路", text(row(inProgress, 0), R.id.to));
        pull(inProgress, false);
        waitRows(inProgress, 11);
        // A third page is empty: the list shows a toast and keeps its 11 rows.
        pull(inProgress, false);
        assertEquals("暂无更多数据", toast());
        assertEquals(11, rows(inProgress));

        // Accepting the newest order and pulling down reloads from page one, so the list is back
        // to 10 rows and row 0 shows a driver's name.
        Orders.driverUpdate(server, newest[0], 1);
        pull(inProgress, true);
        waitRows(inProgress, 10);
        assertTrue(text(row(inProgress, 0), R.id.name).endsWith("师傅"));
        // State 6 moves the newest order to the cancelled tab, which therefore holds 2 rows at the
        // end.
        Orders.driverUpdate(server, newest[0], 6);

        click(a, R.id.tab2);
        PullToRefreshListView unpaid = list(a, UnpaidOrderFragment.class);
        waitRows(unpaid, 1);
        assertEquals("￥ 50.00", text(row(unpaid, 0), R.id.money2));
        click(a, R.id.tab4);
        PullToRefreshListView done = list(a, CompletedOrderFragment.class);
        waitRows(done, 1);
        assertEquals("评价", text(row(done, 0), R.id.comment));
        click(a, R.id.tab5);
        waitRows(list(a, CancelledOrderFragment.class), 2);
    }

    @Test
    public void viewAnOrdersDetails() throws Exception {
        String[] unpaidIds = new String[2];
        MyOrderActivity a = myOrders("13911000002", () -> {
            place("1");
            place("2");
            // These two go straight to Orders so push is untouched, and each is moved through 1, 3
            // and 4, finishing unpaid.
            unpaidIds[0] = Orders.place(server, userId, "1");
            unpaidIds[1] = Orders.place(server, userId, "2");
            for (String id : unpaidIds) {
                for (int state : new int[]{1, 3, 4}) {
                    Orders.driverUpdate(server, id, state);
                }
            }
        });
        PullToRefreshListView inProgress = list(a, InProgressOrderFragment.class);
        waitRows(inProgress, 2);
        // Row 1 is the type "1" order and opens MyOrderDetailActivity; row 0 is the type "2" order
        // and opens MyOrderDetail2Activity.
        openRow(inProgress, 1);
        MyOrderDetailActivity d = next(MyOrderDetailActivity.class);
        assertEquals("小型面包车", text(d.getWindow().getDecorView(), R.id.carType));
        assertEquals("日用百货", text(d.getWindow().getDecorView(), R.id.goodType));
        assertEquals("￥ 30.00", text(d.getWindow().getDecorView(), R.id.orderFee));
        assertEquals("￥ 50.00", text(d.getWindow().getDecorView(), R.id.totalFee));
        assertEquals("天府广场", text(d.getWindow().getDecorView(), R.id.startLayout));
        assertEquals("春熙路", text(d.getWindow().getDecorView(), R.id.end));
        // An order still in progress hides the pay button on this detail screen.
        assertEquals(View.GONE, d.findViewById(R.id.huo_pay).getVisibility());
        click(d, R.id.tel);
        assertEquals("tel:13811112222", dialed());

        openRow(inProgress, 0);
        MyOrderDetail2Activity d2 = next(MyOrderDetail2Activity.class);
        assertEquals("春熙路", text(d2.getWindow().getDecorView(), R.id.order_detail2_end));
        // The button starts MainActivity and closes the detail screen.
        click(d2, R.id.order_detail2_again);
        started(MainActivity.class);
        assertTrue(d2.isFinishing());

        click(a, R.id.tab2);
        PullToRefreshListView unpaid = list(a, UnpaidOrderFragment.class);
        waitRows(unpaid, 2);
        // Row 1 of the unpaid tab is unpaidIds[0], as the ordernum extra of the pay intent shows.
        openRow(unpaid, 1);
        MyOrderDetailActivity payable = next(MyOrderDetailActivity.class);
        click(payable, R.id.huo_pay);
        Intent pay = started(PayActivity.class);
        assertEquals(unpaidIds[0], pay.getStringExtra("ordernum"));
        assertEquals("50.00", pay.getStringExtra("amount"));
        openRow(unpaid, 0);
        MyOrderDetail2Activity payable2 = next(MyOrderDetail2Activity.class);
        click(payable2, R.id.zhuan_pay);
        pay = started(PayActivity.class);
        assertEquals(unpaidIds[1], pay.getStringExtra("ordernum"));
        assertEquals(userId, pay.getStringExtra("user2id"));
        assertFalse(pay.getStringExtra("user1id").isEmpty());
    }

    @Test
    public void cancelAnOrderFromTheListWithAReason() throws Exception {
        MyOrderActivity a = myOrders("13911000003", () -> place("1", 1));
        PullToRefreshListView inProgress = list(a, InProgressOrderFragment.class);
        waitRows(inProgress, 1);
        // The reason screen finishes once the cancel is confirmed.
        assertTrue(cancelFirst(inProgress).isFinishing());
        // The placeholder is a sibling of the list in the fragment's layout, so it is looked up
        // from the list's parent.
        View empty = ((View) inProgress.getParent()).findViewById(R.id.emptyPlaceHolder);
        waitFor("the empty list", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("the cancelled order is gone from the list", 0, rows(inProgress));
        click(a, R.id.tab5);
        waitRows(list(a, CancelledOrderFragment.class), 1);
    }

    @Test
    public void openedOfflineTheListsSayEmptyEndTheirPullAndPageOnceBackOnline() throws Exception {
        // The network is cut before the screen opens, so the first load of every tab fails and the
        // in-progress tab shows its placeholder right away.
        MyOrderActivity a = myOrders("13911000010", () -> network(false));
        PullToRefreshListView inProgress = list(a, InProgressOrderFragment.class);
        assertEquals(View.VISIBLE, ((View) inProgress.getParent()).findViewById(R.id.emptyPlaceHolder).getVisibility());
        click(a, R.id.tab5);
        PullToRefreshListView cancelled = list(a, CancelledOrderFragment.class);
        // A pull while offline must still stop its spinner, or the list would stay refreshing.
        pull(cancelled, true);
        waitFor("the pull to end", () -> !cancelled.isRefreshing());
        network(true);
        String[] ids = new String[11];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = place("1");
        }
        for (String id : ids) {
            for (int state : new int[]{1, 3, 4}) {
                Orders.driverUpdate(server, id, state);
            }
        }
        click(a, R.id.tab2);
        PullToRefreshListView unpaid = list(a, UnpaidOrderFragment.class);
        pull(unpaid, false);
        // The up-pull is expected to show just the 11th order, the single one on page 2.
        waitRows(unpaid, 1); // page 2 of 2
    }

    @Test
    public void aPageThatFailedComesNextAndARefreshAfterCancelStartsAtPageOne() throws Exception {
        // Seeds 11 orders for each tab: cancelled, completed and paid, unpaid (the ids moved
        // through 1, 3 and 4), and 11 more left unaccepted in progress, so every tab pages as 10 +
        // 1.
        MyOrderActivity a = myOrders("13911000011", () -> {
            for (int i = 0; i < 11; i++) {
                Orders.driverUpdate(server, place("2", 1), 6);
                Orders.payByWeChat(server, place("1", 1, 3, 4));
            }
            String[] ids = new String[11];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = place("1");
            }
            for (int i = 0; i < 11; i++) {
                place("1");
            }
            for (String id : ids) {
                for (int state : new int[]{1, 3, 4}) {
                    Orders.driverUpdate(server, id, state);
                }
            }
        });
        PullToRefreshListView inProgress = failedPageComesNext(a, R.id.tab1, InProgressOrderFragment.class);
        failedPageComesNext(a, R.id.tab2, UnpaidOrderFragment.class);
        failedPageComesNext(a, R.id.tab4, CompletedOrderFragment.class);
        failedPageComesNext(a, R.id.tab5, CancelledOrderFragment.class);
        click(a, R.id.tab1);
        // After a cancel the list refreshes from page one: the 10 remaining in-progress orders
        // fill exactly one page.
        cancelFirst(inProgress);
        waitRows(inProgress, 10);
    }

    /** Cancels the list's first order with a reason of the user's own and confirms it. */
    private static CancelReason2Activity cancelFirst(PullToRefreshListView list) {
        clickRow(list, 0, R.id.cancel);
        CancelReason2Activity reason = next(CancelReason2Activity.class);
        type(reason, R.id.cancel_reason_other, "计划有变");
        click(reason, R.id.cancel_reason_submit);
        waitFor("the cancel dialog", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.dialog_ok) != null);
        dialog().findViewById(R.id.dialog_ok).performClick();
        return reason;
    }

    /** Pages a list of 11 orders to its second page, which fails to load once before it comes. */
    private static PullToRefreshListView failedPageComesNext(MyOrderActivity a, int tab, Class<? extends Fragment> kind) {
        click(a, tab);
        PullToRefreshListView list = list(a, kind);
        waitRows(list, 10);
        // The server address is read from this system property. Pointing it here makes the next
        // request fail, as the failure toast asserted below shows.
        System.setProperty("goodhost.server", "http://127.0.0.1:9/");
        pull(list, false);
        waitFor("the failed page", () -> !list.isRefreshing());
        assertEquals("请求失败", toast());
        // With the real address restored, the same second page is requested again and the 11th row
        // arrives.
        System.setProperty("goodhost.server", server.url());
        pull(list, false);
        waitRows(list, 11);
        return list;
    }

    @Test
    public void answersThatComeAfterLeavingMyOrdersFindNoDeadScreen() throws Exception {
        main = mainAs("13911000012");
        userId = userId();
        Orders.payByWeChat(server, place("1", 1, 3, 4));
        click(main, R.id.third);
        // A second screen is built from the started intent through a controller, so the test can
        // close it while requests are still pending.
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class, started(MyOrderActivity.class)).setup();
        MyOrderActivity a = screen.get();
        // Kept so that, after the close, the test can check that it dropped its EventBus
        // registration.
        Fragment inProgress = tab(a, InProgressOrderFragment.class);
        click(a, R.id.tab4);
        PullToRefreshListView done = list(a, CompletedOrderFragment.class);
        waitRows(done, 1);
        synchronized (server) { // the server answers once the screen is closed
            clickRow(done, 0, R.id.addDriver);
            clickRow(done, 0, R.id.addRoute);
            screen.close();
        }
        // Both saves must reach the server even though their answers arrive after the screen is
        // gone.
        waitFor("the driver and the route saved", () -> server.user(userId).has("commondrivers") && server.user(userId).has("routes"));
        idle(500);
        assertFalse("the closed list no longer listens for refreshes", EventBus.getDefault().isRegistered(inProgress));
    }

    @Test
    public void cancelRulesByOrderState() throws Exception {
        String[] ids = new String[3];
        MyOrderActivity a = myOrders("13911000004", () -> {
            ids[0] = place("1", 8);
            ids[1] = place("1", 1, 3);
            ids[2] = place("2");
        });
        PullToRefreshListView inProgress = list(a, InProgressOrderFragment.class);
        waitRows(inProgress, 3);
        // nobody took it: dropped at once
        clickRow(inProgress, 2, R.id.cancel);
        waitRows(inProgress, 2);
        // ordersOf lists the user's orders in placing order, so index 0 is ids[0], now in state
        // "7".
        assertEquals("7", Orders.ordersOf(server, userId()).get(0).get("orderstate").getAsString());
        // a started trip is refused here, nothing is sent
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle(10);
        }
        clickRow(inProgress, 1, R.id.cancel);
        assertEquals("行程已经开始，不能取消", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // an appointment order goes through its own reason screen
        clickRow(inProgress, 0, R.id.cancel);
        CancelReasonActivity reason = next(CancelReasonActivity.class);
        // The appointment order's reason screen is opened with orderTag 2.
        assertEquals(2, reason.getIntent().getIntExtra("orderTag", 0));
        type(reason, R.id.cancel_reason_other, "不需要了");
        click(reason, R.id.cancel_reason_submit);
        waitFor("the cancel dialog", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.dialog_ok) != null);
        dialog().findViewById(R.id.dialog_ok).performClick();
        waitRows(inProgress, 1);
        click(a, R.id.tab5);
        waitRows(list(a, CancelledOrderFragment.class), 2);
        Orders.driverUpdate(server, ids[1], 4);
    }

    @Test
    public void watchAnInProgressOrdersVehicleLive() throws Exception {
        MyOrderActivity a = myOrders("13911000005", () -> place("1", 1));
        // push holds the answer to place's state 1, which carries the order id.
        String id = push.get("orderid").getAsString();
        PullToRefreshListView inProgress = list(a, InProgressOrderFragment.class);
        waitRows(inProgress, 1);
        clickRow(inProgress, 0, R.id.position);
        RealtimePositionActivity live = next(RealtimePositionActivity.class);
        BaiduMap map = ((MapView) live.findViewById(R.id.realtime_mapView)).getMap();
        // The test waits for 3 overlays and takes the third, index 2, as the car marker.
        waitFor("the driver's marker", () -> map.getOverlays().size() == 3);
        Marker car = (Marker) map.getOverlays().get(2);
        Orders.driverUpdate(server, id, 3);
        // The move to state 3 must add a new marker, distinct from the old car, at the latitude
        // 30.6574 the test expects.
        waitFor("the driver's new position", () -> {
            Overlay o = map.getOverlays().get(map.getOverlays().size() - 1);
            return o != car && Math.abs(((Marker) o).getPosition().latitude - 30.6574) < 1e-6;
        });
        Orders.driverUpdate(server, id, 4);
    }

    @Test
    public void callTheDriverOfAnOrder() throws Exception {
        MyOrderActivity a = myOrders("13911000006", () -> {
            // This accepted order goes to the cancelled tab; only the second place call fills
            // push, so tel is that order's driver.
            Orders.driverUpdate(server, place("2", 1), 6);
            place("1", 1);
        });
        String tel = driver("UserTel");
        PullToRefreshListView inProgress = list(a, InProgressOrderFragment.class);
        waitRows(inProgress, 1);
        clickRow(inProgress, 0, R.id.contact);
        assertEquals("tel:" + tel, dialed());
        click(a, R.id.tab5);
        PullToRefreshListView cancelled = list(a, CancelledOrderFragment.class);
        waitRows(cancelled, 1);
        clickRow(cancelled, 0, R.id.contact);
        assertTrue(dialed().startsWith("tel:138000005"));
        // Moves the in-progress order that push refers to to state 6.
        Orders.driverUpdate(server, push.get("orderid").getAsString(), 6);
    }

    @Test
    public void reuseACompletedOrder() throws Exception {
        MyOrderActivity a = myOrders("13911000007", () -> Orders.payByWeChat(server, place("1", 1, 3, 4)));
        String driverId = push.get("user1id").getAsString();
        click(a, R.id.tab4);
        PullToRefreshListView done = list(a, CompletedOrderFragment.class);
        waitRows(done, 1);
        clickRow(done, 0, R.id.addDriver);
        waitFor("the driver saved", () -> "常用司机添加成功".equals(toast()));
        // The saved driver's userid must equal the user1id from the order's last push.
        assertEquals(driverId, server.user(userId).getAsJsonArray("commondrivers").get(0).getAsJsonObject().get("userid").getAsString());
        clickRow(done, 0, R.id.addRoute);
        waitFor("the route saved", () -> "常用路线添加成功".equals(toast()));
        JsonObject route = server.user(userId).getAsJsonArray("routes").get(0).getAsJsonObject();
        assertEquals("天府广场", route.get("starttxt").getAsString());
        assertEquals("春熙路", route.getAsJsonArray("unloadingpoint").get(0).getAsJsonObject().get("pointtxt").getAsString());
        clickRow(done, 0, R.id.onemore);
        // The again button closes My orders and brings the home pager back to page 0.
        assertTrue(a.isFinishing());
        waitFor("the order page", () -> ((ViewPager) main.findViewById(R.id.main_viewPager)).getCurrentItem() == 0);
    }

    @Test
    public void savingAKnownDriverAgainIsRefusedOrToldAtOnce() throws Exception {
        MyOrderActivity a = myOrders("13911000008", () -> Orders.payByWeChat(server, place("1", 1, 3, 4)));
        click(a, R.id.tab4);
        PullToRefreshListView done = list(a, CompletedOrderFragment.class);
        waitRows(done, 1);
        clickRow(done, 0, R.id.addDriver);
        waitFor("the driver saved", () -> "常用司机添加成功".equals(toast()));
        // the row still shows him as not saved: the server refuses the second save
        clickRow(done, 0, R.id.addDriver);
        waitFor("the refusal", () -> "常用司机添加失败".equals(toast()));
        pull(done, true);
        waitRows(done, 1);
        clickRow(done, 0, R.id.addDriver);
        // After the refresh the row knows the driver is saved, so this tap only shows a toast and
        // sends nothing; the server still holds a single driver.
        assertEquals("已经是常用司机", toast());
        assertEquals(1, server.user(userId).getAsJsonArray("commondrivers").size());
    }

    @Test
    public void aRowRecycledForARatedOrderOffersNoRating() throws Exception {
        MyOrderActivity a = myOrders("13911000013", () -> {
            Orders.payByWeChat(server, place("1", 1, 3, 4));
            String rated = place("1", 1, 3, 4);
            // Paid and then rated through the Evaluate route, whose error field must read "1", so
            // the completed tab gets one rated and one open order.
            Orders.payByWeChat(server, rated);
            JsonObject p = new JsonObject();
            p.addProperty("OrderId", rated);
            p.addProperty("User2Id", userId);
            p.addProperty("User1Id", push.get("user1id").getAsString());
            p.addProperty("Score", "5");
            assertEquals("1", Routes.call(server, "App/Orders/Evaluate", p).get("error").getAsString());
        });
        click(a, R.id.tab4);
        PullToRefreshListView done = list(a, CompletedOrderFragment.class);
        waitRows(done, 2);
        // The two rows come in no fixed order, so the open one is found by its button text.
        int open = "评价".equals(text(row(done, 0), R.id.comment)) ? 0 : 1;
        ListAdapter adapter = ((HeaderViewListAdapter) done.getRefreshableView().getAdapter()).getWrappedAdapter();
        // Rebinds the open row's view to the rated order, as a scrolling list reuses views; the
        // button must then show the rated text and start nothing.
        View recycled = adapter.getView(1 - open, row(done, open), done.getRefreshableView());
        assertEquals("已评价", text(recycled, R.id.comment));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle(10);
        }
        recycled.findViewById(R.id.comment).performClick();
        idle(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void rateTheDriver() throws Exception {
        MyOrderActivity a = myOrders("13911000009", () -> Orders.payByWeChat(server, place("1", 1, 3, 4)));
        String driverId = push.get("user1id").getAsString();
        click(a, R.id.tab4);
        PullToRefreshListView done = list(a, CompletedOrderFragment.class);
        waitRows(done, 1);
        clickRow(done, 0, R.id.comment);
        CommentActivity c = next(CommentActivity.class);
        // The card is filled by a later answer, so the test waits until it shows the driver's name
        // from push.
        waitFor("the driver's card", () -> driver("UserName").equals(text(c.getWindow().getDecorView(), R.id.comment_name)));
        assertEquals("50.00", text(c.getWindow().getDecorView(), R.id.comment_money));
        click(c, R.id.comment_call);
        assertEquals("tel:" + driver("UserTel"), dialed());
        // no stars: the server asks for a score
        click(c, R.id.comment_done);
        waitFor("the refusal", () -> "请给司机评分".equals(toast()));
        ((RatingBar) c.findViewById(R.id.comment_start)).setRating(4);
        type(c, R.id.comment_content, "准时，服务好");
        click(c, R.id.comment_done);
        waitFor("the rating", () -> "评价成功".equals(toast()));
        started(MainActivity.class);
        JsonObject comment = server.user(driverId).getAsJsonArray("comments").get(0).getAsJsonObject();
        // A rating of 4 stars is stored as "4.0", together with the typed text, on the driver's
        // user record.
        assertEquals("4.0", comment.get("score").getAsString());
        assertEquals("准时，服务好", comment.get("evaluatecontent").getAsString());
    }
}
