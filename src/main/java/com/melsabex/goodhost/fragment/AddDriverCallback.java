/*
 * Handles the server's answer to saving a frequent driver from a completed order row: it closes
 * the loading indicator that CompletedOrderAdapter.onAddDriver opened and tells the user whether
 * the save worked.
 */
package com.melsabex.goodhost.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.activities.BaseActivity;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.AddDriverResp;

class AddDriverCallback extends ApiCallback<AddDriverResp> {
    final CompletedOrderAdapter adapter;

    AddDriverCallback(CompletedOrderAdapter adapter, Class responseClass, String apiTag) {
        super(responseClass, apiTag);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(AddDriverResp data) {
        // The user may have left the screen before the answer came; there is nothing to tell then.
        if (adapter.fragment.getActivity() == null) return;
        ((BaseActivity) adapter.fragment.getActivity()).dismissLoading();
        // An error code of "1" is the only success; a null body or any other code gets the failure
        // toast. On success the completed-orders list is redrawn.
        if (data != null && data.getError().equals("1")) {
            Toast.makeText(adapter.fragment.getActivity(), "常用司机添加成功", Toast.LENGTH_SHORT).show();
            adapter.fragment.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(adapter.fragment.getActivity(), "常用司机添加失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        // A network failure gets the same null-activity guard and the same failure message as a
        // rejected request.
        if (adapter.fragment.getActivity() == null) return;
        ((BaseActivity) adapter.fragment.getActivity()).dismissLoading();
        Toast.makeText(adapter.fragment.getActivity(), "常用司机添加失败", Toast.LENGTH_SHORT).show();
    }
}
