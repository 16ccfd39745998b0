/*
 * List adapter for a simpler order row layout, showing one MyOrderResp.RowsBean per row. getView
 * reuses row views through a SimpleOrderViewHolder kept in the view tag. It sets the name and
 * contact button from order state "7" or "6", and the car type and money from order type "1" or
 * "2". The start time, start address and last unloading point are filled for every row. The order
 * button runs the overridable onItemAction hook through SimpleOrderClickListener, and the contact
 * button gets a ContactClickListener.
 */
package com.melsabex.goodhost.adapter.order;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.util.FormatUtils;

import java.util.List;

public class SimpleOrderAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    final Context context;
    /**
     * Held by reference: addOrders appends to the caller's list and getOrders returns that same
     * list.
     */
    private final List<MyOrderResp.RowsBean> orders;
    private boolean enabled;
    /**
     * Holder of the row currently being bound, replaced on every getView call.
     */
    private SimpleOrderViewHolder viewHolder = null;


    /**
     * Empty hook run when any row's order button is clicked; it receives no row or position, so an
     * override cannot tell which order was clicked.
     */
    protected void onItemAction() {
    }

    public SimpleOrderAdapter(Context context, List<MyOrderResp.RowsBean> orders, boolean enabled) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.orders = orders;
        this.enabled = enabled;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_my_order5, null);
            viewHolder = new SimpleOrderViewHolder();
            viewHolder.nameView = (TextView) view.findViewById(R.id.name);
            viewHolder.carTypeView = (TextView) view.findViewById(R.id.carType5);
            viewHolder.timeView = (TextView) view.findViewById(R.id.time);
            viewHolder.fromView = (TextView) view.findViewById(R.id.from);
            viewHolder.toView = (TextView) view.findViewById(R.id.to);
            viewHolder.contactView = (TextView) view.findViewById(R.id.contact);
            viewHolder.orderView = (TextView) view.findViewById(R.id.order);
            viewHolder.moneyView = (TextView) view.findViewById(R.id.money4);;
            // Storing the holder in the tag lets recycled views skip the findViewById lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (SimpleOrderViewHolder) view.getTag();
        }

        ((GradientDrawable) viewHolder.contactView.getBackground()).setColor(context.getResources().getColor(R.color.fea314));
        ((GradientDrawable) viewHolder.orderView.getBackground()).setColor(context.getResources().getColor(R.color.fea314));

        MyOrderResp.RowsBean bean = orders.get(position);

        // Only states "7" and "6" set the name and contact button; for any other state a recycled
        // view keeps the previous row's values.
        if (bean.getOrderstate().equals("7")) {
            viewHolder.nameView.setText("");
            viewHolder.contactView.setVisibility(View.GONE);
        } else if (bean.getOrderstate().equals("6")) {
            viewHolder.nameView.setText("");
            viewHolder.contactView.setVisibility(View.VISIBLE);
        }

        // Type "1" shows the formatted total; type "2" hides the money field; other types leave
        // both unchanged.
        if (bean.getOrdertype().equals("1")) {
            viewHolder.carTypeView.setText("");
            viewHolder.moneyView.setVisibility(View.VISIBLE);
            viewHolder.moneyView.setText("" + FormatUtils.formatMoney(bean.getBaseExpensesall()));

        } else if (bean.getOrdertype().equals("2")) {
            viewHolder.carTypeView.setText("");
            viewHolder.moneyView.setVisibility(View.GONE);
        }
            viewHolder.timeView.setText(FormatUtils.formatTime(bean.getStarttime()));
            viewHolder.fromView.setText(bean.getStartaddress());


        List<MyOrderResp.RowsBean.UnloadingPointBean> unloadingPoint = bean.getUnloadingPoint();
        // the destination is the last unloading point
        if (unloadingPoint.size() > 0) {
            // For points [A, B] the to field shows B; an empty list leaves the field's earlier
            // text.
            MyOrderResp.RowsBean.UnloadingPointBean unloadingPointBean = unloadingPoint.get(unloadingPoint.size() - 1);
            viewHolder.toView.setText(unloadingPointBean.getPointtxt());
        }

        // Listeners are rebuilt on every bind so a recycled view acts on the order now shown.
        viewHolder.contactView.setOnClickListener(new ContactClickListener(this, bean));
        viewHolder.orderView.setOnClickListener(new SimpleOrderClickListener(this));
        return view;
    }

    public void addOrders(List<MyOrderResp.RowsBean> list) {
        // Appends to the shared list and redraws the list view.
        orders.addAll(list);
        notifyDataSetChanged();
    }

    public List<MyOrderResp.RowsBean> getOrders() {
        return orders;
    }

    /**
     * Cache of a row's TextViews, kept as the row view's tag.
     */
    class SimpleOrderViewHolder{
        TextView nameView;
        TextView carTypeView;
        TextView timeView;
        TextView fromView;
        TextView toView;
        TextView contactView;
        TextView orderView;
        TextView moneyView;
    }
}
