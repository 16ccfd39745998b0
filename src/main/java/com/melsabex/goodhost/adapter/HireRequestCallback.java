package com.melsabex.goodhost.adapter;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.ErrorResp;

/**
 * Handles the reply to updateHireStatus's request. In every case it first closes the loading
 * dialog that method created. It toasts success only when the response is non-null and its error
 * field is 1; a null response, any other code or a network failure all toast failure.
 */
class HireRequestCallback extends ApiCallback<ErrorResp> {
    final ApplicantAdapter adapter;

    HireRequestCallback(ApplicantAdapter adapter, Class responseClass, String title) {
        super(responseClass, title);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(ErrorResp response) {
        adapter.loadingDialog.dismiss();
        if (response != null && response.getError() == 1) {
            Toast.makeText(adapter.context, "请求成功", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(adapter.context, "请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        adapter.loadingDialog.dismiss();
        Toast.makeText(adapter.context, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
