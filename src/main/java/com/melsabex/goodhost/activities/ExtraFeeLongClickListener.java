/*
 * Long-press handler on an extra-fee row. It stores the row's position in the activity's
 * selectedIndex and opens RemoveExtraFeeDialog, which removes that index from the fee lists.
 */
package com.melsabex.goodhost.activities;

import android.util.Log;
import android.view.View;

class ExtraFeeLongClickListener implements View.OnLongClickListener {

    final AddExtraFeeClickListener listener;
    final View feeView;

    ExtraFeeLongClickListener(AddExtraFeeClickListener listener, View feeView) {
        this.listener = listener;
        this.feeView = feeView;
    }

    @Override
    public boolean onLongClick(View v) {

        listener.activity.selectedIndex = listener.activity.indexOfFeeView(feeView);

        Log.e("PP", listener.activity.selectedIndex + "");

        new RemoveExtraFeeDialog(this, listener.activity, "提示", "确定删除此费用吗");
        // Returning true consumes the long press.
        return true;
    }
}
