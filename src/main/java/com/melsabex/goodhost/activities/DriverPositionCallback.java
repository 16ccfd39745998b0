/*
 * Handles each driver-position poll result. Error code 1 draws the driver's position, and error
 * code 3 stops polling and shows the server message; any other code or a null response is ignored.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.DriverPositionResp;

class DriverPositionCallback extends ApiCallback<DriverPositionResp> {
    final RealtimePositionActivity activity;

    DriverPositionCallback(RealtimePositionActivity activity, Class<DriverPositionResp> clazz, String logTag) {
        super(clazz, logTag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(DriverPositionResp resp) {
        if (resp != null && resp.getError() == 1) {
            activity.showDriverPosition(resp);
        } else if (resp != null && resp.getError() == 3) {
            // Clearing running stops RealtimePositionHandler from scheduling the next request.
            activity.running = false;
            Toast.makeText(activity, resp.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Network failures are ignored, and polling goes on while running stays true.
     */
    @Override
    public void onFail(VolleyError volleyError) {

    }
}
