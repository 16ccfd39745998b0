/*
 * Handles the server reply to the release-state update that CancelDialog starts. It always
 * dismisses the adapter's loading dialog first, then shows a toast, and on success it also posts
 * an EventBus refresh request.
 */
package com.melsabex.goodhost.adapter;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.extra.BusBean;
import com.melsabex.goodhost.bean.response.ErrorResp;

import org.greenrobot.eventbus.EventBus;

class CancelCallback extends ApiCallback<ErrorResp> {
    final CancelDialog dialog;

    CancelCallback(CancelDialog dialog, Class<ErrorResp> tClass, String name) {
        super(tClass, name);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ErrorResp errorResp) {
        dialog.cancelClick.adapter.loadingDialog.dismiss();
        // A reply counts as success only when it is non-null and its error field equals 1; a null
        // body or any other code shows the failure toast.
        if (errorResp != null && errorResp.getError() == 1) {
            // refresh the page of 10 items that holds this position
            int page = dialog.cancelClick.position / 10 + 1;
            // Position 23 gives 23 / 10 + 1 = 3, so page 3 is sent to subscribers together with
            // the refresh string.
            BusBean bean = new BusBean();
            bean.string = "刷新页面";
            bean.pageIndex = page;
            EventBus.getDefault().post(bean);
            Toast.makeText(dialog.cancelClick.adapter.context, "截止报名成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(dialog.cancelClick.adapter.context, "请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        dialog.cancelClick.adapter.loadingDialog.dismiss();
        Toast.makeText(dialog.cancelClick.adapter.context, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
