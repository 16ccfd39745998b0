/*
 * Account top-up screen: the user enters an amount, picks WeChat Pay or Alipay and taps pay. Click
 * and check-change listeners, each built with this activity, are attached to the payment rows,
 * radio buttons, pay button and agreement text. requestAlipayOrder and requestWechatOrder send the
 * fixed value 1, the amount text and the stored user id. For Alipay, startPayThread passes payData
 * to AlipayPayTask on a new thread, and AlipayResultHandler is this screen's Handler. For WeChat,
 * a receiver listens for the "BROADCAST_WECHAT_PAY_SUCCESS" action while the screen exists.
 */
package com.melsabex.goodhost.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.AlipayResp;
import com.melsabex.goodhost.bean.response.WeChatPayResp;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;

public class ChargeActivity extends TitleBarActivity{

	RadioButton wechatRadio;
	RadioButton alipayRadio;
	
	CheckBox agreementCheck;
	EditText amountInput;

	/**
	 * Read by startPayThread; no method in this class assigns it, so it must be set before that
	 * call.
	 */
	String payData;
	private LinearLayout rootLayout;
	private LinearLayout titleBar;
	private LinearLayout backLayout;
	private TextView titleView2;
	private TextView rightTextView2;
	private LinearLayout topLayout;
	private TextView accountText;
	private TextView chargeAccount;
	private TextView amountText;
	private TextView agreementText;
	private LinearLayout wechatLayout;
	private LinearLayout alipayLayout;
	private TextView payButton;
	private BroadcastReceiver payReceiver;

	/**
	 * Created together with the instance, before onCreate runs, and given this activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new AlipayResultHandler(this);
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charge);
		
		bindViews();
		showAccountInfo();
		bindClickListeners();
		// The receiver is registered last, after the views exist, and stays registered until
		// onDestroy.
		registerPayReceiver();
	}


	/**
	 * The filter matches on the action string only, so any broadcast with that action reaches
	 * WalletOpenReceiver while this screen is alive.
	 */
	private void registerPayReceiver() {
		payReceiver=new WalletOpenReceiver(this);
		IntentFilter filter = new IntentFilter("BROADCAST_WECHAT_PAY_SUCCESS");
		registerReceiver(payReceiver,filter);
	}


	private void bindClickListeners() {

		wechatLayout.setOnClickListener(new ChargeWechatClickListener(this));

		alipayLayout.setOnClickListener(new ChargeAlipayClickListener(this));
		
		// radio listeners
		wechatRadio.setOnCheckedChangeListener(new ChargeWechatCheckedListener(this));
		alipayRadio.setOnCheckedChangeListener(new ChargeAlipayCheckedListener(this));
		
		payButton.setOnClickListener(new ChargeSubmitClickListener(this));
		
		agreementText.setOnClickListener(new AgreementClickListener(this));
	}


	/**
	 * The amount is read from the input at call time and sent as typed, with no check here; the
	 * user id falls back to an empty string when none is stored. When offline nothing is sent and
	 * no indicator appears.
	 */
	final void requestAlipayOrder() {
		Log.e("Alipay","");
		if (NetworkUtil.isNetworkAvailable(this)) {
			
			// The loading message says that the order is being fetched.
			showLoading("正在获取订单");

			SharedPreferences pref = MyApplication.getInstance().getPreferences();
			String userId = pref.getString("user_id", "");
			ServerApi.payByAlipay(this,
                    1, amountInput.getText().toString(), userId,
					new AlipayOrderCallback(this, AlipayResp.class, ""));

		}
	}



	/**
	 * Same flow as requestAlipayOrder, but it calls payByWeChat, and the callback parses the
	 * response as WeChatPayResp.
	 */
	final void requestWechatOrder() {
		if (NetworkUtil.isNetworkAvailable(this)) {

			showLoading("正在获取订单");

			SharedPreferences pref = MyApplication.getInstance().getPreferences();
			String userId = pref.getString("user_id", "");
			ServerApi.payByWeChat(this,
                    1,  amountInput.getText().toString(),  userId,
					new WeChatPayCallback(this, WeChatPayResp.class, ""));

		}
	}
	
	
	public void startPayThread() {
		// payData passes through two locals unchanged, so AlipayPayTask receives exactly payData.
		String orderInfo = payData;
		
		String payInfo = orderInfo;
		
		Runnable payRunnable = new AlipayPayTask(this, payInfo);
		
		// 开启一个新线程进行支付
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/**
	 * Without a "data" extra the whole top section is hidden; with one, the account text shows it.
	 */
	private void showAccountInfo() {
		Intent intent = getIntent();
		String data = intent.getStringExtra("data");
		if (data == null) {
			topLayout.setVisibility(View.GONE);
		} else {
			accountText.setText(data);
		}
	}

	/**
	 * Must run before every other setup step, since they use these views. The charge account label
	 * is filled from the stored "username", or left empty when none is stored.
	 */
	private void bindViews() {
		rootLayout = (LinearLayout) findViewById(R.id.activity_charge);
		titleBar = (LinearLayout) findViewById(R.id.title_bar);
		backLayout = (LinearLayout) findViewById(R.id.back);
		titleView2 = (TextView) findViewById(R.id.title);
		rightTextView2 = (TextView) findViewById(R.id.rightText);
		topLayout = (LinearLayout) findViewById(R.id.top);
		accountText = (TextView) findViewById(R.id.account);
		amountText = (TextView) findViewById(R.id.amount);
		wechatRadio = (RadioButton) findViewById(R.id.wechat);

		alipayRadio = (RadioButton) findViewById(R.id.alipay);
		agreementCheck = (CheckBox) findViewById(R.id.agreement);

		chargeAccount = (TextView) findViewById(R.id.chargeAccount);
		SharedPreferences pref = MyApplication.getInstance().getPreferences();
		chargeAccount.setText(pref.getString("username", ""));

		agreementText = (TextView) findViewById(R.id.agreement_tv);
		amountInput = (EditText) findViewById(R.id.chargeAmount);
		payButton = (TextView) findViewById(R.id.pay);
		wechatLayout = (LinearLayout) findViewById(R.id.wexinLayout);
		alipayLayout = (LinearLayout) findViewById(R.id.alipayLayout);
	}


	@Override
	public String getPageTitle() {
		return "";
	}

	@Override
	public View.OnClickListener getBackClickListener() {
		return new BackPressListener(this);
	}

	/**
	 * The null check covers destruction before registerPayReceiver ran; unregistering here keeps
	 * the receiver from outliving the activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(payReceiver!=null){
			unregisterReceiver(payReceiver);
		}
	}


}
