/*
 * Rating screen for an order. It reads the order id, the "cdId" extra and the amount from the
 * intent, shows the amount, and loads driver details for the header. The user can rate, write a
 * comment and submit it, or dial a number. The call and done views route to onClick, and star
 * changes go to CommentRatingListener. The package-visible fields such as rating, phoneNumber and
 * the header views are open to the helper classes in this package.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.DriverInfoResp;
import com.melsabex.goodhost.bean.response.ErrorResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.listener.StartActivityListener;
import com.melsabex.goodhost.util.DialogUtil;
import com.melsabex.goodhost.util.FormatUtils;
import com.melsabex.goodhost.util.NetworkUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentActivity extends TitleBarActivity implements
		View.OnClickListener {

    LoadingDialog progressDialog;

    TextView brandText;
	TextView modelText;
	TextView nameText;
	RoundedImageView headImage;
	RatingBar showRatingBar;
	private RatingBar ratingBar;
	private TextView doneButton;
	private ImageView callButton;
	private EditText contentInput;
	private String orderDriverId;
	private String content;
	private String money;
	private String orderId;
	private TextView moneyText;

	/**
	 * Sent with the comment; it starts as "0" and is sent unchanged if nothing assigns it before
	 * submission.
	 */
	String rating = "0";
	/**
	 * No method here assigns it; the dialer receives whatever it holds when the call button is
	 * tapped.
	 */
	String phoneNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);

		bindViews();

		// Extras must be read before showMoney and loadDriverInfo, because both use them.
		readIntentExtras();

		showMoney();

		bindClickListeners();

		loadDriverInfo();

	}

	/**
	 * A missing "money" extra passes null to FormatUtils.format.
	 */
	private void showMoney() {
		String txtMoney = FormatUtils.format(money);
		moneyText.setText(txtMoney);
	}

	private void bindClickListeners() {
		callButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		ratingBar
				.setOnRatingBarChangeListener(new CommentRatingListener(this));

	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		orderDriverId = intent
				.getStringExtra("cdId");
		money = intent
				.getStringExtra("money");
		orderId = intent
				.getStringExtra("orderId");

	}

	private void bindViews() {
		headImage = (RoundedImageView) findViewById(R.id.comment_head);
		nameText = (TextView) findViewById(R.id.comment_name);
		brandText = (TextView) findViewById(R.id.comment_brand);
		modelText = (TextView) findViewById(R.id.comment_model);
		showRatingBar = (RatingBar) findViewById(R.id.comment_start_show);
		doneButton = (TextView) findViewById(R.id.comment_done);
		ratingBar = (RatingBar) findViewById(R.id.comment_start);
		contentInput = (EditText) findViewById(R.id.comment_content);
		callButton = (ImageView) findViewById(R.id.comment_call);
		moneyText = (TextView) findViewById(R.id.comment_money);

	}


	/**
	 * When offline no driver details are requested, and the header views keep their layout
	 * defaults.
	 */
	private void loadDriverInfo() {
		if (NetworkUtil.isNetworkAvailable(this)) {

			ServerApi.getDriverInfo(this,
					orderDriverId,
					new DriverInfoCallback(this, DriverInfoResp.class, ""));
		}
	}


	/**
	 * The comment text is read at submit time, and empty text is sent as it is. The dialog is
	 * shown, and kept in progressDialog, only when a request is actually sent.
	 */
	private void submitComment() {
		content = contentInput.getText().toString();

		if (NetworkUtil.isNetworkAvailable(this)) {


			progressDialog = DialogUtil.showDialog(this, "", false);
			ServerApi.evaluateOrder(this,
					orderId,
					orderDriverId,
					rating,
					content,
					new CommentResultCallback(this, ErrorResp.class, ""));
		}

	}


	@Override
	public String getPageTitle() {
		return "";
	}

	/**
	 * Back opens MainActivity instead of returning to the previous screen.
	 */
	@Override
	public View.OnClickListener getBackClickListener() {
		return new StartActivityListener(this, MainActivity.class);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.comment_call:
			{
				// ACTION_DIAL only opens the dialer with the number filled in; it places no call,
				// so no call permission is needed.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + phoneNumber));
				startActivity(intent);
			}
			break;
		case R.id.comment_done:
			submitComment();
			break;

		default:
			break;
		}

	}
}
