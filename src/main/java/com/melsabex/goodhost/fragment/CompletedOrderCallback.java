/*
 * Applies one page of completed orders to CompletedOrderFragment. It stores the response and page
 * count, sets the placeholder and passes the rows to showOrders. A failure shows a toast instead.
 * Every path ends the pull indicator, dismisses the loading dialog and clears the loading flag.
 */
package com.melsabex.goodhost.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.util.DialogUtil;

class CompletedOrderCallback extends ApiCallback<MyOrderResp> {
    final CompletedOrderFragment fragment;

    CompletedOrderCallback(CompletedOrderFragment fragment, Class responseClass, String apiTag) {
        super(responseClass, apiTag);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MyOrderResp response) {
        if (response != null && response.getError().equals("1")) {
            fragment.orderResponse = response;
            fragment.orderList.onRefreshComplete();
            fragment.totalPages = response.getPage();
            // An empty page shows the placeholder; on page 1 it also empties the list.
            if (response.getRows().size() == 0) {
                fragment.setPlaceholderVisible(true);
                fragment.showOrders(response);
            } else {
                // A non-empty page records that rows exist.
                fragment.hasData = true;
                fragment.setPlaceholderVisible(false);
                fragment.showOrders(response);
            }
        } else {
            // A null body or an error code other than "1" leaves pageIndex as it is, unlike a
            // network failure.
            fragment.orderList.onRefreshComplete();
            Toast.makeText(fragment.getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
            fragment.setPlaceholderVisible(true);
        }
        DialogUtil.dismissDialog(fragment.loadingDialog);
        fragment.loading = false;
    }

    @Override
    public void onFail(VolleyError error) {
        Toast.makeText(fragment.getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
        DialogUtil.dismissDialog(fragment.loadingDialog);
        fragment.orderList.onRefreshComplete();
        // A network failure takes back a raised page, for example 2 back to 1, so the next pull-up
        // asks for the same page; page 1 stays 1.
        if (fragment.pageIndex > 1) fragment.pageIndex--;
        fragment.loading = false;
    }
}
