/*
 * Receives the version-check reply. A non-null response with error code 1 is sent to the
 * activity's handler as message 2, which VersionHandler processes. Any other response, or a
 * network failure, sends the user to login without comparing versions.
 */
package com.melsabex.goodhost;

import android.os.Message;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.VersionResp;

class VersionCallback extends ApiCallback<VersionResp> {
    final SplashActivity splashActivity;

    VersionCallback(SplashActivity activity, Class klass, String name) {
        super(klass, name);
        splashActivity = activity;
    }

    @Override
    public void onSuccess(VersionResp resp) {
        if (resp != null && resp.getError() == 1) {

            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = resp;
            splashActivity.handler.sendMessage(msg);
        } else {
            splashActivity.goToLogin();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        splashActivity.goToLogin();
    }
}
