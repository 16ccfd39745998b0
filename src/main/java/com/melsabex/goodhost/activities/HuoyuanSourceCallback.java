/*
 * Takes a page of cargo results and records the server's page count for pull-up paging. It then
 * either hands the data to showData or sets the empty view. Every outcome closes the loading
 * dialog and ends the pull-to-refresh state.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.SourceResp;

/** Handles the cargo list API response (loading or refreshing). */
class HuoyuanSourceCallback extends ApiCallback<SourceResp> {
    final HuoyuanActivity activity;

    HuoyuanSourceCallback(HuoyuanActivity activity, Class responseClass, String requestName) {
        super(responseClass, requestName);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SourceResp resp) {
        activity.loadingDialog.dismiss();
        // A null reply, or any error value other than 1, is handled as a failed request.
        if (resp != null && resp.getError() == 1) {
            // The total is stored before the data is shown, so the next pull-up compares pageIndex
            // with the latest count. For example, being on page 3 with 3 pages stops further
            // loading.
            activity.pageCount = resp.getPage();
            activity.listView.onRefreshComplete();

            // An empty data list skips showData and only registers the empty view, which the list
            // shows when its adapter has no items.
            if (resp.getData().size() == 0) {
                activity.listView.setEmptyView(activity.findViewById(R.id.huoyuan_empty));
            } else {
                activity.showData(resp);
            }
        } else {
            activity.listView.onRefreshComplete();
            activity.listView.setEmptyView(activity.findViewById(R.id.huoyuan_empty));
            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
        activity.listView.onRefreshComplete();
    }
}
