/*
 * Waiting screen shown once an order has gone out. It keeps the "orderid" extra, starts the wave
 * animation and hands the cancel button to CallDriverCancelClick.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.view.View;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.listener.StartActivityListener;
import com.melsabex.goodhost.view.SeismicWaveView;

/**
 * 下单成功后等待司机接单，可取消订单
 */
public class CallDriverActivity extends TitleBarActivity {

    /**
     * Null when the intent carries no "orderid" extra.
     */
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_driver);
        orderId = getIntent().getStringExtra("orderid");
        ((SeismicWaveView) findViewById(R.id.call_driver_wave)).start();
        // The listener gets the whole activity, so it can read orderId at click time.
        findViewById(R.id.call_driver_cancel).setOnClickListener(new CallDriverCancelClick(this));
    }

    @Override
    public String getPageTitle() {
        return "呼叫司机";
    }

    /** The order form was closed when the order went out, so back leads home. */
    @Override
    public View.OnClickListener getBackClickListener() {
        return new StartActivityListener(this, MainActivity.class);
    }
}
