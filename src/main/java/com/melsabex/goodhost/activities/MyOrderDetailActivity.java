/*
 * Shows one order's details from data passed in the launching Intent: a serialized order under
 * "data" and an int under "state". onCreate finds the views, reads the intent, binds the data and
 * then attaches listeners, in that order. bindData fills the fixed fields, then inflates one row
 * per extra expense and one per unloading point into their containers. The pay button gets a
 * PayClickListener, and each row's phone number gets its own DialPhoneClickListener.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.FormatUtils;

import java.util.List;

public class MyOrderDetailActivity extends TitleBarActivity {

    /**
     * Copied from the intent's "state" extra. Only the value 1 changes the screen, by making the
     * pay button visible.
     */
    private int state;
    MyOrderResp.RowsBean order;
    private TextView startAddress;
    private TextView carType;
    private TextView goodType;
    private TextView time;
    private TextView orderId;
    private TextView orderFee;
    private LinearLayout endContainer;
    private TextView payButton;
    private TextView totalFee;
    private LinearLayout extraContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);

        // The order matters. findViews must run first because bindData and initListeners write to
        // the found views, and readIntent must fill order and state before bindData reads them.
        findViews();
        readIntent();
        bindData();
        initListeners();
    }

    private void initListeners() {
        payButton.setOnClickListener(new PayClickListener(this));
    }

    private void bindData() {
        // Only state 1 makes the button visible. Any other value, including the default 0 when the
        // extra is absent, leaves its visibility as the layout inflated it.
        if (state == 1){
            payButton.setVisibility(View.VISIBLE);
        }
        carType.setText(order.getModelsname());
        goodType.setText(order.getGoodsname());
        time.setText(FormatUtils.formatDate(order.getStarttime()));
        orderId.setText(order.getOrdernum());
        // Both amounts go through FormatUtils.formatMoney and get a yuan sign and a space in
        // front. The order fee comes from getExpensesmoney and the total from getBaseExpensesall.
        orderFee.setText("￥ " + FormatUtils.formatMoney(order.getExpensesmoney()));
        totalFee.setText("￥ " + FormatUtils.formatMoney(order.getBaseExpensesall()));
        startAddress.setText(order.getStartaddress());

        addExtraServices();

        addUnloadingPoints();
    }

    /**
     * Appends one layout_extraservice row per expense entry to extraContainer without clearing it
     * first, so each call adds rows after any already there.
     */
    private void addExtraServices() {
        if (order != null) {
            List<MyOrderResp.RowsBean.ExpensesListBean> expensesList = order.getExpensesList();
            if (expensesList != null){
                for (MyOrderResp.RowsBean.ExpensesListBean extra : expensesList){
                    // With a null root, the inflated row's own layout_* attributes are not
                    // applied, and addView gives it the container's default layout params.
                    View extraView = View.inflate(this, R.layout.layout_extraservice, null);
                    extraContainer.addView(extraView);
                    TextView extraService = (TextView) extraView.findViewById(R.id.extraService);
                    TextView extraFee = (TextView) extraView.findViewById(R.id.extraFee);
                    // A null name or amount is skipped, so that field keeps the text from the row
                    // layout.
                    if (extra.getExpensesname() != null){
                        extraService.setText(extra.getExpensesname());
                    }
                    if (extra.getExpensesmoney() != null){
                        extraFee.setText("￥ " + FormatUtils.formatMoney(extra.getExpensesmoney()));
                    }
                }
            }
        }
    }

    /**
     * Appends one layout_end row per unloading point to endContainer, holding the address, contact
     * and phone. These fields are set directly, and TextView shows a null as empty text.
     */
    private void addUnloadingPoints() {
        if (order != null) {
            List<MyOrderResp.RowsBean.UnloadingPointBean> unloadingPoint = order.getUnloadingPoint();
            if (unloadingPoint != null){
                for (MyOrderResp.RowsBean.UnloadingPointBean end : unloadingPoint){
                    View endView = LayoutInflater.from(this).inflate(R.layout.layout_end, null);
                    endContainer.addView(endView);
                    TextView endAddress = (TextView) endView.findViewById(R.id.end);
                    endAddress.setText(end.getPointtxt());
                    TextView contact = (TextView) endView.findViewById(R.id.contact);
                    contact.setText(end.getContacts());
                    TextView tel = (TextView) endView.findViewById(R.id.tel);
                    tel.setText(end.getTel());
                    // Each listener gets this activity and the tel view of its own row.
                    tel.setOnClickListener(new DialPhoneClickListener(this, tel));
                }
            }
        }
    }

    /**
     * The order is read as a Serializable extra. The state is read as an int and defaults to 0
     * when absent.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            order = (MyOrderResp.RowsBean) intent.getSerializableExtra("data");
            Log.e("DDD", order.toString());
            state = intent.getIntExtra("state", 0);
        }
    }

    private void findViews() {
        carType = (TextView) findViewById(R.id.carType);
        goodType = (TextView) findViewById(R.id.goodType);
        time = (TextView) findViewById(R.id.time);
        orderId = (TextView) findViewById(R.id.orderId);
        orderFee = (TextView) findViewById(R.id.orderFee);
        // The start address is shown in the view with id startLayout, and the pay button is the
        // view with id huo_pay.
        startAddress = (TextView) findViewById(R.id.startLayout);
        endContainer = (LinearLayout) findViewById(R.id.endContainer);
        payButton = (TextView) findViewById(R.id.huo_pay);
        totalFee = (TextView) findViewById(R.id.totalFee);
        extraContainer = (LinearLayout) findViewById(R.id.extraContainer);
    }

    @Override
    public String getPageTitle() {
        return "订单详情";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
