/*
 * Applies the server's answer to a default-route change made from RouteListAdapter. On success it
 * clears every route's ischecked flag, then toggles the tapped route from its state before the
 * clear, leaving at most one route marked. On failure or a network error it unchecks the tapped
 * row's checkbox.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.adapter.CheckableListAdapter;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.ChangRouteResp;
import com.melsabex.goodhost.bean.response.MyRouteResp;

import java.util.List;

class SetDefaultRouteCallback extends ApiCallback<ChangRouteResp> {

    final RouteListAdapter adapter;
    final MyRouteResp.ValBean route;
    final List routes;
    final CheckableListAdapter.CheckableViewHolder holder;

    SetDefaultRouteCallback(RouteListAdapter adapter, Class type, String response, MyRouteResp.ValBean route, List routes, CheckableListAdapter.CheckableViewHolder holder) {
        super(type, response);
        this.adapter = adapter;
        this.route = route;
        this.routes = routes;
        this.holder = holder;
    }

    @Override
    public void onSuccess(ChangRouteResp resp) {

        adapter.activity.dismissLoading();

        if (resp != null && resp.getError().equals("1")) {

            Toast.makeText(adapter.activity, "设置成功", Toast.LENGTH_SHORT).show();

            // The tapped route's flag is read before the loop resets it to "0"; any value other
            // than "0" counts as checked.
            int currentState = route.getIschecked().equals("0") ? 0 : 1;

            for (int i = 0; i < routes.size(); i++) {
                ((MyRouteResp.ValBean) routes.get(i)).setIschecked("0");
            }
            // Example: tapping a route marked "1" leaves every route at "0", while tapping one
            // marked "0" leaves it as the only route at "1".
            if (currentState != 0) {
                route.setIschecked("0");
            } else {
                route.setIschecked("1");
            }
            // Redraws the rows from the updated flags.
            adapter.notifyDataSetChanged();

        } else {
            Toast.makeText(adapter.activity, "设置失败，请重新设置", Toast.LENGTH_SHORT).show();
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public void onFail(VolleyError error) {

        adapter.activity.dismissLoading();
        Toast.makeText(adapter.activity, "设置失败，请重新设置", Toast.LENGTH_SHORT).show();
        holder.checkBox.setChecked(false);
    }
}
