/*
 * Form for cancelling an order. onCreate reads the order id, tag and list position from the
 * intent. It then attaches whatever submitListener() returns to the submit button, and subclasses
 * may override that method. getSelectedReason builds the reason text from the free-text field or
 * the checked radio button, and onDestroy dismisses the dialog field if one was set.
 */
package com.melsabex.goodhost.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.listener.BackPressListener;

/**
 * 取消预约订单：选择取消原因后提交。orderTag 1 随后显示取消详情，2 提示后刷新订单列表。
 */
public class CancelReasonActivity extends TitleBarActivity {

    String orderId;
    /**
     * 0 when the "orderTag" extra is absent.
     */
    int orderTag;
    /** Sent back as "position" so a list caller can update that row. */
    int position;
    AlertDialog dialog;
    private RadioGroup reasonGroup;
    private EditText otherReasonEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_reason);
        orderId = getIntent().getStringExtra("orderid");
        orderTag = getIntent().getIntExtra("orderTag", 0);
        position = getIntent().getIntExtra("position", 0);
        reasonGroup = (RadioGroup) findViewById(R.id.cancel_reason_group);
        otherReasonEdit = (EditText) findViewById(R.id.cancel_reason_other);
        // A subclass's submitListener() override runs from here, during super.onCreate, so any
        // subclass field it needs must be set before the subclass calls super.
        findViewById(R.id.cancel_reason_submit).setOnClickListener(submitListener());
    }

    /** The submit button's listener; the instant-order screen gives its own. */
    View.OnClickListener submitListener() {
        return new CancelReasonClick(this);
    }

    /** A typed reason wins over the checked one. */
    final String getSelectedReason() {
        // Trimmed, so a reason of only spaces counts as empty and falls through to the radio
        // group.
        String other = otherReasonEdit.getText().toString().trim();
        if (other.length() > 0) {
            return other;
        }
        // With nothing checked the id is -1, findViewById returns null, and the reason comes back
        // as "".
        RadioButton checked = (RadioButton) findViewById(reasonGroup.getCheckedRadioButtonId());
        return checked == null ? "" : checked.getText().toString();
    }

    @Override
    public String getPageTitle() {
        return "取消原因";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so a dialog still showing is not left attached to
        // a destroyed activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
