/*
 * Handles the result of the profile update that PersonalInfoSubmit sends. Error code 1 opens the
 * main screen and finishes the profile activity. Any other code shows the server's message, and a
 * network failure shows the error text.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.UserInfoResp;
import com.melsabex.goodhost.config.AppUtils;

class PersonalInfoCallback extends ApiCallback<UserInfoResp> {
    final PersonalInfoSubmit holder;

    PersonalInfoCallback(PersonalInfoSubmit holder, Class<UserInfoResp> clazz, String msg) {
        super(clazz, msg);
        this.holder = holder;
    }

    @Override
    public void onSuccess(UserInfoResp userInfoResp) {
        // This closes the loading indicator that PersonalInfoSubmit showed before sending, before
        // any navigation or toast.
        holder.activity.dismissLoading();
        if (userInfoResp.getError() == 1) {
            AppUtils.startActivity(holder.activity, MainActivity.class);
            holder.activity.finish();
        } else {
            Toast.makeText(holder.activity, userInfoResp.getErrorMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        holder.activity.dismissLoading();
        Toast.makeText(holder.activity, volleyError.toString() + "", Toast.LENGTH_SHORT).show();
    }
}
