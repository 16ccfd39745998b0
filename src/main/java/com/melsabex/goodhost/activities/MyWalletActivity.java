/*
 * Shows the wallet balance, with buttons to charge and withdraw and a menu of further options. The
 * balance is fetched in onResume, so it is refreshed whenever the screen comes to the front.
 * Fetching needs a network; it creates a LoadingDialog and calls ServerApi.getRemainMoney with a
 * RemainMoneyCallback. The title bar's right icon uses a WalletClickListener. showOptionsDialog
 * opens a bottom dialog whose history, password-reset and cancel buttons each get a listener
 * holding the dialog. dismissLoader closes the current loading dialog; it runs on destroy and
 * after a successful 1024 result.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.RemainMoneyResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;

public class MyWalletActivity extends TitleBarActivity {

    TextView money;
    String walletTitle;
    String walletHint;

    private TextView unbind;
    private TextView charge;
    private TextView withdraw;
    private int textColor;
    /**
     * Holds the most recent LoadingDialog. Each loadBalance replaces it, and dismissLoader only
     * closes the one held here.
     */
    private LoadingDialog loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);

        findViews();
        initListeners();
    }

    /**
     * Runs after onCreate and again on every return to the foreground, so the balance is fetched
     * each time the screen reappears.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadBalance();
    }

    /**
     * Creates a new LoadingDialog before the request. With no network, neither the dialog nor the
     * request is made.
     */
    private void loadBalance(){
        if (NetworkUtil.isNetworkAvailable(this)){
            loader = new LoadingDialog(this, "正在获取余额", false);
            ServerApi.getRemainMoney(this, new RemainMoneyCallback(this, RemainMoneyResp.class, "获取余额"));
        }
    }

    private void initListeners() {
        charge.setOnClickListener(new ChargeClickListener(this));
        withdraw.setOnClickListener(new RefundClickListener(this));
    }

    private void findViews() {
        money = (TextView) findViewById(R.id.money);
        unbind = (TextView) findViewById(R.id.unbind);
        charge = (TextView) findViewById(R.id.charge);
        // The backgrounds must be GradientDrawable shapes or these casts fail. setColor gives both
        // buttons the same fea314 fill.
        GradientDrawable chargeBackground = (GradientDrawable) charge.getBackground();
        chargeBackground.setColor(getResources().getColor(R.color.fea314));
        withdraw = (TextView) findViewById(R.id.withdraw);
        GradientDrawable withdrawBackground = (GradientDrawable) withdraw.getBackground();
        withdrawBackground.setColor(getResources().getColor(R.color.fea314));
    }

    @Override
    public String getPageTitle() {
        return "我的钱包";
    }

    @Override
    public int getRightIcon() {
        return R.mipmap.more;
    }

    @Override
    public View.OnClickListener getRightClickListener() {
        return new WalletClickListener(this);
    }

    /**
     * Reuses the photo_select_dialog layout: its takePhoto button becomes the history button and
     * its fromAlbum button the password-reset button, each given a new label.
     */
    final void showOptionsDialog(){
        View dialogView = LayoutInflater.from(this).inflate(R.layout.photo_select_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before setContentView because AlertDialog installs its own content
        // when first shown, which would replace a view set earlier. The empty ColorDrawable is
        // transparent and replaces the default dialog background.
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setWindowAnimations(R.style.photo_select_dialog_animation);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        Button historyButton = (Button) dialogView.findViewById(R.id.takePhoto);
        historyButton.setText("交易记录");
        // The color is looked up again on each call and used for all three buttons.
        textColor = getResources().getColor(R.color.fd8b13);
        historyButton.setTextColor(textColor);

        Button resetPasswordButton = (Button) dialogView.findViewById(R.id.fromAlbum);
        resetPasswordButton.setText("重置提现密码");
        resetPasswordButton.setTextColor(textColor);

        Button cancel = (Button) dialogView.findViewById(R.id.cancel);
        cancel.setTextColor(textColor);
        // Each listener is given this activity and the dialog instance.
        cancel.setOnClickListener(new DismissClickListener(this, dialog));
        historyButton.setOnClickListener(new BillClickListener(this, dialog));
        resetPasswordButton.setOnClickListener(new PwdResetClickListener(this, dialog));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoader();
    }

    /**
     * Does nothing when no dialog was created or the current one is already closed.
     */
    final void dismissLoader(){
        if (loader != null && loader.isShowing()){
            loader.dismiss();
        }
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers this result before onResume, which calls loadBalance as well.
        // dismissLoader then closes the dialog created by the loadBalance call just above.
        if (requestCode == 1024 && resultCode == RESULT_OK){
            loadBalance();
            dismissLoader();
        }
    }
}
