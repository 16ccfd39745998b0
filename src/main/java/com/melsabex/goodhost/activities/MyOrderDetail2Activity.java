/*
 * Shows one order passed in by the caller and offers two actions. loadData reads the order and a
 * state flag from the intent extras. It fills in the time, order number, start address and first
 * unloading point, and shows the pay button only for state 1. The again button goes to
 * MainActivity and closes this screen. The pay button opens PayActivity with the order's total,
 * its id and both user ids.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.FormatUtils;

/**
 * 订单详情界面
 */
public class MyOrderDetail2Activity extends TitleBarActivity implements View.OnClickListener{
    private TextView timeText;
    private TextView orderNumText;
    private TextView startText;
    private TextView endText;
    private TextView againButton;
    private TextView payButton;
    private Intent intent;

    private MyOrderResp.RowsBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail2);

        bindViews();
        loadData();
        bindListeners();
    }

    private void bindListeners() {
        againButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    private void loadData() {
        intent = getIntent();
        if (intent!=null){
            order = (MyOrderResp.RowsBean) intent.getSerializableExtra("data");
            // state defaults to 0 when the extra is absent, which keeps the pay button hidden.
            state = intent.getIntExtra("state",0);
        }

        timeText.setText(FormatUtils.formatTime(order.getStarttime()));
        orderNumText.setText(order.getOrdernum());
        startText.setText(order.getStartaddress());
        // Only the first unloading point is shown, so the order needs at least one.
        endText.setText(order.getUnloadingPoint().get(0).getPointtxt());

        if (state==1){
            payButton.setVisibility(View.VISIBLE);
        }

    }

    private void bindViews() {
        timeText = (TextView) findViewById(R.id.order_detail2_time);
        orderNumText = (TextView) findViewById(R.id.order_detail2_num);
        startText = (TextView) findViewById(R.id.order_detail2_start);
        endText = (TextView) findViewById(R.id.order_detail2_end);
        againButton = (TextView) findViewById(R.id.order_detail2_again);
        payButton = (TextView) findViewById(R.id.zhuan_pay);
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
     * Set in loadData during onCreate, before any click can read it.
     */
    private int state;
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.order_detail2_again:
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;
            case R.id.zhuan_pay:
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("amount",order.getBaseExpensesall());
                // The ordernum key carries the order id, not the order number shown on screen.
                intent.putExtra("ordernum",order.getOrderid());
                intent.putExtra("user1id",order.getUser1id());
                intent.putExtra("user2id",order.getUser2id());
                startActivity(intent);
                break;
        }
    }
}
