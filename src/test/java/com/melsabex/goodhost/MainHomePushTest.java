/*
 * Exercises the main screen under Robolectric: tab clicks and a swipe move the three-page pager
 * and update the selected tab and title, the home banner advances on a timer with its indicator
 * dots, the home menu buttons open their screens, and replayed JPush broadcasts show which screen
 * a tapped notification opens and what a received one posts on the event bus and adds to the alarm
 * badge. Each test logs in through the inherited mainAs helper with its own phone number. push and
 * assertPage idle the main looper before returning, so the app's handlers have run before anything
 * is asserted.
 */
package com.melsabex.goodhost;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsabex.goodhost.activities.BindObdActivity;
import com.melsabex.goodhost.activities.HelpActivity;
import com.melsabex.goodhost.activities.HuoyuanActivity;
import com.melsabex.goodhost.activities.IntelligentMonitoringActivity;
import com.melsabex.goodhost.activities.MainActivity;
import com.melsabex.goodhost.activities.MyDriverActivity;
import com.melsabex.goodhost.activities.MyOrderActivity;
import com.melsabex.goodhost.activities.MyWalletActivity;
import com.melsabex.goodhost.activities.RegisterActivity;
import com.melsabex.goodhost.adapter.BannerPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Main screen, home page and push notification jobs (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class MainHomePushTest extends AppRun {

    @Test
    public void mainScreenPagesFollowTabsAndSwipes() throws Exception {
        MainActivity main = mainAs("13908000001");
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        // The pager starts on the middle page, index 1, between the order page at 0 and the mine
        // page at 2 that the tab checks below expect.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("滴客用车", title(main));
        click(main, R.id.main_tab_order);
        assertPage(main, 0, R.id.main_tab_order, "约车");
        click(main, R.id.main_tab_mine);
        assertPage(main, 2, R.id.main_tab_mine, "我的");
        // From page 2 a rightward drag must bring back the previous page, 1, and reselect the home
        // tab.
        swipeRight(pager);
        assertPage(main, 1, R.id.main_tab_home, "滴客用车");
    }

    @Test
    public void homeBannerShowsServedImagesAndAdvancesWithItsDots() throws Exception {
        MainActivity main = mainAs("13908000002");
        ViewGroup dots = main.findViewById(R.id.indicatorBox);
        ViewPager banner = main.findViewById(R.id.viewPager);
        // Three indicator dots stand for three served banners; the wait is needed because they
        // arrive after the screen opens.
        waitFor("the banners", () -> dots.getChildCount() == 3);
        // The drawable is matched by class name, so only an image loaded through Picasso ends the
        // wait; a drawable set any other way does not.
        waitFor("the served banner image", () -> {
            View page = banner.getChildAt(0);
            return page != null && ((ImageView) page).getDrawable() != null
                    && ((ImageView) page).getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
        int shown = banner.getCurrentItem();
        // The current item is at least 300, and the lit dot is that item modulo the three banners:
        // item 300 lights dot 0 and, after one advance, item 301 lights dot 1.
        assertTrue(shown >= 300);
        assertDot(dots, shown % 3);
        // Moving the main looper's clock on by 4000 ms must advance the banner by exactly one
        // page.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(shown + 1, banner.getCurrentItem());
        assertDot(dots, (shown + 1) % 3);
        // a server with no banners: the pager gets an empty list, as the home page hands it on, and shows no page
        banner.setAdapter(new BannerPagerAdapter(main, new ArrayList<>()));
        banner.setCurrentItem(0);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        // With an empty adapter, a further 4 s of timer ticks must still leave the pager with no
        // child views.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void homeMenuOpensEachFeature() throws Exception {
        MainActivity main = mainAs("13908000003");
        click(main, R.id.first);
        // The first menu button switches the pager to the order page instead of starting a new
        // screen.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_viewPager)).getCurrentItem());
        assertTrue(main.findViewById(R.id.main_tab_order).isSelected());
        // Going back to the home tab puts the menu page on screen again before its other buttons
        // are clicked.
        click(main, R.id.main_tab_home);
        click(main, R.id.second);
        next(MyDriverActivity.class);
        click(main, R.id.third);
        next(MyOrderActivity.class);
        click(main, R.id.fourth);
        next(MyWalletActivity.class);
        click(main, R.id.five);
        // A fresh user with no car on the server record is sent to registration by this button.
        next(RegisterActivity.class);
        click(main, R.id.six);
        next(HelpActivity.class);
        click(main, R.id.seven);
        next(HuoyuanActivity.class);
    }

    @Test
    public void smartMonitoringRoutesByTheDeviceCheck() throws Exception {
        MainActivity main = mainAs("13908000004");
        // Changes made here to the server's record of the user shape its next answers: with a car
        // but no device the button opens binding with flag 1, and with a device it opens the hub.
        JsonObject user = server.user(userId());
        user.add("car", new JsonObject());
        click(main, R.id.five);
        // The default of 0 tells a missing flag apart from the expected 1.
        assertEquals(1, next(BindObdActivity.class).getIntent().getIntExtra("flag", 0));
        user.addProperty("obdid", "860000000000004");
        click(main, R.id.five);
        next(IntelligentMonitoringActivity.class);
        // Pointing the server property at port 1 on the loopback address makes the request fail,
        // which must end in the failure toast.
        System.setProperty("goodhost.server", "http://127.0.0.1:1/");
        click(main, R.id.five);
        waitFor("the failure told", () -> "请求失败".equals(toast()));
        // With the network off the app must answer at once with the no-network toast and leave no
        // loading dialog open.
        network(false);
        click(main, R.id.five);
        assertEquals("当前无网络，请检查网络连接!", toast());
        assertFalse("no loading dialog is left open", dialog().isShowing());
    }

    @Test
    public void tappedNotificationOpensItsScreen() throws Exception {
        mainAs("13908000005");
        // Each tapped state opens its own screen: "1" the orders, "6" the main screen, and the two
        // text states the supply list and the monitoring hub.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "{\"orderState\":\"1\"}");
        next(MyOrderActivity.class);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "{\"orderState\":\"6\"}");
        next(MainActivity.class);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "{\"orderState\":\"司机报名货源\"}");
        next(HuoyuanActivity.class);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "{\"orderState\":\"车辆报警\"}");
        next(IntelligentMonitoringActivity.class);
    }

    @Test
    public void notificationOfNoKnownStateOpensNothing() throws Exception {
        mainAs("13908000006");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "{\"orderState\":\"3\"}");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, null);
        Intent started;
        // Drains every intent started since login; any with an explicit component would be a
        // screen opened, so only implicit ones may appear.
        while ((started = Shadows.shadowOf(app()).getNextStartedActivity()) != null) {
            assertTrue(started.toString(), started.getComponent() == null);
        }
    }

    @Test
    public void livePushesReachTheBusAndAlarmsCountOnTheBadge() throws Exception {
        MainActivity main = mainAs("13908000007");
        // Logging in must have set the push alias to the user's id.
        assertEquals(userId(), JPushInterface.getAlias());
        JsonObject user = server.user(userId());
        user.add("car", new JsonObject());
        user.addProperty("obdid", "860000000000007");
        click(main, R.id.five);
        IntelligentMonitoringActivity hub = next(IntelligentMonitoringActivity.class);
        TextView badge = hub.findViewById(R.id.textView_count);
        assertEquals(View.GONE, badge.getVisibility());

        // The listener is registered only around the four pushes below, so it sees just what they
        // post.
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        String alarm = "{\"orderState\":\"车辆报警\",\"userId\":\"" + userId() + "\"}";
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, null, alarm);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, null, "{\"orderState\":\"4\"}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, null, alarm);
        // A custom message, unlike the three notifications, carries its body in the message extra.
        String order = "{\"orderid\":\"1\",\"orderState\":1,\"data\":{}}";
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, order, "{}");
        EventBus.getDefault().unregister(listener);

        // Only the two alarm notifications count: the state "4" notification adds nothing, so the
        // stored count is 2 and the badge shows "2".
        assertEquals(2, MyApplication.getInstance().getPreferences().getInt("count", 0));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        // Each of the four pushes posts one string, and the fourth is the custom message's text
        // unchanged.
        assertEquals(4, listener.got.size());
        assertEquals(order, listener.got.get(3));
    }

    /** Takes the strings the app posts on the event bus, as the subscribing screens do. */
    public static class Listener {
        /**
         * Strings in the order they were posted.
         */
        final List<String> got = new ArrayList<>();

        /**
         * No thread mode is given, so EventBus calls this on the posting thread.
         */
        @Subscribe
        public void onReceive(String message) {
            got.add(message);
        }
    }

    /** Delivers a push as the JPush service does: the broadcast JPushReceiver is registered for. */
    private static void push(String action, String message, String extra) {
        Intent intent = new Intent(action);
        // Limiting the broadcast to the app's own package delivers it to the app's receiver.
        intent.setPackage(app().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 8);
        // A null message or extra is left out, so the receiver sees that extra as absent, as the
        // no-extra notification test needs.
        if (message != null) {
            intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        }
        if (extra != null) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        }
        app().sendBroadcast(intent);
        idle(200);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title)).getText().toString();
    }

    private static void assertPage(MainActivity main, int page, int tab, String title) {
        // Idling first lets the page change and its listeners settle before the pager, tab and
        // title are read.
        idle(300);
        assertEquals(page, ((ViewPager) main.findViewById(R.id.main_viewPager)).getCurrentItem());
        assertTrue(main.findViewById(tab).isSelected());
        assertEquals(title, title(main));
    }

    /** Drags a finger across the pager from its left part to its right, as a person swipes back a page. */
    private static void swipeRight(ViewPager pager) {
        long t = SystemClock.uptimeMillis();
        // Every event uses the same height, so the drag is purely horizontal.
        float y = pager.getHeight() * 0.8f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.1f, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves, 20 ms apart, carry the finger from 25% to 85% of the width; the up at
            // 120 ms ends the drag at 85%.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, pager.getWidth() * (0.1f + i * 0.15f), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, pager.getWidth() * 0.85f, y, 0));
    }

    private static void assertDot(ViewGroup dots, int lit) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Exactly one dot, the one at index lit, is enabled; every other dot must be disabled.
            assertEquals("dot " + i, i == lit, dots.getChildAt(i).isEnabled());
        }
    }
}
