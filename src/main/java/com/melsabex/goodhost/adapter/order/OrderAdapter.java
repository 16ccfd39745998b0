/*
 * List adapter for the order list, where each row shows one MyOrderResp.RowsBean and wires its
 * buttons to this package's click listeners. getView reuses row views through an OrderViewHolder
 * kept in the view tag. It then sets visibility, labels and the cancel handler from the order
 * state, and the money field from the order type. State "8" rows cancel directly through
 * CancelOrderClickListener, which later removes the row from orders, while other rows go to a
 * cancel-reason screen. The listeners read context, orders and loadingDialog directly, which is
 * why these fields are package-visible.
 */
package com.melsabex.goodhost.adapter.order;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.util.FormatUtils;

import java.util.List;

public class OrderAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    final Context context;
    /**
     * Held by reference, not copied: addOrders and CancelOrderCallback change this list and
     * getOrders returns it, so callers share one list.
     */
    final List<MyOrderResp.RowsBean> orders;
    private boolean enabled;
    /**
     * Holder of the row being bound; it is a field because bindCancelClick reads it, so
     * bindCancelClick must run inside getView for the same row.
     */
    private OrderViewHolder viewHolder = null;
    /**
     * Set by DialClickListener to the last number dialled from this list.
     */
    String phone;

    /**
     * Created by CancelOrderClickListener on each cancel click and dismissed by
     * CancelOrderCallback; null until the first such click.
     */
    LoadingDialog loadingDialog;

    /**
     * Empty hook called by OrderDetailClickListener when a row's position button is clicked;
     * subclasses override it to act on that order.
     */
    protected void onDetailClick(MyOrderResp.RowsBean bean) {
    }

    public OrderAdapter(Context context, List<MyOrderResp.RowsBean> orders, boolean enabled) {
        this.context = context;
        this.orders = orders;
        this.enabled = enabled;

        inflater = LayoutInflater.from(context);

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
        // The position doubles as the id, so ids shift when a row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_my_order, null);
            viewHolder = new OrderViewHolder();
            viewHolder.nameView = (TextView) view.findViewById(R.id.name);
            viewHolder.carTypeView = (TextView) view.findViewById(R.id.carType1);
            viewHolder.timeView = (TextView) view.findViewById(R.id.time);
            viewHolder.fromView = (TextView) view.findViewById(R.id.from);
            viewHolder.toView = (TextView) view.findViewById(R.id.to);
            viewHolder.contactView = (TextView) view.findViewById(R.id.contact);
            viewHolder.positionView = (TextView) view.findViewById(R.id.position);
            viewHolder.cancelView = (TextView) view.findViewById(R.id.cancel);
            viewHolder.moneyView = (TextView) view.findViewById(R.id.money1);;

            // Storing the holder in the tag lets a recycled view skip the findViewById lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (OrderViewHolder) view.getTag();
        }

        ((GradientDrawable) viewHolder.contactView.getBackground()).setColor(context.getResources().getColor(R.color.fea314));
        ((GradientDrawable) viewHolder.positionView.getBackground()).setColor(context.getResources().getColor(R.color.fea314));
        ((GradientDrawable) viewHolder.cancelView.getBackground()).setColor(context.getResources().getColor(R.color.fea314));

        MyOrderResp.RowsBean bean = orders.get(position);

        // State "0" clears the name, hides the position and contact buttons, and routes cancel to
        // the reason screen.
        if (bean.getOrderstate().equals("0")) {
            viewHolder.nameView.setText("");
            viewHolder.positionView.setVisibility(View.GONE);
            viewHolder.contactView.setVisibility(View.GONE);
            viewHolder.cancelView.setText("");
            bindCancelClick(bean);
        } else if (bean.getOrderstate().equals("8")) {
            viewHolder.nameView.setText("");
            viewHolder.positionView.setVisibility(View.GONE);
            viewHolder.contactView.setVisibility(View.GONE);
            viewHolder.cancelView.setText("");
            // State "8" is the only state whose cancel button calls the server directly instead of
            // opening a reason screen.
            viewHolder.cancelView.setOnClickListener(new CancelOrderClickListener(this, bean, position));
        } else {
            // Any other state, such as "3", shows the user's name and both buttons again, which a
            // view recycled from a "0" or "8" row needs. Cancelling here still goes through
            // CancelReasonClickListener, which refuses state "3".
            viewHolder.positionView.setVisibility(View.VISIBLE);
            viewHolder.contactView.setVisibility(View.VISIBLE);
            viewHolder.nameView.setText("" + bean.getUserName());
            viewHolder.cancelView.setText("");
            bindCancelClick(bean);
        }
        Log.e("Log", bean.toString());

        // Type "1" shows the formatted total from getBaseExpensesall and type "2" hides the money
        // field; any other type leaves both fields as the recycled view had them.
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
            // For points [A, B, C] the to field shows C; with an empty list the field keeps
            // whatever text the recycled view had.
            MyOrderResp.RowsBean.UnloadingPointBean unloadingPointBean = unloadingPoint.get(unloadingPoint.size() - 1);
            viewHolder.toView.setText(unloadingPointBean.getPointtxt());
        }

        // New listeners are created on every bind so a recycled view always acts on the order now
        // shown.
        viewHolder.contactView.setOnClickListener(new DialClickListener(this, bean));
        viewHolder.positionView.setOnClickListener(new OrderDetailClickListener(this, bean));
        return view;
    }

    private void bindCancelClick(MyOrderResp.RowsBean bean) {
        viewHolder.cancelView.setOnClickListener(new CancelReasonClickListener(this, bean));
    }

    public void addOrders(List<MyOrderResp.RowsBean> list) {
        // Appends to the shared list, for example a further page of orders, then redraws the list.
        orders.addAll(list);
        notifyDataSetChanged();
    }

    public List<MyOrderResp.RowsBean> getOrders() {
        return orders;
    }

    /**
     * Cache of a row's TextViews, kept as the row view's tag.
     */
    class OrderViewHolder{
        TextView nameView;
        TextView carTypeView;
        TextView timeView;
        TextView fromView;
        TextView toView;
        TextView contactView;
        TextView positionView;
        TextView cancelView;
        TextView moneyView;
    }
}
