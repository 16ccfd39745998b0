/*
 * Handles the nearby-car response for OrderCarFragment. A response with error code 1 is stored,
 * and a marker is drawn for each car. When a userId was given, the info window is opened for each
 * car whose userid matches it. Failures are ignored.
 */
package com.melsabex.goodhost.fragment;

import android.util.Log;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.NearCarResp;

final class NearCarCallback extends ApiCallback<NearCarResp> {
    final OrderCarFragment fragment;
    final String userId;

    NearCarCallback(final OrderCarFragment fragment, final Class<NearCarResp> clazz, final String apiTag, final String userId){
        super(clazz,apiTag);
        this.fragment=fragment;
        this.userId=userId;
    }

    @Override
    public void onSuccess(final NearCarResp response) {
        // response.toString() runs before the null check, so a null response throws here.
        Log.e("TAG", response.toString());
        if (response != null && response.getError() == 1) {
            fragment.nearCarResp = response;
            // Markers are drawn only when the car list is present; a null list leaves the map as
            // it was.
            if (fragment.nearCarResp.getVal() != null) {
                fragment.drawCarMarkers(response.getVal());
            }
            if (userId != null && response.getVal() != null) {
                // Every matching index gets showCarInfoWindow. Because userId.equals is used, a
                // car with a null userid never matches.
                for (int i = 0; i < response.getVal().size(); i++) {
                    String userid = response.getVal().get(i).getUserid();
                    if (userId.equals(userid)) {
                        fragment.showCarInfoWindow(i);
                    }
                }
            }
        }
    }

    @Override
    public void onFail(final VolleyError volleyError) {
    }
}
