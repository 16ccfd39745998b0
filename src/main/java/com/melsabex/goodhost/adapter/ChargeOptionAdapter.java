/*
 * Shows a RecyclerView of charge amounts given as strings and reports the tapped amount to an
 * optional ChargeOptionCallback. onCreateViewHolder and onBindViewHolder delegate to createHolder
 * and bind. bind attaches a fresh ChargeOptionClickListener that reads the callback and the
 * options from this adapter at click time, so a callback set after binding still receives clicks.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsabex.goodhost.R;

import java.util.List;

public class ChargeOptionAdapter extends RecyclerView.Adapter<AmountViewHolder> {
    /**
     * Package-visible so ChargeOptionClickListener can look up the string at its stored position.
     */
    final List<String> options;
    private final Context context;
    private final LayoutInflater inflater;

    ChargeOptionCallback callback;

    @Override
    public void onBindViewHolder(AmountViewHolder viewHolder, int position) {
        bind(viewHolder, position);
    }

    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public void setCallback(ChargeOptionCallback callback) {
        this.callback = callback;
    }

    /**
     * Callback interface used with {@link #setCallback(ChargeOptionCallback)}
     */
    public interface ChargeOptionCallback {
        /**
         * The call back called when charge amount has been selected.
         *
         * @param chargePrice The charge price
         */
        void onSelected(String chargePrice);
    }


    public ChargeOptionAdapter(Context context, List<String> options) {
        this.context = context;
        this.options = options;
        inflater = LayoutInflater.from(context);
    }

    public AmountViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // and leaves attaching the row to RecyclerView.
        View itemView = inflater.inflate(R.layout.item_vip_choice, parent, false);
        return new AmountViewHolder(itemView);
    }

    public void bind(AmountViewHolder holder, int position) {
        holder.amount.setText(options.get(position));
        holder.itemView.setOnClickListener(new ChargeOptionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }


}
