/*
 * Reacts to a payment result broadcast by leaving the pay screen. When fromJiuyuan is 1 it opens
 * the help record screen; otherwise it sets RESULT_OK and opens the comment screen with the
 * amount, driver id and order number.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PayResultReceiver extends BroadcastReceiver {
    final PayActivity activity;

    PayResultReceiver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.fromJiuyuan == 1) {
            Intent helpRecordIntent = new Intent(activity, HelpRecordActivity.class);
            activity.startActivity(helpRecordIntent);
        } else {
            Intent commentIntent = new Intent(activity, CommentActivity.class);
            commentIntent.putExtra("money", activity.amount);
            commentIntent.putExtra("cdId", activity.driverId);
            commentIntent.putExtra("orderId", activity.orderNum);
            activity.startActivity(commentIntent);
            activity.setResult(Activity.RESULT_OK);
        }
        // Both branches finish the activity, but only the comment branch sets a result.
        activity.finish();
    }
}
