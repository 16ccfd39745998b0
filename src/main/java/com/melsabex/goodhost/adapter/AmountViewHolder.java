/*
 * Caches the amount TextView of one charge-option row when ChargeOptionAdapter creates the holder,
 * so binding only has to set text.
 */
package com.melsabex.goodhost.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melsabex.goodhost.R;

/**
 * An internal ViewHolder used with {@link ChargeOptionAdapter}.
 */
class AmountViewHolder extends RecyclerView.ViewHolder {
    TextView amount;

    public AmountViewHolder(View itemView) {
        super(itemView);
        amount = (TextView) itemView.findViewById(R.id.amount);
    }
}
