/*
 * Fills EditPersonalDataActivity with the user's profile, but only when the reply is non-null and
 * has error 1. The avatar is loaded from the base URL plus the returned path, and the name and
 * city are written into their views.
 */
package com.melsabex.goodhost.activities;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.PersonalDataResp;
import com.melsabex.goodhost.config.ApiUrls;

class PersonalDataCallback extends ApiCallback<PersonalDataResp> {
    final EditPersonalDataActivity activity;

    PersonalDataCallback(EditPersonalDataActivity activity, Class responseClass, String endpoint) {
        super(responseClass, endpoint);
        this.activity = activity;
    }

    @Override
    public void onSuccess(PersonalDataResp personalDataResp) {
        if (personalDataResp != null && personalDataResp.getError() == 1) {
            if (personalDataResp.getHeadImg() != null) {// 设置头像
                com.squareup.picasso.Picasso.with(this.activity).load(ApiUrls.baseUrl() + personalDataResp.getHeadImg()).into(this.activity.iconView);
            }
            PersonalDataResp.DataBean bean = personalDataResp.getData();
            this.activity.nameView.setText(bean.getUsername());
            this.activity.cityView.setText(bean.getCity());
        }
    }

    /**
     * On a network failure the views keep their current contents.
     */
    @Override
    public void onFail(VolleyError volleyError) {
    }
}
