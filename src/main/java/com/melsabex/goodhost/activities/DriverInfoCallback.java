/*
 * Fills the comment screen's driver card from the server reply: the avatar, name, car brand and
 * model, the score stars, and the stored phone number.
 */
package com.melsabex.goodhost.activities;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.DriverInfoResp;
import com.melsabex.goodhost.config.ApiUrls;

class DriverInfoCallback extends ApiCallback<DriverInfoResp> {
    final CommentActivity activity;

    DriverInfoCallback(CommentActivity activity, Class responseClass, String endpoint) {
        super(responseClass, endpoint);
        this.activity = activity;
    }

    @Override
    public void onSuccess(DriverInfoResp driverInfoResp) {
        DriverInfoResp.DataBean bean = new DriverInfoResp.DataBean();
        // The freshly built bean is replaced at once by the reply's data, and that data must not
        // be null for the getters below to work.
        bean = driverInfoResp.getData();
        if (bean.getHeadimg() != null) {
            // The returned image path is appended to the API base URL. If the load fails, the
            // default head icon is shown.
            com.squareup.picasso.Picasso.with(this.activity).load(ApiUrls.baseUrl() + bean.getHeadimg()).error(R.mipmap.icon_head).into(this.activity.headImage);
        }
        // Each text is set only when it is present, so a missing value keeps whatever the view
        // already shows.
        if (bean.getUsername() != null) {
            this.activity.nameText.setText(bean.getUsername());// 名称
        }
        if (bean.getBrandname() != null) {
            this.activity.brandText.setText(bean.getBrandname());// 车品牌
        }
        if (bean.getModelsname() != null) {
            this.activity.modelText.setText(bean.getModelsname());// 车型号
        }
        this.activity.showRatingBar.setRating(bean.getScore());// 评价
        if (bean.getUsertel() != null) {
            this.activity.phoneNumber = bean.getUsertel();// 电话
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {

    }
}
