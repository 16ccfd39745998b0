/*
 * Drives the goods owner's screens end to end under Robolectric against a test server held in the
 * inherited server field, checking both what the UI shows and what the server stored. Each test
 * uses its own phone number. Helpers either act on the UI (click, pull, filter, the pickers) and
 * then call idle(100) before results are read, or seed and read server state directly (publish,
 * source, isselect). The row helpers share one rule: each pull-to-refresh list holds one extra
 * entry before the data and one after, so item i sits at position i + 1 and the row count is the
 * adapter count minus two.
 */
package com.melsabex.goodhost;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melsabex.goodhost.activities.BaomingActivity;
import com.melsabex.goodhost.activities.FabuActivity;
import com.melsabex.goodhost.activities.GoodTypeActivity;
import com.melsabex.goodhost.activities.HuoyuanActivity;
import com.melsabex.goodhost.activities.MyDriverDetailActivity;
import com.melsabex.goodhost.activities.SelectCarBrandActivity;
import com.melsabex.goodhost.adapter.ApplicantAdapter;
import com.melsabex.goodhost.bean.response.BaomingResp;
import com.melsabex.goodhost.bean.response.MyDriverResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Goods jobs: see my published goods, publish one, close sign-up, stop publishing, review and hire applicants. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSourceTest extends AppRun {

    @Test
    public void publishGoodsSourceShowsInList() throws Exception {
        HuoyuanActivity list = goodsAs("13909000001");
        // The empty view must be visible before anything is published, which shows the new user
        // starts with no sources.
        assertEquals(View.VISIBLE, list.findViewById(R.id.huoyuan_empty).getVisibility());
        click(list, R.id.rightText);
        FabuActivity fabu = next(FabuActivity.class);
        type(fabu, R.id.fabu_name, "成都顺达物流");
        type(fabu, R.id.fabu_address, "成都-重庆");
        type(fabu, R.id.fabu_num, "2");
        type(fabu, R.id.fabu_details, "30箱饮料");
        // The expected row labels come from these two picks: the first goods type and the third
        // car model.
        pickGoodsType(fabu);
        pickCarModel(fabu);
        click(fabu, R.id.fabu_queren);
        // Confirming starts a new list screen instead of returning to the first one, and both must
        // end up showing the single row.
        HuoyuanActivity shown = next(HuoyuanActivity.class);
        assertEquals("发布成功", toast());
        assertTrue(fabu.isFinishing());
        waitFor("the list", () -> rows(shown) == 1);
        View row = row(shown, 0);
        assertEquals("成都顺达物流", text(row, R.id.huoyuan_company));
        assertEquals("成都-重庆", text(row, R.id.huoyuan_address));
        assertEquals("日用百货", text(row, R.id.huoyuan_name));
        assertEquals("30箱饮料", text(row, R.id.huoyuan_details));
        assertEquals("小型面包车", text(row, R.id.huoyuan_carname));
        assertEquals("2", text(row, R.id.huoyuan_num));
        // the list left behind reloads on the bus event too
        waitFor("the first list", () -> rows(list) == 1);
    }

    @Test
    public void publishFormTellsWhatIsMissingAndSendsNothing() throws Exception {
        HuoyuanActivity list = goodsAs("13909000002");
        click(list, R.id.rightText);
        FabuActivity fabu = next(FabuActivity.class);
        // Empty fields are reported in a fixed order (company, route, car count, goods type, car
        // model), and filling one moves the message on to the next.
        submitTells(fabu, "请输入公司名称");
        type(fabu, R.id.fabu_name, "顺达");
        submitTells(fabu, "请输入货物的终始点");
        type(fabu, R.id.fabu_address, "成都-重庆");
        submitTells(fabu, "请输入用车数量");
        type(fabu, R.id.fabu_num, "0");
        // "0" passes the form's own check, because the next message is about the goods type, so
        // the refusal of zero cars is left to the server.
        submitTells(fabu, "请选择货物类型");
        pickGoodsType(fabu);
        submitTells(fabu, "请选择车型");
        // The user record has no "sources" key until a source is stored, so its absence shows that
        // none of the rejected submits reached the server.
        assertFalse(server.user(userId()).has("sources"));
        // the server refuses 0 cars: its message is shown and the form stays open
        pickCarModel(fabu);
        click(fabu, R.id.fabu_queren);
        waitFor("the refusal", () -> "所需车辆数不正确".equals(toast()));
        assertFalse(fabu.isFinishing());
        assertFalse(server.user(userId()).has("sources"));
    }

    @Test
    public void myGoodsPageUpAndPullDownToRefresh() throws Exception {
        com.melsabex.goodhost.activities.MainActivity main = mainAs("13909000003");
        // Twelve sources are stored on the server before the list opens, two more than the first
        // page holds.
        for (int i = 1; i <= 12; i++) {
            publish("货主公司" + i, 1);
        }
        click(main, R.id.seven);
        HuoyuanActivity list = next(HuoyuanActivity.class);
        waitFor("page 1", () -> rows(list) == 10);
        // Page 1 holds 10 rows, newest first, so 货主公司12, the last one published, is on top.
        assertEquals("货主公司12", text(row(list, 0), R.id.huoyuan_company));
        // offline the pull ends at once and the next one still asks for page 2
        network(false);
        pull(list, false);
        network(true);
        pull(list, false);
        // With 12 sources and 10 per page, page 2 adds 2 rows, and the oldest, 货主公司1, lands at
        // index 11.
        waitFor("page 2", () -> rows(list) == 12);
        assertEquals("货主公司1", text(row(list, 11), R.id.huoyuan_company));
        // A third pull asks for a page with nothing on it, so the toast appears and the count
        // stays at 12.
        pull(list, false);
        assertEquals("暂无更多数据", toast());
        assertEquals(12, rows(list));
        // a change on page 2 reloads the list from page 1
        click(row(list, 11), R.id.stop);
        waitFor("publishing stopped", () -> "停止发布成功".equals(toast()));
        waitFor("page 1 again", () -> rows(list) == 10);
        // sources[0] is the first source published, the one stopped from row 11, and its state
        // reads "3" afterwards.
        assertEquals("3", source("releasestate"));
        publish("新货源", 1);
        // Pulling down at the top reloads page 1, so the new source comes first and the count
        // returns to 10 rather than growing.
        pull(list, true);
        waitFor("the new source on top", () -> text(row(list, 0), R.id.huoyuan_company).equals("新货源"));
        assertEquals(10, rows(list));
    }

    @Test
    public void closeSignUpThenStopPublishing() throws Exception {
        HuoyuanActivity list = goodsWith("13909000004", 2);
        click(row(list, 0), R.id.jiezhi);
        // The jiezhi button asks for confirmation first, and the negative button must leave the
        // server state at "1".
        assertEquals("截止报名后，司机无法再报名", message());
        button(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1", source("releasestate"));
        click(row(list, 0), R.id.jiezhi);
        button(DialogInterface.BUTTON_POSITIVE);
        waitFor("sign-up closed", () -> "截止报名成功".equals(toast()));
        waitFor("the row redrawn", () -> text(row(list, 0), R.id.jiezhi).equals("已截止报名"));
        // After sign-up closes, jiezhi is relabelled and disabled while stop stays enabled, and
        // the server state moves to "2".
        assertFalse(row(list, 0).findViewById(R.id.jiezhi).isEnabled());
        assertTrue(row(list, 0).findViewById(R.id.stop).isEnabled());
        assertEquals("2", source("releasestate"));
        click(row(list, 0), R.id.stop);
        waitFor("publishing stopped", () -> "停止发布成功".equals(toast()));
        waitFor("the row redrawn", () -> text(row(list, 0), R.id.stop).equals("已停止发布"));
        // Stopping disables both buttons and sets the state to "3", so the states are expected to
        // go 1, 2, 3 in that order.
        assertFalse(row(list, 0).findViewById(R.id.stop).isEnabled());
        assertFalse(row(list, 0).findViewById(R.id.jiezhi).isEnabled());
        assertEquals("3", source("releasestate"));
    }

    @Test
    public void reviewApplicantsByFilterAndOpenOne() throws Exception {
        BaomingActivity applied = applicantsWith("13909000005", 3);
        // The applicant count is read from the server rather than fixed, because applicantsWith
        // only sets the number of cars.
        int count = source().getAsJsonArray("applicants").size();
        ListView lv = listOf(applied, R.id.baoming_lv);
        assertEquals(count, lv.getAdapter().getCount() - 2);
        JsonObject first = server.user(source().getAsJsonArray("applicants").get(0).getAsJsonObject()
                .get("userid").getAsString());
        assertEquals(first.get("username").getAsString(), text(row(applied, 0), R.id.baoming_name));
        // All applicants arrive on the first page, so pulling up at the end reports that there is
        // no more data.
        pull(applied, false);
        assertEquals("暂无更多数据", toast());
        filter(applied, "已雇用");
        // No driver has been hired yet, so the hired filter hides the list entirely.
        waitFor("no employed driver", () -> applied.findViewById(R.id.baoming_lv).getVisibility() == View.GONE);
        filter(applied, "未雇用");
        waitFor("the unemployed", () -> applied.findViewById(R.id.baoming_lv).getVisibility() == View.VISIBLE);
        assertEquals(count, lv.getAdapter().getCount() - 2);
        // Position 1 is the first applicant, one past the header entry, and the detail screen
        // receives it as the Serializable "data" extra, which is matched by id and phone.
        lv.performItemClick(row(applied, 0), 1, 1);
        MyDriverDetailActivity detail = next(MyDriverDetailActivity.class);
        MyDriverResp.ValBean driver = (MyDriverResp.ValBean) detail.getIntent().getSerializableExtra("data");
        assertEquals(first.get("userid").getAsString(), driver.getUserid());
        assertEquals(first.get("usertel").getAsString(), driver.getUsertel());
    }

    @Test
    public void hireDismissAndCallApplicant() throws Exception {
        BaomingActivity applied = applicantsWith("13909000006", 1);
        JsonArray applicants = source().getAsJsonArray("applicants");
        CheckBox box = row(applied, 0).findViewById(R.id.baoming_checkbox);
        // Clicking the box opens a confirmation first, and declining must undo the check and leave
        // the server flag at "0".
        box.performClick();
        assertEquals("该司机将被您雇用", message());
        button(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(box.isChecked());
        assertEquals("0", isselect(0));
        box.performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        waitFor("hired", () -> "请求成功".equals(toast()));
        // The latest toast is the request result, and showedToast confirms that "雇用成功" was also
        // shown along the way.
        assertTrue(ShadowToast.showedToast("雇用成功"));
        assertTrue(box.isChecked());
        assertEquals("1", isselect(0));
        // only one car is needed: the server refuses a second driver
        CheckBox other = row(applied, 1).findViewById(R.id.baoming_checkbox);
        other.performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        waitFor("refused", () -> "请求失败".equals(toast()));
        assertEquals("0", isselect(1));
        // The view is fetched again because row() scrolls, and the list may rebind its child
        // views.
        box = row(applied, 0).findViewById(R.id.baoming_checkbox);
        box.performClick();
        assertEquals("该司机将被您解雇", message());
        button(DialogInterface.BUTTON_POSITIVE);
        // A dismissal counts as done only when the server flag is back to "0" and the request
        // result toast has appeared.
        waitFor("dismissed", () -> "0".equals(isselect(0)) && "请求成功".equals(toast()));
        assertTrue(ShadowToast.showedToast("解雇成功"));
        click(row(applied, 0), R.id.baoming_call);
        // The call button starts a dial intent whose data is "tel:" plus the phone the server
        // stores for the first applicant.
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + server.user(applicants.get(0).getAsJsonObject().get("userid").getAsString())
                .get("usertel").getAsString(), dial.getDataString());
        // a later page brings an applicant whose flag is neither "0" nor "1": listed unchecked
        ApplicantAdapter adapter = (ApplicantAdapter) ((HeaderViewListAdapter) listOf(applied, R.id.baoming_lv).getAdapter()).getWrappedAdapter();
        // The wrapped adapter counts only applicants, so n is the index the appended item
        // receives, and row(applied, n) finds it past the header.
        int n = adapter.getCount();
        adapter.addApplicants(java.util.Collections.singletonList(new com.google.gson.Gson().fromJson(
                "{\"userid\":\"501\",\"username\":\"张师傅\",\"isselect\":\"2\"}", BaomingResp.DataBean.class)));
        View added = row(applied, n);
        assertEquals("张师傅", ((TextView) added.findViewById(R.id.baoming_name)).getText().toString());
        assertFalse(((CheckBox) added.findViewById(R.id.baoming_checkbox)).isChecked());
    }

    /** Logs in, has one goods source published for the number's user, and opens "my goods". */
    private static HuoyuanActivity goodsWith(String phone, int cars) throws Exception {
        com.melsabex.goodhost.activities.MainActivity main = mainAs(phone);
        // The source is published on the server before the screen opens, so the list's first load
        // must show exactly one row.
        publish("成都顺达物流", cars);
        click(main, R.id.seven);
        HuoyuanActivity list = next(HuoyuanActivity.class);
        waitFor("my goods", () -> rows(list) == 1);
        return list;
    }

    /** As goodsWith, then opens the drivers who applied for the source. */
    private static BaomingActivity applicantsWith(String phone, int cars) throws Exception {
        click(row(goodsWith(phone, cars), 0), R.id.baoming);
        BaomingActivity applied = next(BaomingActivity.class);
        // The wait is for an adapter rather than a row count, because the number of applicants is
        // not fixed here.
        waitFor("the applicants", () -> listOf(applied, R.id.baoming_lv).getAdapter() != null);
        return applied;
    }

    /** Publishes a goods source for the logged-in user straight at the server, as another device would. */
    private static void publish(String company, int cars) throws Exception {
        // Company and route are URL-encoded as UTF-8 because they contain Chinese text; goods id 1
        // and car model 21 are fixed, and only the company and the car count vary.
        String query = "UserId=" + userId() + "&CompanyName=" + URLEncoder.encode(company, "UTF-8")
                + "&Start_EndInfo=" + URLEncoder.encode("成都-重庆", "UTF-8") + "&GoodsId=1&GoodsInfo=x"
                + "&NeedCarCount=" + cars + "&CarModelID=21";
        // All parameters travel in the query string of a POST that has no body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "App/Goods/ReleaseGoods?" + query).openConnection();
        c.setRequestMethod("POST");
        // The call counts as done only when the JSON reply contains "error":"1", and any other
        // reply fails the calling test at once.
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("\"error\":\"1\""));
    }

    private static JsonObject source() {
        // Returns the user's first stored source; when the user has none, the "sources" array is
        // absent and the chain throws.
        return server.user(userId()).getAsJsonArray("sources").get(0).getAsJsonObject();
    }

    private static String source(String key) {
        return source().get(key).getAsString();
    }

    private static String isselect(int i) {
        // Reads an applicant's stored hire flag by its index in the server's order: the tests
        // expect "1" after a hire and "0" before one or after a dismissal.
        return source().getAsJsonArray("applicants").get(i).getAsJsonObject().get("isselect").getAsString();
    }

    private static String message() {
        // Reads the body text of the dialog returned by dialog(), which is the confirmation that
        // is currently open.
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
        // Each click is followed by 100 ms of idling, so callers can read views or toasts straight
        // afterwards.
        idle(100);
    }

    /** Picks an entry of the applicants screen's filter menu. */
    private static void filter(BaomingActivity a, String name) {
        click(a, R.id.rightText);
        String[] roots = WindowManagerGlobal.getInstance().getViewRootNames();
        // The filter menu opens in its own window, taken to be the most recently added root view.
        View popup = WindowManagerGlobal.getInstance().getRootView(roots[roots.length - 1]);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the label, and get(0) throws if
        // no entry matches.
        popup.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle(100);
        // The chosen label becomes the title text, which shows the filter was applied.
        assertEquals(name, ((TextView) a.findViewById(R.id.rightText)).getText().toString());
    }

    /** Drags the list down at its top (true) or up at its end (false). */
    private static void pull(Activity a, boolean down) {
        PullToRefreshListView p = a.findViewById(a instanceof HuoyuanActivity ? R.id.huoyuan_pl : R.id.baoming_lv);
        // Waiting until no refresh is running means each pull is a new gesture and not one
        // absorbed by a load still in progress.
        waitFor("the list to settle", () -> !p.isRefreshing());
        // Down selects position 1, the first data row, and up selects count - 2, the last data
        // row: for 10 rows the adapter count is 12, so position 10 is selected.
        p.getRefreshableView().setSelection(down ? 1 : p.getRefreshableView().getAdapter().getCount() - 2);
        idle(100);
        long t = SystemClock.uptimeMillis();
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        // Both events use x 100, and the finger moves from y 400 to 1200 (800 px down) or to -400
        // (800 px up) over 200 ms.
        p.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, down ? 1200 : -400, 0));
        idle(100);
    }

    /** Logs in with a number and opens "my goods" from the home menu. */
    private static HuoyuanActivity goodsAs(String phone) throws Exception {
        click(mainAs(phone), R.id.seven);
        HuoyuanActivity list = next(HuoyuanActivity.class);
        // The test waits for the current dialog to close before it checks the list.
        waitFor("my goods", () -> !dialog().isShowing());
        return list;
    }

    private static void submitTells(FabuActivity fabu, String told) {
        click(fabu, R.id.fabu_queren);
        // The message is compared right after the click, with no further waiting.
        assertEquals(told, toast());
    }

    /** Picks the first goods type on the goods type screen. */
    private static void pickGoodsType(FabuActivity fabu) {
        click(fabu, R.id.fabu_type);
        GoodTypeActivity types = next(GoodTypeActivity.class);
        ListView lv = types.findViewById(R.id.listView);
        waitFor("the goods types", () -> lv.getAdapter() != null);
        idle(100);
        // This ListView is used without the header offset, so child 0 at position 0 is the first
        // goods type.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        returnResult(fabu, types);
        // The label check confirms that the form took the picker's result.
        assertEquals("日用百货", ((TextView) fabu.findViewById(R.id.fabu_type)).getText().toString());
    }

    /** Picks the third truck model on the car model screen. */
    private static void pickCarModel(FabuActivity fabu) {
        click(fabu, R.id.fabu_carType);
        SelectCarBrandActivity brands = next(SelectCarBrandActivity.class);
        ListView models = brands.findViewById(R.id.listView);
        waitFor("the models", () -> models.getAdapter() != null);
        idle(100);
        // Child 2 at position 2 is the third model, for the same reason as in the goods type
        // picker.
        models.performItemClick(models.getChildAt(2), 2, 2);
        returnResult(fabu, brands);
        assertEquals("小型面包车", ((TextView) fabu.findViewById(R.id.fabu_carType)).getText().toString());
    }

    private static ListView listOf(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    private static int rows(HuoyuanActivity a) {
        ListView lv = listOf(a, R.id.huoyuan_pl);
        // With no adapter yet the count is zero; otherwise the two non-data entries are
        // subtracted, so an adapter count of 12 means 10 sources.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - 2;
    }

    /** The shown row for item i (after the list's loading header), scrolled into view. */
    private static View row(Activity a, int i) {
        ListView lv = listOf(a, a instanceof HuoyuanActivity ? R.id.huoyuan_pl : R.id.baoming_lv);
        // Selecting i + 1 scrolls item i into view, past the leading entry.
        lv.setSelection(i + 1);
        idle(100);
        // Subtracting the first visible position turns the list position into an index among the
        // current child views.
        return lv.getChildAt(i + 1 - lv.getFirstVisiblePosition());
    }

}
