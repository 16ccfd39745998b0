/*
 * Handles the response to the stop-publish request started by StopPublishClickListener, and
 * reaches the adapter's loading dialog and context through that listener. Both outcomes first
 * dismiss the dialog. On success it posts a refresh event on the default EventBus and shows a
 * toast; otherwise it shows a failure toast.
 */
package com.melsabex.goodhost.adapter;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.extra.BusBean;
import com.melsabex.goodhost.bean.response.ErrorResp;

import org.greenrobot.eventbus.EventBus;

class StopPublishCallback extends ApiCallback<ErrorResp> {
    final StopPublishClickListener clickListener;

    StopPublishCallback(StopPublishClickListener clickListener, Class<ErrorResp> responseClass, String name) {
        super(responseClass, name);
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(ErrorResp errorResp) {
        clickListener.adapter.loadingDialog.dismiss();
        // Only an error code of 1 counts as success; a null body or any other code shows the
        // failure toast.
        if (errorResp != null && errorResp.getError() == 1) {
            // Maps the row position to a 1-based index in blocks of ten: positions 0 to 9 give 1,
            // and position 23 gives 23/10 + 1 = 3.
            int index = clickListener.position / 10 + 1;
            BusBean busBean = new BusBean();
            busBean.string = "刷新页面";
            busBean.pageIndex = index;
            EventBus.getDefault().post(busBean);
            Toast.makeText(clickListener.adapter.context, "停止发布成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(clickListener.adapter.context, "请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        clickListener.adapter.loadingDialog.dismiss();
        Toast.makeText(clickListener.adapter.context, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
