/*
 * Handles the server reply to an add-route request. Both the success path and the failure path
 * close the loading indicator before anything else, so the indicator never stays on screen after a
 * reply.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.AddRouteResp;

class AddRouteSaveCallback extends ApiCallback<AddRouteResp> {
    final AddRouteSaveClickListener outer;

    AddRouteSaveCallback(AddRouteSaveClickListener outer, Class responseClass, String tag) {
        super(responseClass, tag);
        this.outer = outer;
    }

    @Override
    public void onSuccess(AddRouteResp resp) {
        outer.activity.dismissLoading();
        // The error field is compared as the string "1", and only that value counts as saved.
        // RESULT_OK then goes back to the screen that started this one.
        if (resp.getError().equals("1")) {
            Toast.makeText(outer.activity, "添加成功", Toast.LENGTH_SHORT).show();
            outer.activity.setResult(Activity.RESULT_OK);
            outer.activity.finish();
        } else {
            Toast.makeText(outer.activity, "添加失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        outer.activity.dismissLoading();
        Toast.makeText(outer.activity, "添加失败", Toast.LENGTH_SHORT).show();
    }
}
