/*
 * Handles the reply to the OBD unbind request. On error code 1 it shows a success toast and clears
 * the input box, so BindObdUnbindClick refuses another unbind until an id is entered. Otherwise it
 * shows the server's message, or a generic unbind-failed toast for a null reply or a network
 * failure.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.BindOBDResp;

class BindObdUnbindCallback extends ApiCallback<BindOBDResp> {

    final BindObdActivity activity;
    BindObdUnbindCallback(BindObdActivity activity, Class clazz, String tag) {
        super(clazz, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BindOBDResp bindOBDResp) {
        activity.loadingDialog.close();
        if(bindOBDResp != null && bindOBDResp.getError() == 1) {
            Toast.makeText(activity, "解绑成功", Toast.LENGTH_SHORT).show();
            //解绑成功，将输入框中的数据置为空
            activity.equipIdView.setText("");
        } else {
            // A null response gets the failure message of onFail, as it has no error text.
            Toast.makeText(activity, bindOBDResp == null ? "解绑失败" : bindOBDResp.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        activity.loadingDialog.close();
        Toast.makeText(activity, "解绑失败", Toast.LENGTH_SHORT).show();
    }
}
