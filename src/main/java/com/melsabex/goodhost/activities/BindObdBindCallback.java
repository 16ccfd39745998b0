/*
 * Handles the reply to the OBD bind request, closing the loading dialog first on every path. On
 * error code 1 it saves the id from the input box as "obdid" and, when the activity's mode is 1,
 * opens IntelligentMonitoringActivity and finishes. Other error codes show the server's message,
 * and a null reply or a network failure shows a bind-failed toast.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.BindOBDResp;

class BindObdBindCallback extends ApiCallback<BindOBDResp> {

    final BindObdActivity activity;
    BindObdBindCallback(BindObdActivity activity, Class clazz, String tag) {
        super(clazz, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BindOBDResp bindOBDResp) {
        activity.loadingDialog.close();
        if(bindOBDResp != null) {
            if (bindOBDResp.getError() == 1) {
                Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show();
                // The id is read from the input box when the reply arrives, not taken from the
                // request, so the saved value is whatever the box holds at that moment.
                MyApplication.getInstance().saveString("obdid", activity.equipIdView.getText().toString());
                //绑定成功，跳转至OBD界面
                if (activity.mode == 1) {
                    Intent intent = new Intent(activity, IntelligentMonitoringActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else {
                Toast.makeText(activity, bindOBDResp.getErrorMsg(), Toast.LENGTH_SHORT).show();
                activity.dismissLoading();
            }
        } else {
           Toast.makeText(activity, "绑定失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        activity.loadingDialog.close();
        Toast.makeText(activity, "绑定失败，请重新尝试", Toast.LENGTH_SHORT).show();
    }
}
