/*
 * Reuses the cancel-reason form, supplying CancelReason2Click as the submit handler and keeping
 * the caller's "flag" extra.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.view.View;

/**
 * 取消即时订单：与预约订单同一表单，选择取消原因后提交。flag 1（从呼叫司机界面来）取消成功后回到首页。
 */
public class CancelReason2Activity extends CancelReasonActivity {

    int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, because the parent's onCreate calls submitListener(), so
        // flag is already set by then.
        flag = getIntent().getIntExtra("flag", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    View.OnClickListener submitListener() {
        return new CancelReason2Click(this);
    }
}
