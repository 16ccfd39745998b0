/*
 * Confirmation dialog for deleting one extra-fee row. On confirm it removes the row's view from
 * the container and removes the entry at the activity's selectedIndex from the three fee lists. It
 * then recomputes the total price label. Cancel changes nothing.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;
import com.melsabex.goodhost.util.FormatUtils;

class RemoveExtraFeeDialog extends ConfirmDialog {

    final ExtraFeeLongClickListener listener;

    RemoveExtraFeeDialog(ExtraFeeLongClickListener listener, Context context, String title, String content) {
        super(context, title, content);
        this.listener = listener;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

        // The view is removed by reference, but the lists are cut by selectedIndex, which
        // ExtraFeeLongClickListener derived from the same view; both must name the same row.
        listener.listener.activity.feeContainer.removeView(listener.feeView);

        listener.listener.activity.feeViews.remove(listener.listener.activity.selectedIndex);
        listener.listener.activity.extraFees.remove(listener.listener.activity.selectedIndex);
        // All three removals come before the total is recomputed, so the deleted entry is already
        // gone from the lists when sumExtraFees runs.
        listener.listener.activity.orderReq.extraBeanList.remove(listener.listener.activity.selectedIndex);

        // Recomputes the total as the standard fee plus the remaining extras, with an empty
        // standard fee, or only a decimal point, counting as zero.
        if (!listener.listener.activity.standardFeeEdit.getText().toString().equals("") && !listener.listener.activity.standardFeeEdit.getText().toString().equals(".")) {

            listener.listener.activity.totalPriceText.setText("￥ " + FormatUtils.formatMoney(Double.parseDouble(listener.listener.activity.standardFeeEdit.getText().toString()) + listener.listener.activity.sumExtraFees() + ""));
        } else {
            listener.listener.activity.totalPriceText.setText("￥ " + FormatUtils.formatMoney(listener.listener.activity.sumExtraFees() + ""));
        }
    }
}
