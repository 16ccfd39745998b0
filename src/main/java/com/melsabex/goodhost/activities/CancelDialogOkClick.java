/*
 * Handles OK in the dialog shown after a successful cancel from CancelReason2Activity. With flag 1
 * it opens MainActivity; otherwise it posts the "刷新页面" event for subscribers to refresh. Either
 * way the cancel screen finishes.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

class CancelDialogOkClick implements View.OnClickListener {

    final CancelReason2Callback owner;
    CancelDialogOkClick(CancelReason2Callback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // 取消订单成功，返回至用户首页
        if (owner.owner.activity.flag == 1) {
            owner.owner.activity.startActivity(new Intent(owner.owner.activity, MainActivity.class));
            owner.owner.activity.finish();
        }else{
            EventBus.getDefault().post("刷新页面");
            owner.owner.activity.finish();
        }
    }
}
