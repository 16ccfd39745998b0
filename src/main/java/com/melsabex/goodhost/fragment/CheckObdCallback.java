/*
 * Handles the reply to the checkObd request sent by CheckObdClickListener. In both outcomes it
 * first dismisses the loading dialog, and on success it routes on the returned status. Status 1
 * opens registration, 2 opens monitoring and 3 opens the bind screen; any other status only closes
 * the dialog. A null reply or a network failure shows a short failure toast.
 */
package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.activities.BindObdActivity;
import com.melsabex.goodhost.activities.IntelligentMonitoringActivity;
import com.melsabex.goodhost.activities.RegisterActivity;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.CheckObdResp;

class CheckObdCallback extends ApiCallback<CheckObdResp> {

    /**
     * The listener that sent the request; its own owner is the HomeFragment whose loadingDialog
     * and host activity are used here.
     */
    final CheckObdClickListener owner;

    CheckObdCallback(CheckObdClickListener checkObdClickListener, Class clazz, String  tag) {
        super(clazz, tag);
        this.owner = checkObdClickListener;
    }

    @Override
    public void onSuccess(CheckObdResp response) {
        owner.owner.loadingDialog.dismissLoading();
        if (response != null) {
            if (response.getStatus() == 1) {
                Intent i = new Intent(owner.owner.getActivity(), RegisterActivity.class);
                owner.owner.startActivity(i);
            } else if (response.getStatus() == 2) {
                Intent i = new Intent(owner.owner.getActivity(), IntelligentMonitoringActivity.class);
                owner.owner.startActivity(i);
            } else if (response.getStatus() == 3) {
                Intent i = new Intent(owner.owner.getActivity(), BindObdActivity.class);
                // Only the bind route carries an extra, flag set to 1.
                i.putExtra("flag", 1);
                owner.owner.startActivity(i);
            }
        } else {
            // Reached only when the response is null, so it ends as a failed request does.
            Toast.makeText(owner.owner.getActivity(),
                    "请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        owner.owner.loadingDialog.dismissLoading();
        Toast.makeText(owner.owner.getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
    }
}
