/*
 * Handles the server's answer to saving an order's route as a frequent route, closing the loading
 * indicator CompletedOrderAdapter.onAddRoute opened and showing a success or failure toast.
 */
package com.melsabex.goodhost.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.activities.BaseActivity;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.AddRouteResp;

class AddRouteCallback extends ApiCallback<AddRouteResp> {
    final CompletedOrderAdapter adapter;

    AddRouteCallback(CompletedOrderAdapter adapter, Class responseClass, String apiTag) {
        super(responseClass, apiTag);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(AddRouteResp data) {
        // The user may have left the screen before the answer came; there is nothing to tell then.
        if (adapter.fragment.getActivity() == null) return;
        ((BaseActivity) adapter.fragment.getActivity()).dismissLoading();
        // Only error code "1" counts as success; unlike adding a driver, nothing in the list is
        // redrawn.
        if (data != null && data.getError().equals("1")) {
            Toast.makeText(adapter.fragment.getActivity(), "常用路线添加成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(adapter.fragment.getActivity(), "常用路线添加失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        // A network failure gets the same guard and failure toast as a rejected request.
        if (adapter.fragment.getActivity() == null) return;
        ((BaseActivity) adapter.fragment.getActivity()).dismissLoading();
        Toast.makeText(adapter.fragment.getActivity(), "常用路线添加失败", Toast.LENGTH_SHORT).show();
    }
}
