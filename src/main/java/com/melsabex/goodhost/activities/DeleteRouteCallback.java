/*
 * Handles the server reply to a route deletion started from DeleteRouteDialog. It reaches the
 * adapter, route list and position through the dialog, and hides the loading indicator on every
 * outcome.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.ChangRouteResp;

class DeleteRouteCallback extends ApiCallback<ChangRouteResp> {

    final DeleteRouteDialog dialog;

    DeleteRouteCallback(DeleteRouteDialog dialog, Class responseClass, String logTag) {
        super(responseClass, logTag);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ChangRouteResp resp) {

        dialog.adapter.activity.dismissLoading();

        // Success is an error field equal to "1"; a null reply or any other code shows the failure
        // toast and leaves the list unchanged.
        if (resp != null&&resp.getError().equals("1")) {

            dialog.routes.remove(dialog.position);

            // Removing the last route switches the screen to its empty state before the list is
            // redrawn.
            if (dialog.routes.size() == 0) {
                dialog.adapter.activity.setEmptyState(true);
            }

            dialog.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(dialog.adapter.activity, "删除失败，请重新设置", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        dialog.adapter.activity.dismissLoading();
        Toast.makeText(dialog.adapter.activity,"删除失败，请重新设置", Toast.LENGTH_SHORT).show();
    }
}
