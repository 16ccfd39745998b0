/*
 * Handles HomeFragment's banner reply. When the error code is 1, each entry's image path is put
 * after a fixed host prefix, passed through ApiUrls.at and appended to bannerUrls. The pager and
 * its dots are then built from that one list. A failed request changes nothing, so the banner area
 * stays empty.
 */
package com.melsabex.goodhost.fragment;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.BannerResp;
import com.melsabex.goodhost.config.ApiUrls;

class BannerCallback extends ApiCallback<BannerResp> {
    final HomeFragment fragment;

    public BannerCallback(HomeFragment fragment, Class aClass, String name) {
        super(aClass, name);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BannerResp response) {
        if (response != null && response.getError() == 1) {
            //遍历banner列表，获取路径
            for (BannerResp.ModelsBean ele : response.getModels()) {
                //拼接图片网址
                String perBanner = ApiUrls.at("http://banner-host.example" + ele.getBannerimg());
                // The list is not cleared first, so the order of the entries sets each banner's
                // page and dot index.
                fragment.bannerUrls.add(perBanner);
            }
            //加载图片列表
            fragment.showBanners();
            //加载指示器
            fragment.buildIndicators();
        }
    }

    @Override
    public void onFail(VolleyError error) {

    }
}
