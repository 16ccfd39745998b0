/*
 * Asks for confirmation before unbinding: a non-empty id in the input box opens
 * BindObdUnbindDialog, whose confirm calls unbindDevice, while an empty box only shows a toast
 * asking to bind first.
 */
package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.Toast;

import com.melsabex.goodhost.util.EmptyChecker;

class BindObdUnbindClick implements View.OnClickListener {

    final BindObdActivity activity;
    BindObdUnbindClick(BindObdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String equipId = activity.equipIdView.getText().toString();
        if(!EmptyChecker.isNullOrEmpty(equipId)) {             ///> 设备号不为空时
            //弹对话框，提示是否继续解绑
            new BindObdUnbindDialog(this, activity, "通知", "确认解绑吗？");

        } else {
            Toast.makeText(activity, "请先绑定OBD", Toast.LENGTH_SHORT).show();
        }
    }
}
