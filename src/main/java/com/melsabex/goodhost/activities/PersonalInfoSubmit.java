/*
 * Handles the profile screen's submit tap. It validates the fragment on the current pager tab and
 * builds user info from it. Then it shows loading and sends the update with a PersonalInfoCallback
 * that carries this handler for access to the activity.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.UserInfoResp;
import com.melsabex.goodhost.fragment.VehicleInfoFragment;
import com.melsabex.goodhost.fragment.VehicleInfoCarFragment;

class PersonalInfoSubmit implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoSubmit(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedTab = activity.viewPager.getCurrentItem();
        switch (activity.selectedTab) {
            case 0: {
                // Failed validation returns before loading is shown or any request is sent,
                // leaving userInfo unchanged.
                if (!((VehicleInfoFragment) activity.fragments.get(0)).validateInput()) {
                    return;
                }
                activity.userInfo = ((VehicleInfoFragment) activity.fragments.get(0)).buildUserInfo();
            }
            break;
            case 1: {
                if (!((VehicleInfoCarFragment) activity.fragments.get(1)).validateInput()) {
                    return;
                }
                // Fragment 1 must be a VehicleInfoCarFragment.
                activity.userInfo = ((VehicleInfoCarFragment) activity.fragments.get(1)).buildUserInfo();
            }
            break;
        }
        // For a tab index other than 0 or 1 neither case runs, so the userInfo already stored on
        // the activity is submitted.
        activity.showLoading("正在提交");
        ServerApi.updateUserInfo(activity, activity.userInfo, new PersonalInfoCallback(this, UserInfoResp.class, "完善资料"));
    }
}
