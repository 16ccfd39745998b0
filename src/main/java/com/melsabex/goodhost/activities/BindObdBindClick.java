/*
 * Starts binding only when the input box holds a non-empty id that isValidEquipId accepts; an
 * empty box shows a prompt toast, and a rejected id does nothing here.
 */
package com.melsabex.goodhost.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class BindObdBindClick implements View.OnClickListener {

    final BindObdActivity activity;
    BindObdBindClick(BindObdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String equipId = activity.equipIdView.getText().toString();
        if(!TextUtils.isEmpty(equipId)) {
            if(activity.isValidEquipId(equipId))
                //绑定设备
                activity.bindDevice();
        } else {
            Toast.makeText(activity, "请输入设备号", Toast.LENGTH_SHORT).show();
        }
    }
}
