/*
 * Receives the personal-data reply requested when NearCarAdapter is constructed. Only when the
 * response is non-null with error 1 does it copy the username into the adapter; any other reply,
 * or a network failure, leaves username unchanged.
 */
package com.melsabex.goodhost.adapter;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.PersonalDataResp;

class PersonalDataCallback extends ApiCallback<PersonalDataResp> {
    final NearCarAdapter adapter;

    PersonalDataCallback(NearCarAdapter adapter, Class responseClass, String title) {
        super(responseClass, title);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(PersonalDataResp response) {
        if (response != null && response.getError() == 1) {
            PersonalDataResp.DataBean data = response.getData();
            adapter.username = data.getUsername();
        }
    }

    @Override
    public void onFail(VolleyError error) {

    }
}
