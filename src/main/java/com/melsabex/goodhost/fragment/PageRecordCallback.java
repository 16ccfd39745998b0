/*
 * Applies a help-record page reply to HelpRecordFragment, using that fragment's pageIndex,
 * totalCount, dataList and emptyView, and a new HelpRecordAdapter. On error code 1 it stores the
 * reported page total and shows the returned page, or the empty view if the first page is empty.
 * An error reply or a failed request shows the empty view and a toast.
 */
package com.melsabex.goodhost.fragment;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.adapter.HelpRecordAdapter;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.HelpRecordResp;

class PageRecordCallback extends ApiCallback<HelpRecordResp> {
    final HelpRecordFragment fragment;

    public PageRecordCallback(HelpRecordFragment fragment, Class aClass, String simpleName) {
        super(aClass, simpleName);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HelpRecordResp response) {
        fragment.loadingDialog.dismissLoading();
        fragment.listView.onRefreshComplete();
        if (response != null && response.getError() == 1) {
            // totalCount takes the reply's page value. PageRefreshListener compares pageIndex with
            // it to decide when paging stops.
            fragment.totalCount = response.getPage();
            if (fragment.pageIndex == 1 && response.getPage() == 0) {
                fragment.listView.setEmptyView(fragment.emptyView);
            } else {
                fragment.dataList = response.getData();
                Log.e("DaDa", fragment.dataList.toString());
                fragment.adapter = new HelpRecordAdapter(fragment.getContext(), fragment.dataList);
                fragment.listView.setAdapter(fragment.adapter);
            }
        } else {
            fragment.loadingDialog.dismissLoading();
            Toast.makeText(fragment.getActivity(), response == null ? "请求失败" : response.getErrorMsg(), Toast.LENGTH_SHORT).show();
            fragment.listView.setEmptyView(fragment.emptyView);
        }
    }

    @Override
    public void onFail(VolleyError error) {
        fragment.loadingDialog.dismissLoading();
        fragment.listView.onRefreshComplete();
        // Undoes the pull-up increment, so the same page is requested next time.
        if (fragment.pageIndex > 1) fragment.pageIndex--;
        Toast.makeText(fragment.getActivity(), "请求失败", Toast.LENGTH_SHORT)
                .show();
        fragment.listView.setEmptyView(fragment.emptyView);
    }
}
