package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the payment-finished broadcast and moves on from the pay screen.
 */
class PayResultReceiver extends BroadcastReceiver {
    final PayActivity activity;

    PayResultReceiver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // fromJiuyuan == 1 goes to the help record list; any other value goes to the comment
        // screen with order details.
        if (activity.fromJiuyuan == 1) {
            Intent intent1 = new Intent(activity, HelpRecordActivity.class);
            activity.startActivity(intent1);
        } else {
            Intent intent2 = new Intent(activity, CommentActivity.class);
            intent2.putExtra("money", activity.amount);
            intent2.putExtra("cdId", activity.user1Id);
            intent2.putExtra("orderId", activity.orderNum);
            activity.startActivity(intent2);
            activity.setResult(Activity.RESULT_OK);
        }
        // The pay screen closes on both paths.
        activity.finish();
    }
}
