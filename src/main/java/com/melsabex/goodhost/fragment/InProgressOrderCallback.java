/*
 * Handles the in-progress order list response for InProgressOrderFragment. A success stores the
 * response and page count, sets the placeholder by whether rows came back, and hands the rows to
 * showOrders. Any other response shows a toast and the placeholder. Both paths stop the refresh
 * animation and dismiss the loading dialog that loadOrders opened.
 */
package com.melsabex.goodhost.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.util.DialogUtil;

final class InProgressOrderCallback extends ApiCallback<MyOrderResp> {
    final InProgressOrderFragment fragment;

    InProgressOrderCallback(final InProgressOrderFragment fragment, final Class<MyOrderResp> clazz, final String apiTag){
        super(clazz,apiTag);
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(final MyOrderResp response) {
        // Success needs a non-null response whose error field equals the string "1"; everything
        // else goes to the else branch.
        if (response != null && response.getError().equals("1")) {
            fragment.orderResp = response;
            fragment.listView.onRefreshComplete();
            // InProgressRefreshListener compares pageIndex against totalPages to decide whether
            // pull-up loads another page.
            fragment.totalPages = response.getPage();
            // An empty page shows the placeholder; on page 1 it also empties the list.
            if (response.getRows().size() == 0) {
                fragment.setPlaceholderVisible(true);
                fragment.showOrders(response);
            } else {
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
    }

    @Override
    public void onFail(final VolleyError volleyError) {
        // pageIndex was already raised by pull-up, so a failed load-more takes it back for the
        // next pull.
        Toast.makeText(fragment.getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
        DialogUtil.dismissDialog(fragment.loadingDialog);
        fragment.listView.onRefreshComplete();
        if (fragment.pageIndex > 1) fragment.pageIndex--;
    }
}
