/*
 * Handles the unpaid order list response for UnpaidOrderFragment, and also tracks hasData and
 * loading. A response with error "1" is stored along with totalPages; hasData is set when rows
 * arrived, the placeholder is updated, and the rows go to showOrders. Any other response shows a
 * toast and the placeholder. Every path ends the refresh animation, dismisses the dialog and
 * clears loading.
 */
package com.melsabex.goodhost.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.util.DialogUtil;

final class UnpaidOrderCallback extends ApiCallback<MyOrderResp> {
    final UnpaidOrderFragment fragment;

    UnpaidOrderCallback(final UnpaidOrderFragment fragment, final Class<MyOrderResp> clazz, final String apiTag){
        super(clazz,apiTag);
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(final MyOrderResp response) {
        // Success needs a non-null response whose error field equals the string "1".
        if (response != null && response.getError().equals("1")) {
            fragment.orderResp = response;
            fragment.listView.onRefreshComplete();
            // UnpaidRefreshListener compares pageIndex against totalPages to stop loading more
            // pages.
            fragment.totalPages = response.getPage();
            // An empty page shows the placeholder, empties the list on page 1 and leaves hasData
            // unchanged.
            if (response.getRows().size() == 0) {
                fragment.setPlaceholderVisible(true);
                fragment.showOrders(response);
            } else {
                fragment.hasData = true;
                fragment.setPlaceholderVisible(false);
                fragment.showOrders(response);
            }
        } else {
            fragment.listView.onRefreshComplete();
            Toast.makeText(fragment.getActivity(), "请求失败", Toast.LENGTH_SHORT)
                    .show();
            fragment.setPlaceholderVisible(true);
        }
        DialogUtil.dismissDialog(fragment.loadingDialog);
        // loading starts true in the fragment and is cleared only here and in onFail.
        fragment.loading = false;
    }

    @Override
    public void onFail(final VolleyError volleyError) {
        // A failed load-more takes back the raised pageIndex, so the next pull asks for it again.
        Toast.makeText(fragment.getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
        DialogUtil.dismissDialog(fragment.loadingDialog);
        fragment.listView.onRefreshComplete();
        if (fragment.pageIndex > 1) fragment.pageIndex--;
        fragment.loading = false;
    }
}
