/*
 * Handles one page of the alarm list query for AlarmActivity. The loading dialog is closed and the
 * pull-to-refresh ends whether the request succeeds or fails. Non-empty rows are appended to the
 * activity's list and the adapter is refreshed.
 */
package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.AlarmResp;

class AlarmQueryCallback extends ApiCallback<AlarmResp> {
    final AlarmActivity activity;

    AlarmQueryCallback(AlarmActivity activity, Class clazz, String tag) {
        super(clazz, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(AlarmResp resp) {
        activity.loadingDialog.close();
        activity.listView.onRefreshComplete();
        // An empty reply for a later page keeps the rows already shown. Only an empty first page
        // switches to the empty view.
        if (resp == null || resp.getRows() == null || resp.getRows().size() == 0) {
            if (activity.pageNumber == 1) {
                Toast.makeText(activity, "暂无数据", Toast.LENGTH_SHORT).show();
                activity.listView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Assumes ten rows per page. A total of 23 gives ceil(2.3) = 3 pages, which
        // AlarmRefreshListener compares against pageNumber.
        activity.totalPages = (int) Math.ceil(((double) resp.getTotal()) / 10.0d);
        activity.listView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(View.GONE);
        // Rows are appended rather than replaced, so pages pile up as the user pulls up.
        activity.alarmRows.addAll(resp.getRows());
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(VolleyError err) {
        activity.loadingDialog.close();
        activity.listView.onRefreshComplete();
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
        activity.listView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
    }
}
