/*
 * Makes the route list act as a picker. Tapping a row returns that route to the caller as the
 * "data" extra with RESULT_OK, and closes the screen.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melsabex.goodhost.bean.response.MyRouteResp;

class MyRouteItemClickListener implements AdapterView.OnItemClickListener {
    final MyRouteActivity activity;

    MyRouteItemClickListener(MyRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // routes stays null until a reply has been stored, so taps before the first load are
        // ignored.
        if (activity.routes != null) {
            // The tap index is used directly as a list index, so the list view must show routes in
            // the same order with no header rows.
            MyRouteResp.ValBean route = activity.routes.get(index);
            Intent data = new Intent();
            data.putExtra("data", route);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
