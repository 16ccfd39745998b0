/*
 * Drives the app's payment, wallet, bill and pay-password screens end to end under Robolectric,
 * against the server object inherited from AppRun. Each test starts as its own phone number
 * through mainAs, seeds server state with Wallet and Orders, walks the screens by tapping views,
 * and then checks toasts, dialogs, started activities and the user record on the server. WeChat
 * and Alipay outcomes are prepared one call ahead through the SDK test hooks; when nothing is
 * prepared, the tests expect a cancelled or failed payment. The private helpers at the end reach
 * screens, fill the password grids and wait on dialogs, and nextStart drains the application's
 * queue of started activities, so the order of calls within a test matters.
 */
package com.melsabex.goodhost;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.melsabex.goodhost.activities.AgreementActivity;
import com.melsabex.goodhost.activities.ChargeActivity;
import com.melsabex.goodhost.activities.CommentActivity;
import com.melsabex.goodhost.activities.HelpRecordActivity;
import com.melsabex.goodhost.activities.MainActivity;
import com.melsabex.goodhost.activities.MyBillActivity;
import com.melsabex.goodhost.activities.MyOrderActivity;
import com.melsabex.goodhost.activities.MyWalletActivity;
import com.melsabex.goodhost.activities.PayActivity;
import com.melsabex.goodhost.activities.PwdResetActivity;
import com.melsabex.goodhost.activities.PwdSetActivity;
import com.melsabex.goodhost.activities.RefoundActivity;
import com.melsabex.goodhost.util.Md5Util;
import com.melsabex.goodhost.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.Predicate;

import server.Orders;
import server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** Pay, wallet, bills and passwords: a trip or a rescue deposit paid, balance, top-up, withdrawal, bills, pay password. */
@RunWith(RobolectricTestRunner.class)
public class PayWalletTest extends AppRun {

    // ---- Pay for a finished trip

    @Test
    public void payTripFromWalletWithPasswordThenComment() throws Exception {
        // Worked balance: the wallet gets 80, the arrived order costs 50.00, and paying from the
        // wallet leaves 30.00, which the last assertion checks.
        MainActivity main = mainAs("13912000001");
        Wallet.topUp(server, userId(), "80");
        Wallet.setPayPassword(server, userId(), "123456", 0, "张三");
        String order = arrivedOrder();
        PayActivity pay = payScreen(main);
        assertEquals(" ￥ 50.00", text(pay, R.id.amount));
        // The wallet option must be selected before pay, so that pay opens the password prompt
        // rather than an outside payment.
        click(pay, R.id.dikeLayout);
        click(pay, R.id.pay);
        password("123456");
        // The comment screen starts only after the success dialog is confirmed, and its intent
        // carries the paid money and the orderId.
        confirm(answer("支付成功"));
        Intent comment = started(CommentActivity.class);
        assertEquals("50.00", comment.getStringExtra("money"));
        assertEquals(order, comment.getStringExtra("orderId"));
        assertTrue(pay.isFinishing());
        // The pay screen closes itself with RESULT_OK for the screen that opened it.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(pay).getResultCode());
        assertEquals("30.00", balance());
    }

    /**
     * Nothing is prepared for the first WeChat round trip, so it ends cancelled and the pay screen
     * stays open; preparing result 0 makes the second attempt succeed.
     */
    @Test
    public void payTripByWeChatCancelledThenPaid() throws Exception {
        MainActivity main = mainAs("13912000002");
        String order = arrivedOrder();
        PayActivity pay = payScreen(main);
        click(pay, R.id.wexinLayout);
        click(pay, R.id.pay);
        next(WXPayEntryActivity.class);
        assertEquals("支付已取消", toast());
        // Idling gives any delayed finish time to run before the test asserts that the screen is
        // still open.
        idle(200);
        assertFalse(pay.isFinishing());
        WXAPIFactory.setNextPayResultForTest(0);
        click(pay, R.id.pay);
        next(WXPayEntryActivity.class);
        assertEquals(order, started(CommentActivity.class).getStringExtra("orderId"));
        assertTrue(pay.isFinishing());
        // the provider's notice settles the payment the pay screen opened for this order and fee
        Wallet.confirmPayment(server, order, 2);
    }

    /**
     * Alipay fails first and succeeds after status "9000" is prepared; unlike WeChat, a success
     * goes through a dialog that must be confirmed.
     */
    @Test
    public void payTripByAlipayFailedThenPaid() throws Exception {
        MainActivity main = mainAs("13912000003");
        String order = arrivedOrder();
        PayActivity pay = payScreen(main);
        click(pay, R.id.alipayLayout);
        click(pay, R.id.pay);
        // The failure toast is polled until it appears instead of being read once.
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        assertFalse(pay.isFinishing());
        PayTask.setNextResultStatusForTest("9000");
        click(pay, R.id.pay);
        confirm(answer("支付成功"));
        assertEquals(order, started(CommentActivity.class).getStringExtra("orderId"));
        // Settles the payment the pay screen opened; trip orders are confirmed by order id with 2
        // throughout this class.
        Wallet.confirmPayment(server, order, 2);
    }

    /**
     * Refusals come in order: empty password, no password set, wrong password, then a balance too
     * low for the 50.00 order.
     */
    @Test
    public void walletPayWithoutPasswordWrongPasswordOrLowBalance() throws Exception {
        MainActivity main = mainAs("13912000004");
        arrivedOrder();
        PayActivity pay = payScreen(main);
        click(pay, R.id.dikeLayout);
        click(pay, R.id.pay);
        // Confirming the prompt with an empty grid only produces a toast.
        click(dialog(), R.id.confirm);
        assertEquals("请输入密码", toast());
        password("123456");
        confirm(answer("还未设置密码，是否去设置"));
        started(PwdSetActivity.class);
        // The password is set on the server only after the app has offered to set one.
        Wallet.setPayPassword(server, userId(), "123456", 1, "李四");
        click(pay, R.id.pay);
        password("654321");
        confirm(answer("密码错误"));
        click(pay, R.id.pay);
        password("123456");
        // This user was never topped up, so the correct password runs into the low-balance answer,
        // which leads to the top-up screen while the pay screen stays open.
        confirm(answer("余额不足，是否去充值？"));
        started(ChargeActivity.class);
        assertFalse(pay.isFinishing());
    }

    // ---- Pay a rescue deposit

    @Test
    public void payRescueDepositFromWalletThenRecords() throws Exception {
        // Worked balance: 150 topped up minus the 100.00 deposit leaves 50.00, and a rescue
        // payment leads to the help records rather than the comment screen.
        mainAs("13912000005");
        Wallet.topUp(server, userId(), "150");
        Wallet.setPayPassword(server, userId(), "123456", 0, "张三");
        PayActivity pay = rescuePayScreen();
        assertEquals(" ￥ 100.00", text(pay, R.id.amount));
        click(pay, R.id.dikeLayout);
        click(pay, R.id.pay);
        password("123456");
        confirm(answer("支付成功"));
        started(HelpRecordActivity.class);
        assertTrue(pay.isFinishing());
        assertEquals("50.00", balance());
    }

    /**
     * Repeats the wallet refusals for a rescue deposit, then pays it by WeChat and pays a second
     * request by Alipay.
     */
    @Test
    public void rescueDepositRefusalsAndPaidOutsideTheWallet() throws Exception {
        mainAs("13912000006");
        PayActivity pay = rescuePayScreen();
        click(pay, R.id.dikeLayout);
        click(pay, R.id.pay);
        password("123456");
        confirm(answer("还未设置密码，是否去设置"));
        started(PwdSetActivity.class);
        Wallet.setPayPassword(server, userId(), "123456", 0, "张三");
        click(pay, R.id.pay);
        password("111111");
        confirm(answer("密码错误"));
        click(pay, R.id.pay);
        password("123456");
        confirm(answer("余额不足，是否去充值？"));
        started(ChargeActivity.class);

        // The result is prepared before the tap, so the first WeChat round trip already succeeds.
        WXAPIFactory.setNextPayResultForTest(0);
        click(pay, R.id.wexinLayout);
        click(pay, R.id.pay);
        next(WXPayEntryActivity.class);
        started(HelpRecordActivity.class);
        // Rescue payments are settled by the ordernum extra on the pay screen's own intent, with
        // 3.
        Wallet.confirmPayment(server, pay.getIntent().getStringExtra("ordernum"), 3);

        // A new rescue request and a new pay screen for the Alipay path.
        PayActivity pay2 = rescuePayScreen();
        PayTask.setNextResultStatusForTest("9000");
        click(pay2, R.id.alipayLayout);
        click(pay2, R.id.pay);
        confirm(answer("支付成功"));
        started(HelpRecordActivity.class);
        // Rescue deposits never lead to the comment screen; nextStart drains the started queue
        // looking for one.
        assertNull(nextStart(CommentActivity.class));
        Wallet.confirmPayment(server, pay2.getIntent().getStringExtra("ordernum"), 3);
    }

    /**
     * A rescue pay screen is created and then taken through pause, stop and destroy before a
     * WeChat top-up succeeds; the test expects no help-records screen, so the closed pay screen
     * must not react to that result.
     */
    @Test
    public void closedPayScreenStaysClosedWhenTheWalletIsToppedUpByWeChat() throws Exception {
        ChargeActivity charge = chargeScreen("13912000018");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putExtra("jiuyuan", 1);
        intent.putExtra("amount", "100.00");
        intent.putExtra("ordernum", Wallet.requestRescue(server, userId()));
        Robolectric.buildActivity(PayActivity.class, intent).setup().pause().stop().destroy();
        type(charge, R.id.chargeAmount, "20");
        click(charge, R.id.agreement);
        click(charge, R.id.wexinLayout);
        WXAPIFactory.setNextPayResultForTest(0);
        click(charge, R.id.pay);
        next(WXPayEntryActivity.class);
        idle(200);
        assertNull(nextStart(HelpRecordActivity.class));
        // Top-ups are settled by user id with 1; the 20 typed becomes a balance of 20.00.
        Wallet.confirmPayment(server, userId(), 1);
        assertEquals("20.00", balance());
    }

    // ---- Balance, top-up

    @Test
    public void seeMyBalance() throws Exception {
        // Worked format: 88.5 on the server is shown as "￥88.50", with two decimals; the balance
        // is polled because it fills in after the screen opens.
        MainActivity main = mainAs("13912000007");
        Wallet.topUp(server, userId(), "88.5");
        click(main, R.id.fourth);
        MyWalletActivity wallet = next(MyWalletActivity.class);
        waitFor("the balance", () -> text(wallet, R.id.money).equals("￥88.50"));
    }

    @Test
    public void topUpByWeChatAfterAgreeingToTheTerms() throws Exception {
        // 20.5 typed becomes 20.50 on the server. The test expects tapping the terms text, which
        // opens AgreementActivity, to be enough for pay to go through without tapping the
        // agreement box.
        ChargeActivity charge = chargeScreen("13912000008");
        type(charge, R.id.chargeAmount, "20.5");
        click(charge, R.id.wexinLayout);
        click(charge, R.id.agreement_tv);
        next(AgreementActivity.class);
        WXAPIFactory.setNextPayResultForTest(0);
        click(charge, R.id.pay);
        next(WXPayEntryActivity.class);
        started(MyWalletActivity.class);
        Wallet.confirmPayment(server, userId(), 1);
        assertEquals("20.50", balance());
    }

    /**
     * Checks come in order: an empty amount, the terms not accepted, then an amount with more than
     * two decimals.
     */
    @Test
    public void topUpChecksAmountAndTermsAndShowsUnpaidAnswers() throws Exception {
        ChargeActivity charge = chargeScreen("13912000009");
        click(charge, R.id.wexinLayout);
        click(charge, R.id.pay);
        assertEquals("请输入充值金额", toast());
        type(charge, R.id.chargeAmount, "10");
        click(charge, R.id.pay);
        assertEquals("请阅读并同意示例充值协议", toast());
        click(charge, R.id.agreement);
        type(charge, R.id.chargeAmount, "10.125");
        click(charge, R.id.pay);
        // "10.125" has three decimals and is refused; the later "10.12" is accepted.
        assertEquals("请输入正确的金额", toast());
        idle(300);
        // The refused amount opened no payment, so settling a top-up for this user throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> Wallet.confirmPayment(server, userId(), 1));

        type(charge, R.id.chargeAmount, "10.12");
        click(charge, R.id.pay);
        next(WXPayEntryActivity.class);
        assertEquals("支付已取消", toast());
        click(charge, R.id.alipayLayout);
        click(charge, R.id.pay);
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        idle(200);
        assertNull(nextStart(MyWalletActivity.class));
        // Neither the cancelled WeChat attempt nor the failed Alipay attempt credits anything, so
        // the user has no usermoney member and balance() returns "".
        assertEquals("", balance());
    }

    // ---- Withdraw

    @Test
    public void withdrawToABankCardWithThePassword() throws Exception {
        // Worked balance: 100 minus a withdrawal of 30 leaves 70.00, which the wallet shows once
        // it gets the result.
        MainActivity main = mainAs("13912000010");
        Wallet.topUp(server, userId(), "100");
        Wallet.setPayPassword(server, userId(), "123456", 0, "张三");
        MyWalletActivity wallet = walletScreen(main);
        waitFor("the balance", () -> text(wallet, R.id.money).equals("￥100.00"));
        click(wallet, R.id.withdraw);
        RefoundActivity refound = next(RefoundActivity.class);
        // The name field is filled in before the user types anything.
        assertEquals("王货主", text(refound, R.id.name));
        type(refound, R.id.account, "6222020402012345678");
        type(refound, R.id.amount, "30");
        clickButton(refound, "提现");
        password("123456");
        confirm(answer("提现成功，正在转帐"));
        assertTrue(refound.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(refound).getResultCode());
        // The result is handed back to the wallet by hand; the wallet then reloads and shows the
        // new balance.
        Shadows.shadowOf(wallet).receiveResult(refound.getIntent(), Activity.RESULT_OK, null);
        waitFor("the new balance", () -> text(wallet, R.id.money).equals("￥70.00"));
    }

    @Test
    public void walletOpenedOfflineTakesAWithdrawalBackOffline() throws Exception {
        MainActivity main = mainAs("13912000020");
        // The network is off before the wallet opens, so the reload after the withdrawal result
        // shows the no-network toast and the wallet stays open.
        network(false);
        MyWalletActivity wallet = walletScreen(main);
        click(wallet, R.id.withdraw);
        Shadows.shadowOf(wallet).receiveResult(started(RefoundActivity.class), Activity.RESULT_OK, null);
        assertEquals("当前无网络，请检查网络连接!", toast());
        assertFalse(wallet.isFinishing());
    }

    /**
     * Name, card and amount are checked before any password prompt appears; balance and amount
     * format are checked only after the password.
     */
    @Test
    public void withdrawChecksFieldsAndShowsRefusals() throws Exception {
        MainActivity main = mainAs("13912000011");
        Wallet.topUp(server, userId(), "10");
        MyWalletActivity wallet = walletScreen(main);
        click(wallet, R.id.withdraw);
        RefoundActivity refound = next(RefoundActivity.class);
        // The name is cleared first because the screen fills it in.
        type(refound, R.id.name, "");
        clickButton(refound, "提现");
        assertEquals("请输入姓名", toast());
        type(refound, R.id.name, "王货主");
        clickButton(refound, "提现");
        assertEquals("请输入银行卡号", toast());
        type(refound, R.id.account, "6222020402012345678");
        clickButton(refound, "提现");
        assertEquals("请输入提现金额", toast());
        // With a field still missing, no password prompt is showing.
        assertNull(dialog() == null ? null : dialog().findViewById(R.id.pswView));

        type(refound, R.id.amount, "30");
        clickButton(refound, "提现");
        password("123456");
        confirm(answer("还未设置密码，是否去设置"));
        started(PwdSetActivity.class);
        Wallet.setPayPassword(server, userId(), "123456", 0, "张三");
        clickButton(refound, "提现");
        password("111111");
        confirm(answer("密码错误"));
        clickButton(refound, "提现");
        password("123456");
        // The balance is 10 and the withdrawal is 30, so the request is refused.
        confirm(answer("余额不足，无法提现"));
        // "1.234" has three decimals; unlike a top-up, it is refused only after the password is
        // entered.
        type(refound, R.id.amount, "1.234");
        clickButton(refound, "提现");
        password("123456");
        waitFor("the refusal", () -> "请输入正确的提现金额".equals(toast()));
        assertFalse(refound.isFinishing());
        // No refusal changed the balance of 10.
        assertEquals("10.00", balance());
    }

    // ---- Bills

    @Test
    public void billHistoryShowsThisMonthsBills() throws Exception {
        // Two top-ups of 100 and 20 land in one group, "本月(2)", and child 0 is the 20.00 one, so
        // the newest bill comes first.
        MainActivity main = mainAs("13912000012");
        Wallet.topUp(server, userId(), "100");
        Wallet.topUp(server, userId(), "20");
        MyBillActivity bills = billScreen(main);
        ExpandableListView list = bills.findViewById(R.id.expandablelist);
        waitFor("the bills", () -> list.getExpandableListAdapter() != null);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        // A null convertView makes the adapter build a new row view to read from.
        View group = list.getExpandableListAdapter().getGroupView(0, true, null, list);
        assertEquals("本月(2)", text(group, R.id.group));
        View newest = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals("20.00", text(newest, R.id.cost));
        assertEquals("充值", text(newest, R.id.content));
        assertEquals(View.GONE, bills.findViewById(R.id.emptyPlaceHolder).getVisibility());
    }

    /**
     * Opened offline, the bills screen shows the empty view; a tap on it reloads once the network
     * is back and hides it.
     */
    @Test
    public void billsOpenedOfflineLoadOnATapOfTheEmptyView() throws Exception {
        MainActivity main = mainAs("13912000019");
        Wallet.topUp(server, userId(), "100");
        network(false);
        MyBillActivity bills = billScreen(main);
        View empty = bills.findViewById(R.id.emptyPlaceHolder);
        assertEquals(View.VISIBLE, empty.getVisibility());
        network(true);
        empty.performClick();
        ExpandableListView list = bills.findViewById(R.id.expandablelist);
        waitFor("the bills", () -> list.getExpandableListAdapter() != null);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void noBillsShowTheEmptyView() throws Exception {
        MainActivity main = mainAs("13912000013");
        MyBillActivity bills = billScreen(main);
        waitFor("the empty view", () -> bills.findViewById(R.id.emptyPlaceHolder).getVisibility() == View.VISIBLE);
    }

    // ---- Pay password

    @Test
    public void setPayPasswordWithASecurityQuestion() throws Exception {
        // The refusal dialog that follows a withdrawal without a password is the way in to the set
        // form here.
        MainActivity main = mainAs("13912000014");
        MyWalletActivity wallet = walletScreen(main);
        click(wallet, R.id.withdraw);
        RefoundActivity refound = next(RefoundActivity.class);
        type(refound, R.id.account, "6222020402012345678");
        type(refound, R.id.amount, "30");
        clickButton(refound, "提现");
        click(dialog(), R.id.set);
        PwdSetActivity set = next(PwdSetActivity.class);
        fillPasswordForm(set, 2, "成都", "123456", "123456");
        clickButton(set, "确定");
        waitFor("the answer", () -> "设置成功".equals(toast()));
        assertTrue(set.isFinishing());
        // The server stores the MD5 of the digits, not the digits themselves.
        assertEquals(Md5Util.md5("123456"), pwd());

        // The second form is built directly; the server refuses a second set and keeps the first
        // hash.
        PwdSetActivity again = Robolectric.buildActivity(PwdSetActivity.class).setup().get();
        fillPasswordForm(again, 1, "张三", "888888", "888888");
        clickButton(again, "确定");
        waitFor("the answer", () -> "设置失败, 已经设置过了".equals(toast()));
        assertEquals(Md5Util.md5("123456"), pwd());
    }

    /**
     * Both the set form and the reset form run the same checks in order: question, answer,
     * password, repeat, match.
     */
    @Test
    public void passwordFormsCheckQuestionAnswerAndBothEntries() throws Exception {
        mainAs("13912000015");
        for (Activity form : new Activity[]{Robolectric.buildActivity(PwdSetActivity.class).setup().get(),
                Robolectric.buildActivity(PwdResetActivity.class).setup().get()}) {
            clickButton(form, "确定");
            assertEquals("请选择密保问题", toast());
            fillPasswordForm(form, 1, "", "", "");
            clickButton(form, "确定");
            assertEquals("请输入密保答案", toast());
            // A five-digit "12345" is treated as no password at all.
            fillPasswordForm(form, 1, "张三", "12345", "");
            clickButton(form, "确定");
            assertEquals("请输入提现密码", toast());
            fillPasswordForm(form, 1, "张三", "123456", "");
            clickButton(form, "确定");
            assertEquals("请再次输入提现密码", toast());
            fillPasswordForm(form, 1, "张三", "123456", "654321");
            clickButton(form, "确定");
            assertEquals("密码输入不一致，请重新输入", toast());
            // After a mismatch the repeat grid is cleared.
            assertEquals("", grid(form, R.id.pswView2).getText().toString());
            assertFalse(form.isFinishing());
        }
        idle(300);
        // No refusal reached the server, so the user still has no presentpwd member.
        assertFalse(server.user(userId()).has("presentpwd"));
    }

    @Test
    public void resetPayPasswordBySecurityQuestion() throws Exception {
        MainActivity main = mainAs("13912000016");
        Wallet.setPayPassword(server, userId(), "123456", 2, "成都");
        PwdResetActivity reset = resetScreen(main);
        fillPasswordForm(reset, 3, "成都", "888888", "888888");
        clickButton(reset, "确定");
        waitFor("the answer", () -> "密码重置成功".equals(toast()));
        assertTrue(reset.isFinishing());
        assertEquals(Md5Util.md5("888888"), pwd());
    }

    @Test
    public void resetRefusesAWrongAnswerAndOffersSettingWithoutAPassword() throws Exception {
        // With no password set, reset offers to set one and closes itself; with a password set, a
        // wrong answer is refused and the hash stays as it was.
        MainActivity main = mainAs("13912000017");
        PwdResetActivity reset = resetScreen(main);
        fillPasswordForm(reset, 3, "成都", "888888", "888888");
        clickButton(reset, "确定");
        confirm(answer("密码还未设置，是否开始设置？"));
        started(PwdSetActivity.class);
        assertTrue(reset.isFinishing());

        Wallet.setPayPassword(server, userId(), "123456", 2, "成都");
        PwdResetActivity again = resetScreen(main);
        fillPasswordForm(again, 3, "重庆", "888888", "888888");
        clickButton(again, "确定");
        waitFor("the answer", () -> "密保问题或答案错误".equals(toast()));
        assertFalse(again.isFinishing());
        assertEquals(Md5Util.md5("123456"), pwd());
    }

    // ---- helpers

    private static String pwd() {
        // Used only after a password is set; without a presentpwd member, Gson's get returns null.
        return server.user(userId()).get("presentpwd").getAsString();
    }

    /**
     * Returns "" when the user has no usermoney member, which tells a never-credited user apart
     * from one with a stored amount.
     */
    private static String balance() {
        return server.user(userId()).has("usermoney") ? server.user(userId()).get("usermoney").getAsString() : "";
    }

    /** An order of this shipper, placed and driven to "arrived, unpaid" (50.00). */
    private static String arrivedOrder() throws Exception {
        // The three driver updates are applied in this order to bring the order to the state the
        // pay screen needs.
        String order = Orders.place(server, userId(), "1");
        for (int state : new int[]{1, 3, 4}) {
            Orders.driverUpdate(server, order, state);
        }
        return order;
    }

    /** Main -> my orders -> unpaid tab -> the order's pay button. */
    private static PayActivity payScreen(MainActivity main) {
        // The third tab opens the orders, and tab2 of that screen lists the unpaid ones.
        click(main, R.id.third);
        MyOrderActivity orders = next(MyOrderActivity.class);
        click(orders, R.id.tab2);
        // A one-element array lets the polling lambda hand back the view it found.
        View[] list = new View[1];
        // Waits for the ListView whose header/footer wrapper holds UnpaidOrderAdapter with a count
        // of 3; that count includes the wrapper's extra views, and position 1 is the row whose pay
        // button gets tapped.
        waitFor("the unpaid order", () -> (list[0] = find(orders.getWindow().getDecorView(), v -> v instanceof ListView
                && ((ListView) v).getAdapter() instanceof HeaderViewListAdapter && ((ListView) v).getAdapter().getCount() == 3
                && ((HeaderViewListAdapter) ((ListView) v).getAdapter()).getWrappedAdapter().getClass().getSimpleName()
                .equals("UnpaidOrderAdapter"))) != null);
        ((ListView) list[0]).getAdapter().getView(1, null, (ListView) list[0]).findViewById(R.id.pay).performClick();
        return next(PayActivity.class);
    }

    /** A rescue request with a 100.00 deposit, and the pay screen as the rescue form opens it. */
    private static PayActivity rescuePayScreen() throws Exception {
        // Builds the same extras the rescue form sends: the jiuyuan flag, the 100.00 amount and a
        // new request's ordernum.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putExtra("jiuyuan", 1);
        intent.putExtra("amount", "100.00");
        intent.putExtra("ordernum", Wallet.requestRescue(server, userId()));
        // setup takes the screen through create, start and resume, so it is ready to be tapped.
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static MyWalletActivity walletScreen(MainActivity main) {
        click(main, R.id.fourth);
        return next(MyWalletActivity.class);
    }

    /**
     * Starts as the given phone number by itself, then goes through the wallet to the top-up
     * screen.
     */
    private static ChargeActivity chargeScreen(String phone) throws Exception {
        MyWalletActivity wallet = walletScreen(mainAs(phone));
        click(wallet, R.id.charge);
        return next(ChargeActivity.class);
    }

    /**
     * The wallet's title icon opens a menu dialog, and its R.id.takePhoto entry leads to the
     * bills.
     */
    private static MyBillActivity billScreen(MainActivity main) {
        MyWalletActivity wallet = walletScreen(main);
        click(wallet, R.id.title_right_icon);
        click(dialog(), R.id.takePhoto);
        return next(MyBillActivity.class);
    }

    /**
     * The same menu's R.id.fromAlbum entry leads to the password reset.
     */
    private static PwdResetActivity resetScreen(MainActivity main) {
        MyWalletActivity wallet = walletScreen(main);
        click(wallet, R.id.title_right_icon);
        click(dialog(), R.id.fromAlbum);
        return next(PwdResetActivity.class);
    }

    /**
     * question is a spinner position; pwd and again go into the inner EditTexts of the two
     * password grids.
     */
    private static void fillPasswordForm(Activity form, int question, String answer, String pwd, String again) {
        ((AbsSpinner) form.findViewById(R.id.question)).setSelection(question);
        type(form, R.id.answer, answer);
        grid(form, R.id.pswView).setText(pwd);
        grid(form, R.id.pswView2).setText(again);
    }

    /**
     * A password grid is a ViewGroup whose first child is the EditText that holds the digits.
     */
    private static EditText grid(Activity a, int id) {
        return (EditText) ((ViewGroup) a.findViewById(id)).getChildAt(0);
    }

    /** Types the password into the showing password prompt and confirms it. */
    private static void password(String pwd) {
        // Works on whatever dialog() returns, so a password prompt must already be showing.
        android.app.Dialog prompt = dialog();
        ((EditText) ((ViewGroup) prompt.findViewById(R.id.pswView)).getChildAt(0)).setText(pwd);
        click(prompt, R.id.confirm);
    }

    /** Waits for the app's dialog with this message. */
    private static AlertDialog answer(String message) {
        // Matches only the latest alert dialog, and only while it is showing; String.valueOf turns
        // a null message into "null", so it never matches instead of throwing.
        waitFor("the dialog " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing() && message.equals(String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Presses the positive button, then idles so the app's follow-up step, such as starting a
     * screen, has run.
     */
    private static void confirm(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    private static void click(android.app.Dialog d, int id) {
        d.findViewById(id).performClick();
        idle(100);
    }

    /**
     * Finds the first Button in the view tree whose text equals label; when nothing matches, find
     * returns null and performClick throws.
     */
    private static void clickButton(Activity a, String label) {
        find(a.getWindow().getDecorView(), v -> v instanceof Button && label.contentEquals(((Button) v).getText())).performClick();
        idle(100);
    }

    /**
     * Searches depth first, checking the node before its children, and the loop stops at the first
     * match; returns null when nothing matches.
     */
    private static View find(View v, Predicate<View> match) {
        View found = match.test(v) ? v : null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), match);
        }
        return found;
    }

    /**
     * Intents for other classes that come earlier in the queue are consumed and lost; returns null
     * once the queue is empty.
     */
    private static Intent nextStart(Class<? extends Activity> cls) {
        Intent i;
        while ((i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        return null;
    }
}
