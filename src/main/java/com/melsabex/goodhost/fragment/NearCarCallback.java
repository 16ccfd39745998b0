package com.melsabex.goodhost.fragment;

import android.util.Log;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.NearCarResp;

/**
 * Handles the nearby-car response: it stores it, draws car markers, and opens the info window for
 * the car whose userid matches userId.
 */
final class NearCarCallback extends ApiCallback<NearCarResp> {
    final OrderCarFragment fragment;
    final String userId;

    NearCarCallback(final OrderCarFragment fragment, final Class<NearCarResp> clazz, final String apiUrl, final String userId){
        super(clazz,apiUrl);
        this.fragment=fragment;
        this.userId=userId;
    }

    @Override
    public void onSuccess(final NearCarResp obj) {
        // obj.toString() runs before the null check, so a null response throws here.
        Log.e("TAG", obj.toString());
        // An error value of 1 marks success; any other value leaves the previous nearCarResp and
        // markers in place.
        if (obj != null && obj.getError() == 1) {
            fragment.nearCarResp = obj;
            if (fragment.nearCarResp.getVal() != null) {
                fragment.drawCarMarkers(obj.getVal());
            }
            if (userId != null && obj.getVal() != null) {
                for (int i = 0; i < obj.getVal().size(); i++) {
                    String userid = obj.getVal().get(i).getUserid();
                    if (userId.equals(userid)) {
                        // Does not stop at the first match; each matching index opens its window,
                        // so the last match wins.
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
