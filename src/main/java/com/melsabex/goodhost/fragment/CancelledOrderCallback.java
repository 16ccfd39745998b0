/*
 * Applies one page of cancelled orders to CancelledOrderFragment, updating its page count,
 * placeholder and list; both success and failure dismiss its loading dialog and clear its loading
 * flag.
 */
package com.melsabex.goodhost.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.util.DialogUtil;

class CancelledOrderCallback extends ApiCallback<MyOrderResp> {
    final CancelledOrderFragment fragment;

    CancelledOrderCallback(CancelledOrderFragment fragment, Class responseClass, String apiTag) {
        super(responseClass, apiTag);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MyOrderResp data) {
        if (data != null && data.getError().equals("1")) {
            fragment.orderResponse = data;
            fragment.orderList.onRefreshComplete();

            // The total page count comes from the response; pull-up stops once pageIndex equals
            // it.
            fragment.totalPages = data.getPage();

            if (data.getRows().size() == 0) {
                fragment.setPlaceholderVisible(true);
                fragment.showOrders(data);
            } else {
                fragment.setPlaceholderVisible(false);
                // With hasData set, later loads still try the network even when it seems
                // unavailable.
                fragment.hasData = true;
                fragment.showOrders(data);
            }
        } else {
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
        // Takes back the page a pull-up had raised, so page 3 failing leaves pageIndex at 2 and
        // the next pull-up asks for 3 again.
        if (fragment.pageIndex > 1) fragment.pageIndex--;
        fragment.loading = false;
    }
}
