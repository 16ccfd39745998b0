/*
 * Handles the server reply to a cancel-order request started by CancelOrderClickListener, reaching
 * the adapter, its list and the row position through that listener. Every outcome dismisses the
 * adapter's loading dialog and shows a toast. Only a non-null response whose error field equals
 * "1" also removes the row from the adapter's list and refreshes the list view.
 */
package com.melsabex.goodhost.adapter.order;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.ChangeOrderStateResp;

class CancelOrderCallback extends ApiCallback<ChangeOrderStateResp> {

    /**
     * Listener that issued the request; its adapter and position decide which row is removed.
     */
    final CancelOrderClickListener owner;

    CancelOrderCallback(CancelOrderClickListener owner, Class<ChangeOrderStateResp> resultClass, String tag) {
        super(resultClass, tag);
        this.owner = owner;
    }

    @Override
    public void onSuccess(ChangeOrderStateResp response) {
        // The null check comes first so getError is never called on null; any error value other
        // than "1" takes this branch.
        if (response == null || !response.getError().equals("1")) {
            owner.adapter.loadingDialog.dismissLoading();
            Toast.makeText(owner.adapter.context, "", Toast.LENGTH_SHORT).show();

        } else {
            owner.adapter.loadingDialog.dismissLoading();
            Toast.makeText(owner.adapter.context, "", Toast.LENGTH_SHORT).show();
            // Removes by the position captured when the row was bound, then notifyDataSetChanged
            // redraws the list without that order.
            owner.adapter.orders.remove(owner.position);
            owner.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        // Volley network or HTTP failures still close the dialog so the loading indicator does not
        // stay shown.
        owner.adapter.loadingDialog.dismissLoading();
        Toast.makeText(owner.adapter.context, "", Toast.LENGTH_SHORT).show();
    }
}
