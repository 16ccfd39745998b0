/*
 * Handles the personal-data API response by loading the returned head image path, prefixed with
 * the API base URL, into the fragment's photo view.
 */
package com.melsabex.goodhost.fragment;

import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.PersonalDataResp;
import com.melsabex.goodhost.config.ApiUrls;

class HeadImageCallback extends ApiCallback<PersonalDataResp> {

    final MineFragment fragment;

    HeadImageCallback(MineFragment fragment, Class clz, String apiTag) {
        super(clz, apiTag);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(PersonalDataResp response) {
        // The image is loaded only when the response exists, its error code equals 1 and a head
        // image path is present; otherwise the view is left as it is.
        if (response != null && response.getError() == 1 && response.getHeadImg() != null) {
            Picasso.with(fragment.getContext())
                    .load(ApiUrls.baseUrl() + response.getHeadImg())
                    .into(fragment.photoView);
        }
    }

    /**
     * Failures are ignored, so the current image stays in place.
     */
    @Override
    public void onFail(VolleyError error) {
    }
}
