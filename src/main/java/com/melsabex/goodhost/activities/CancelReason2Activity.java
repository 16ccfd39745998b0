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
 * 取消即时订单：选择取消原因后提交。flag 1（从呼叫司机界面来）取消成功后回到首页。
 */
public class CancelReason2Activity extends TitleBarActivity {

    String orderId;
    int flag;
    AlertDialog dialog;
    private RadioGroup reasonGroup;
    private EditText otherReasonEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same form as the appointment cancel screen.
        setContentView(R.layout.activity_cancel_reason);
        orderId = getIntent().getStringExtra("orderid");
        flag = getIntent().getIntExtra("flag", 0);
        reasonGroup = (RadioGroup) findViewById(R.id.cancel_reason_group);
        otherReasonEdit = (EditText) findViewById(R.id.cancel_reason_other);
        findViewById(R.id.cancel_reason_submit).setOnClickListener(new CancelReason2Click(this));
    }

    /** A typed reason wins over the checked one. */
    final String getSelectedReason() {
        String other = otherReasonEdit.getText().toString().trim();
        if (other.length() > 0) {
            return other;
        }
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
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
