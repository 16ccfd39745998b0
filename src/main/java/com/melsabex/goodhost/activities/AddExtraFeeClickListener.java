/*
 * Adds one extra-fee row to the order screen. Each click inflates a fee view, puts it into the
 * activity's fee container, and appends a new ExtraFeeBean and OrderReq.extraBean alongside it.
 * Watchers on the row's two fields keep both beans in step with typing, and a long-click listener
 * offers removal.
 */
package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.EditText;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.extra.ExtraFeeBean;
import com.melsabex.goodhost.bean.request.OrderReq;

class AddExtraFeeClickListener implements View.OnClickListener {

    final OrderActivity activity;

    AddExtraFeeClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The count is taken before adding, so the new row goes at the end; with 2 rows it is
        // inserted at index 2.
        int num = activity.feeContainer.getChildCount();

        View feeView = View.inflate(activity, R.layout.order_fee, null);
        ExtraFeeBean feeBean = new ExtraFeeBean();
        OrderReq.extraBean orderExtra = new OrderReq.extraBean();

        // extraBeanList, extraFees and feeViews each gain one entry per click, so a row's index is
        // the same in all three; removal by index depends on this.
        activity.orderReq.extraBeanList.add(orderExtra);
        activity.extraFees.add(feeBean);

        activity.feeContainer.addView(feeView, num);
        activity.feeViews.add(feeView);

        EditText extraService = (EditText) feeView.findViewById(R.id.extraService);
        feeBean.setName(extraService.getText().toString());

        EditText extraAmount = (EditText) feeView.findViewById(R.id.extraFee);


        extraService.addTextChangedListener(new ExtraServiceWatcher(this, feeBean, orderExtra));

        extraAmount.addTextChangedListener(new ExtraFeeAmountWatcher(this, orderExtra, feeBean));

        feeView.setOnLongClickListener(new ExtraFeeLongClickListener(this, feeView));
    }
}
