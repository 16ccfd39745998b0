/*
 * Applies a help-record page reply to RecordFragment. It ends the loading dialog and the pull
 * animation, saves the page total, and shows the returned page through a new
 * FinishedHelpRecordAdapter. An empty first page, an error reply or a failed request shows the
 * empty holder instead.
 */
package com.melsabex.goodhost.fragment;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.adapter.FinishedHelpRecordAdapter;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.HelpRecordResp;

// 救援记录请求回调
class RecordCallback extends ApiCallback<HelpRecordResp> {
    final RecordFragment fragment;

    RecordCallback(RecordFragment fragment, Class aClass, String simpleName) {
        super(aClass, simpleName);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HelpRecordResp response) {
        this.fragment.loadingDialog.dismissLoading();
        // Both stop calls run first, so every onSuccess outcome leaves the list idle.
        this.fragment.listView.onRefreshComplete();
        if (response != null && response.getError() == 1) {
            this.fragment.totalPages = response.getPage();

            // Only an empty first page counts as no data. A later page reported as 0 still goes
            // through the else branch.
            if (this.fragment.currentPage == 1 && response.getPage() == 0) {
                this.fragment.listView.setEmptyView(this.fragment.emptyHolder);
            } else {


                // The list and the adapter are replaced for each page, so only the latest page is
                // shown.
                this.fragment.records = response.getData();
                Log.e("DaDa", this.fragment.records.toString());

                this.fragment.adapter = new FinishedHelpRecordAdapter(this.fragment.getContext(), this.fragment.records);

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
        // Reverses the pull-up increment; page 1 stays at 1.
        if (this.fragment.currentPage > 1) this.fragment.currentPage--;
        Toast.makeText(this.fragment.getActivity(), "请求失败", Toast.LENGTH_SHORT)
                .show();
        this.fragment.listView.setEmptyView(this.fragment.emptyHolder);
    }
}
