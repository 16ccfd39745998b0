package com.melsabex.goodhost;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsabex.goodhost.activities.GuideActivity;
import com.melsabex.goodhost.activities.LoginActivity;
import com.melsabex.goodhost.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Runs the app from its start against the server stand-in, as a person would, for the job tests. */
public abstract class AppRun {

    protected static StubServer server;
    /**
     * The test class that started the current server; any other class gets a fresh one.
     */
    private static Class<?> serverOwner;

    @Before
    public void startServer() throws Exception {
        // One back end per test class, so that what one class leaves there does not reach another.
        if (server == null || serverOwner != getClass()) {
            if (server != null) {
                server.stop();
            }
            server = StubServer.start(0);
            serverOwner = getClass();
        }
        // Set before each test, even when the server is kept, so the property names the current
        // server.
        System.setProperty("goodhost.server", server.url());
    }

    /** Screens opened during a test, closed after it as the device would, so nothing of one test runs into the next. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void closeApp() {
        for (ActivityController<? extends Activity> controller : opened) {
            // Screens already destroyed through close() are not closed twice.
            if (!controller.get().isDestroyed()) {
                controller.close();
            }
        }
        opened.clear();
        // Pending requests are dropped and the queue stopped, so no late response lands in the
        // next test.
        MyApplication.getInstance().getRequestQueue().cancelAll(request -> true);
        MyApplication.getInstance().getRequestQueue().stop();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // Recorded so closeApp can destroy the screen after the test.
        opened.add(controller);
        // setup() runs create, start, postCreate, resume and visible.
        return controller.setup().get();
    }

    /** Destroys a screen the user has left, as the device does. */
    protected static void close(Activity a) {
        // Every controller of this activity is closed; closeApp then skips them as destroyed.
        for (ActivityController<? extends Activity> controller : opened) {
            if (controller.get() == a) {
                controller.close();
            }
        }
    }

    /** Lets the main looper and the app's threads run for the given time. */
    protected static void idle(long millis) {
        // Real time passes too, so background threads run while the looper moves 50 ms a step. The
        // do-while runs at least one step even for 0.
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    protected static void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 15 seconds of real time, and the message carries the last toast to show
        // where the app stopped.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what + " (last toast: " + toast() + ")", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until the app starts an activity of the given class and opens it as the device would. */
    protected static <T extends Activity> T next(Class<T> cls) {
        return open(cls, started(cls));
    }

    /** The next started activity of the class (any with null), not opened: other apps and other areas' screens. */
    protected static Intent started(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls == null ? "an activity" : cls.getSimpleName(), () -> {
            Intent i;
            // Started intents are drained in order, and those of other classes are consumed and
            // lost.
            while ((i = Shadows.shadowOf(app()).getNextStartedActivity()) != null) {
                // An intent without a component matches only when cls is null.
                if (cls == null || i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Set whenever waitFor returns, because waitFor fails the test otherwise.
        return found[0];
    }

    /** Opens a picker from the row, takes its first item and hands the result back. */
    protected static <T extends Activity> void pickFrom(Activity from, int id, Class<T> cls, int list) {
        click(from, id);
        T picker = next(cls);
        ListView lv = (ListView) picker.findViewById(list);
        // The list may fill from the server, so this waits for at least one row.
        waitFor(cls.getSimpleName() + " list", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // Clicks position 0 with a null view, so the picker's item listener must not use the view.
        lv.performItemClick(null, 0, 0);
        returnResult(from, picker);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    protected static void returnResult(Activity to, Activity finished) {
        // The picker must have finished after the click, or no result is handed back.
        assertTrue(finished.getClass().getSimpleName() + " finished", finished.isFinishing());
        // The picker's own starting intent identifies the request to the caller.
        Shadows.shadowOf(to).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(),
                Shadows.shadowOf(finished).getResultIntent());
        idle(100);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Takes the device off the network, or back onto its mobile data as it starts. */
    protected static void network(boolean on) {
        // A null network info for mobile data leaves the device without that connection.
        Shadows.shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_MOBILE, on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    protected static void grant(String permission) {
        Shadows.shadowOf(app()).grantPermissions(permission);
    }

    protected static String userId() {
        return MyApplication.getInstance().getPreferences().getString("user_id", "");
    }

    /** The logged-in user as the server keeps him. */
    protected static JsonObject user() {
        return server.user(userId());
    }

    /** Launches the app from the manifest's launcher entry. */
    protected static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher activity's class comes from the intent's component.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** From a fresh start to the login screen: splash, then the first-run guide, skipped. */
    protected static LoginActivity toLogin() throws Exception {
        launch();
        click(next(GuideActivity.class), R.id.skip);
        return next(LoginActivity.class);
    }

    /** Logs in on the login screen with the code the SMS stand-in made for the number. */
    protected static void logIn(LoginActivity login, String phone) {
        type(login, R.id.login_phone, phone);
        click(login, R.id.login_get_code);
        // The code exists only after the server has handled the request, so the test waits for it.
        waitFor("the SMS code", () -> codeOf(phone) != null);
        type(login, R.id.login_code, codeOf(phone));
        click(login, R.id.login_submit);
    }

    /** From the start to the main screen, logged in as a shipper with a completed profile. */
    protected static MainActivity mainAs(String phone) throws Exception {
        // The member is added before login, so the account exists with this phone and name.
        server.addMember(phone, "王货主");
        logIn(toLogin(), phone);
        return next(MainActivity.class);
    }

    /** Saves the activity's screen as target/screens/NAME.png (with @GraphicsMode(NATIVE) on the test class). */
    protected static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // The decor view must be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The mkdirs result is ignored; the stream below fails if the folder is missing.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    protected static String codeOf(String phone) {
        return server.codeFor(phone);
    }

    /** The view with the id that shows on the screen (pages of a pager may repeat ids), else any. */
    protected static View find(Activity a, int id) {
        View shown = shown(a.getWindow().getDecorView(), id);
        // findViewById may return a hidden view or null.
        return shown != null ? shown : a.findViewById(id);
    }

    private static View shown(View v, int id) {
        // Depth-first, and the first match wins; isShown requires the view and all its ancestors
        // to be visible.
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets the text directly, so text watchers fire but no key events are sent.
     */
    protected static void type(Activity a, int id, String text) {
        ((TextView) find(a, id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = find(a, id);
        // The message names the resource, so a missing view is easy to spot.
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        // Gives work posted by the click 100 ms to run.
        idle(100);
    }

    protected static String text(Activity a, int id) {
        // Unlike find, this takes the first view with the id, shown or not.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses the positive button of the dialog that shows last. */
    protected static void confirm() {
        ((android.app.AlertDialog) dialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work started by the button run before the test goes on.
        idle(100);
    }

    /** Presses the button (AlertDialog.BUTTON_...) of the dialog that shows last. */
    protected static void button(int which) {
        ((android.app.AlertDialog) dialog()).getButton(which).performClick();
        idle(100);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
