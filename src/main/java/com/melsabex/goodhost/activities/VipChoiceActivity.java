/*
 * Shows fixed top-up amounts in a three-column grid, plus a button for another sum, under a title
 * bar with a back button.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.ChargeOptionAdapter;
import com.melsabex.goodhost.listener.BackPressListener;

import java.util.Arrays;
import java.util.List;

/**
 * 选择充值金额：点金额带着金额去充值，"其他金额"直接去充值
 */
public class VipChoiceActivity extends TitleBarActivity {

    /**
     * Six amounts in three columns give two full rows; they are strings and go to the adapter
     * unchanged.
     */
    private final List<String> amounts = Arrays.asList("100", "200", "500", "1000", "2000", "5000");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_choice);
        RecyclerView amountList = (RecyclerView) findViewById(R.id.vip_choice_list);
        amountList.setLayoutManager(new GridLayoutManager(this, 3));
        ChargeOptionAdapter adapter = new ChargeOptionAdapter(this, amounts);
        // The callback is set before setAdapter, so it is in place before any item is bound.
        adapter.setCallback(new ChargeOptionListener(this));
        amountList.setAdapter(adapter);
        findViewById(R.id.vip_choice_other).setOnClickListener(new VipChoiceChargeClickListener(this));
    }

    @Override
    public String getPageTitle() {
        return "充值";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
