/*
 * Validates the contact form on the order request screen and returns it to the caller as an
 * unloading point. The checks run in order and stop at the first failure, which shows a toast: an
 * address must have been chosen, name and phone must be non-empty, and the phone must pass either
 * the mobile or the landline check. On success the point carries the address, end coordinates,
 * name and phone.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.melsabex.goodhost.bean.response.MyRouteResp;
import com.melsabex.goodhost.util.EmptyChecker;
import com.melsabex.goodhost.util.PhoneUtils;

class ContactSaveClickListener implements View.OnClickListener {
    final OrderRequestActivity activity;

    ContactSaveClickListener(OrderRequestActivity orderRequestActivity) {
        this.activity = orderRequestActivity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.addressSelected) {
            Toast.makeText(activity, "请选择地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both name and phone are required; emptiness is decided by EmptyChecker.isNullOrEmpty.
        if (EmptyChecker.isNullOrEmpty(activity.contactEdit.getText().toString())
                || EmptyChecker.isNullOrEmpty(activity.telEdit.getText().toString())) {
            Toast.makeText(activity, "请输入联系人及电话", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: a phone number that both PhoneUtils checks reject stops here, while one that
        // either check accepts passes.
        if(!PhoneUtils.isMobileNumber(activity.telEdit.getText().toString())
                && !PhoneUtils.isLandlineNumber(activity.telEdit.getText().toString())){
            Toast.makeText(activity, "请输入正确的联系人电话", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("address", activity.address);

        MyRouteResp.ValBean.UnloadingpointBean bean = new MyRouteResp.ValBean.UnloadingpointBean();
        bean.setPointtxt(activity.address);
        bean.setLat(activity.endLat);
        bean.setLng(activity.endLng);
        bean.setContacts(activity.contactEdit.getText().toString());
        bean.setTel(activity.telEdit.getText().toString());
        Intent intent = new Intent();
        // The point is returned under the data extra with RESULT_OK, and then the screen closes.
        intent.putExtra("data", bean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
