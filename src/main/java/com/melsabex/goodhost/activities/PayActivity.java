/*
 * Lets the user choose how to pay for an order and starts the payment. The amount, order number
 * and user ids come from the Intent. WeChat and Alipay first ask the server for payment parameters
 * through ServerApi with typed callbacks, and the Alipay parameters in payParam are then run on a
 * background thread by AlipayTask. A WeChat success arrives as the "BROADCAST_WECHAT_PAY_SUCCESS"
 * broadcast, whose receiver is registered in onCreate and unregistered in onDestroy; payHandler
 * wraps the activity for the payment results that are posted back.
 */
package com.melsabex.goodhost.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.AlipayResp;
import com.melsabex.goodhost.bean.response.WeChatPayResp;
import com.melsabex.goodhost.listener.StartActivityListener;
import com.melsabex.goodhost.util.FormatUtils;
import com.melsabex.goodhost.util.NetworkUtil;

public class PayActivity extends TitleBarActivity {
    /**
     * Static, so it is shared by every instance, but readIntentExtras resets it on each onCreate:
     * 3 when the "jiuyuan" extra is 1, otherwise 2. Both server calls send it.
     */
    private static int payType = 2;
    String amount, payParam, orderNum, driverId, userId;
    private TextView amountText;
    private LinearLayout walletLayout;
    RadioButton dikeRadio;
    private LinearLayout wechatLayout;
    RadioButton wechatRadio;
    private LinearLayout alipayLayout;
    RadioButton alipayRadio;
    private CheckBox agreementCheck;
    private TextView payButton;
    int fromJiuyuan;
    private BroadcastReceiver wechatPayReceiver;
    @SuppressLint("HandlerLeak")
    Handler payHandler = new PayResultHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        bindViews();
        readIntentExtras();
        bindListeners();
        // This registration is paired with unregisterReceiver in onDestroy; both run once per
        // activity instance.
        registerWechatReceiver();
    }

    private void registerWechatReceiver() {
        wechatPayReceiver = new PayResultReceiver(this);
        IntentFilter filter = new IntentFilter("BROADCAST_WECHAT_PAY_SUCCESS");
        registerReceiver(wechatPayReceiver, filter);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        fromJiuyuan = intent.getIntExtra("jiuyuan", 0);
        if (fromJiuyuan == 1) {
            payType = 3;
        } else {
            payType = 2;
        }
        amount = intent.getStringExtra("amount");
        if (amount != null) {
            // The stored amount is formatted once, and the label formats the result again before
            // adding the currency prefix.
            amount = FormatUtils.format(amount);
            amountText.setText(" ￥ " + FormatUtils.format(amount));
        }
        orderNum = intent.getStringExtra("ordernum");
        // The "user1id" extra goes to driverId and "user2id" goes to userId.
        driverId = intent.getStringExtra("user1id");
        userId = intent.getStringExtra("user2id");
    }

    private void bindListeners() {
        wechatLayout.setOnClickListener(new WeChatPayClick(this));
        alipayLayout.setOnClickListener(new AlipayClick(this));
        walletLayout.setOnClickListener(new DikePayClick(this));
        wechatRadio.setOnCheckedChangeListener(new WeChatPayToggle(this));
        alipayRadio.setOnCheckedChangeListener(new AlipayToggle(this));
        dikeRadio.setOnCheckedChangeListener(new DikePayToggle(this));
        payButton.setOnClickListener(new PaySubmitClick(this));
    }

    final void promptDikePassword() {
        // Both password prompts open a task dialog with this activity passed twice and false; they
        // differ only in the task class used.
        DepositPayTask task = new DepositPayTask(this, this, false);
        task.showWithTitle("请输入支付密码！");
    }

    final void promptPayPassword() {
        BalancePayTask task = new BalancePayTask(this, this, false);
        task.showWithTitle("请输入支付密码！");
    }

    final void payWithWechat() {
        // Without a network it returns before showLoading, so no loading indicator is left open;
        // the same holds for payWithAlipay.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            return;
        }
        showLoading("正在请求");
        ServerApi.payByWeChat(this, payType, amount, orderNum, new OrderWeChatPayCallback(this, WeChatPayResp.class, "微信支付"));
    }

    final void payWithAlipay() {
        Log.e("Alipay", "支付宝支付");
        if (!NetworkUtil.isNetworkAvailable(this)) {
            return;
        }
        showLoading("正在获取订单");
        ServerApi.payByAlipay(this, payType, amount, orderNum, new AlipayCallback(this, AlipayResp.class, "支付宝支付"));
    }

    public void startPaymentThread() {
        // payParam is read when this method is called, so it must already hold the parameters
        // returned by the server; the task runs on a new thread, off the UI thread.
        AlipayTask task = new AlipayTask(this, payParam);
        new Thread(task).start();
    }

    private void bindViews() {
        amountText = (TextView) findViewById(R.id.amount);
        walletLayout = (LinearLayout) findViewById(R.id.dikeLayout);
        dikeRadio = (RadioButton) findViewById(R.id.dike);
        wechatLayout = (LinearLayout) findViewById(R.id.wexinLayout);
        wechatRadio = (RadioButton) findViewById(R.id.wechat);
        alipayLayout = (LinearLayout) findViewById(R.id.alipayLayout);
        alipayRadio = (RadioButton) findViewById(R.id.alipay);
        agreementCheck = (CheckBox) findViewById(R.id.agreement);
        payButton = (TextView) findViewById(R.id.pay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wechatPayReceiver);
    }

    @Override
    public String getPageTitle() {
        return "立即支付";
    }


    @Override
    public View.OnClickListener getBackClickListener() {
        // Back goes to MainActivity rather than simply finishing this screen.
        return new StartActivityListener(this, MainActivity.class);
    }


}
