/*
 * Applies a help-record page reply to DriverRecordFragment. It ends the loading dialog and the
 * pull animation, stores the page total the server reports, and shows the returned page in a new
 * OngoingHelpRecordAdapter. An empty first page, an error reply or a failed request shows the
 * empty holder instead.
 */
package com.melsabex.goodhost.fragment;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.adapter.OngoingHelpRecordAdapter;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.HelpRecordResp;

// 救援记录请求回调
class DriverRecordCallback extends ApiCallback<HelpRecordResp> {
    final DriverRecordFragment fragment;

    DriverRecordCallback(DriverRecordFragment fragment, Class aClass, String simpleName) {
        super(aClass, simpleName);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HelpRecordResp response) {
        this.fragment.loadingDialog.dismissLoading();
        this.fragment.listView.onRefreshComplete();
        if (response != null && response.getError() == 1) {
            // Stored before the emptiness test, so DriverRefreshListener can compare currentPage
            // with it on the next pull-up.
            this.fragment.totalPages = response.getPage();

            if (this.fragment.currentPage == 1 && response.getPage() == 0) {
                this.fragment.listView.setEmptyView(this.fragment.emptyHolder);
            } else {


                // Each page replaces the records list and the adapter instead of adding to them,
                // so the list shows only the latest page.
                this.fragment.records = response.getData();
                Log.e("DaDa", this.fragment.records.toString());

                this.fragment.adapter = new OngoingHelpRecordAdapter(this.fragment.getContext(), this.fragment.records);

                this.fragment.listView.setAdapter(this.fragment.adapter);
            }

        } else {
            this.fragment.loadingDialog.dismissLoading();
            Toast.makeText(this.fragment.getActivity(), response == null ? "请求失败" : response.getErrorMsg(), Toast.LENGTH_SHORT).show();
            this.fragment.listView.setEmptyView(this.fragment.emptyHolder);
        }
    }

    @Override
    public void onFail(VolleyError error) {
        this.fragment.loadingDialog.dismissLoading();
        this.fragment.listView.onRefreshComplete();
        // Takes back the increment a pull-up made, so the next pull-up asks for the same page
        // again. Page 1 is never lowered.
        if (this.fragment.currentPage > 1) this.fragment.currentPage--;
        Toast.makeText(this.fragment.getActivity(), "请求失败", Toast.LENGTH_SHORT)
                .show();
        this.fragment.listView.setEmptyView(this.fragment.emptyHolder);
    }
}
