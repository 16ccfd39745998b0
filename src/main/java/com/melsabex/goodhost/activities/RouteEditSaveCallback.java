/*
 * Handles the reply to the route-edit save, dismissing the loading indicator on every path. An
 * error field equal to the string "1" counts as success: it sets RESULT_OK so the calling screen
 * can see the change, then closes the editor. Any other value shows the server message and keeps
 * the form open.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.RouteEditResp;

class RouteEditSaveCallback extends ApiCallback<RouteEditResp> {

    final RouteEditSaveClickListener parent;

    RouteEditSaveCallback(RouteEditSaveClickListener parent, Class aClass, String s) {
        super(aClass, s);
        this.parent = parent;
    }

    @Override
    public void onSuccess(RouteEditResp object) {
        parent.activity.dismissLoading();
        if (object.getError().equals("1")) {
            Toast.makeText(parent.activity, "编辑成功",
                    Toast.LENGTH_SHORT).show();
            parent.activity.setResult(Activity.RESULT_OK);
            parent.activity.finish();
        } else {
            // Prefixing "" turns a null message into the text "null" rather than passing null to
            // the toast.
            Toast.makeText(parent.activity, "" + object.getErrorMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError e) {
        parent.activity.dismissLoading();
        Toast.makeText(parent.activity, "编辑失败", Toast.LENGTH_SHORT).show();
    }
}
