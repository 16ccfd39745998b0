/*
 * Handles each page of the record query. The loading dialog and the pull-to-refresh state are
 * closed on every reply. A non-empty page is appended to records and shown. A null or empty reply
 * switches to the empty view only on the first page, so an empty later page leaves the list as it
 * is.
 */
package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.XingChengJiLuResp;

class RouteRecordQueryCallback extends ApiCallback<XingChengJiLuResp> {

    final RouteRecordActivity activity;

    RouteRecordQueryCallback(RouteRecordActivity activity, Class aClass, String s) {
        super(aClass, s);
        this.activity = activity;
    }

    @Override
    public void onSuccess(XingChengJiLuResp object) {
        activity.loadingDialog.close();
        activity.listView.onRefreshComplete();
        if (object != null && object.getRows() != null && object.getRows().size() != 0) {
            // Ten rows per page is assumed. For example, a total of 23 gives ceil(2.3) = 3 pages,
            // which the pull-up handler compares with page.
            activity.totalPages = (int) Math.ceil(object.getTotal() / 10.0);
            activity.listView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
            activity.records.addAll(object.getRows());
            activity.adapter.notifyDataSetChanged();
        } else if (activity.page == 1) {
            Toast.makeText(activity, "暂无数据", Toast.LENGTH_SHORT).show();
            activity.listView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(VolleyError e) {
        activity.loadingDialog.close();
        activity.listView.onRefreshComplete();
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
        // A failed later page keeps the pages shown, and the next pull asks for it again.
        if (activity.page == 1) {
            activity.listView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            // Stepping page back undoes the increment made by the pull-up handler before this
            // request.
            activity.page--;
        }
    }
}
