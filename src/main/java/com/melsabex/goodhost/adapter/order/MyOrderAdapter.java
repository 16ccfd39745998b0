/*
 * Binds order rows to item_my_order2 and shows the name, order type, formatted start time, start
 * address, last unloading point and formatted total fee. It also attaches a contact listener and a
 * pay listener to each row. A pay tap goes through PayClickListener into the protected onPay hook,
 * which does nothing here, so a subclass has to override it. The order list is kept by reference
 * and grows through addOrders.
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

public class MyOrderAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Shared across getView calls; it holds only the holder of the most recently bound row.
     */
    private ViewHolder holder = null;
    final Context context;
    private final List<MyOrderResp.RowsBean> orders;
    private boolean driverMode;

    public MyOrderAdapter(Context context, List<MyOrderResp.RowsBean> orders, boolean driverMode) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.orders = orders;
        this.driverMode = driverMode;
    }

    @Override
    public int getCount() {
        // Requires a non-null order list.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_order2, null);
            holder = new ViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.carType = (TextView) convertView.findViewById(R.id.carType2);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.from = (TextView) convertView.findViewById(R.id.from);
            holder.to = (TextView) convertView.findViewById(R.id.to);
            holder.contact = (TextView) convertView.findViewById(R.id.contact);
            holder.pay = (TextView) convertView.findViewById(R.id.pay);
            holder.money = (TextView) convertView.findViewById(R.id.money2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ((GradientDrawable) holder.contact.getBackground()).setColor(context.getResources().getColor(R.color.fea314));
        ((GradientDrawable) holder.pay.getBackground()).setColor(context.getResources().getColor(R.color.fea314));

        final MyOrderResp.RowsBean bean = orders.get(position);
        // Only types "1" and "2" set a label; for any other type this text view is left as it was.
        if (bean.getOrdertype().equals("1")) {
            holder.carType.setText("货车");
        } else if (bean.getOrdertype().equals("2")) {
            holder.carType.setText("专车");
        }
        // A null fee shows plain "0.00" with no currency sign; any other value is formatted by
        // FormatUtils and prefixed with "￥ ".
        if(bean.getBaseExpensesall() == null){
            holder.money.setText("0.00");
        }else{
            holder.money.setText("￥ " + FormatUtils.formatMoney(bean.getBaseExpensesall()));
        }
        holder.name.setText(bean.getUserName());
        holder.time.setText(FormatUtils.formatDate(bean.getStarttime()));
        holder.from.setText(bean.getStartaddress());
        List<MyOrderResp.RowsBean.UnloadingPointBean> unloadingPoint = bean.getUnloadingPoint();
        // With no unloading points, the destination text is not touched; the list itself must be
        // non-null.
        if(unloadingPoint.size() > 0){
            MyOrderResp.RowsBean.UnloadingPointBean last = unloadingPoint.get(unloadingPoint.size() - 1);
            holder.to.setText(last.getPointtxt());
        }

        // New listeners are created on every bind, so they capture the current bean rather than
        // the one a recycled row showed before.
        holder.contact.setOnClickListener(new ContactClickListener(this, bean));
        holder.pay.setOnClickListener(new PayClickListener(this, bean));

        return convertView;
    }

    /**
     * Empty hook that receives the fee ("0.00" when missing), the order id and both user ids from
     * PayClickListener.
     */
    protected void onPay(String fee, String orderId, String user1, String user2) {
    }

    /**
     * Appends orders to the shared list and redraws.
     */
    public void addOrders(List<MyOrderResp.RowsBean> newBeans) {
        orders.addAll(newBeans);
        notifyDataSetChanged();
    }

    public List<MyOrderResp.RowsBean> getOrders() {
        return orders;
    }

    class ViewHolder {
        TextView name;
        TextView carType;
        TextView time;
        TextView from;
        TextView to;
        TextView contact;
        TextView pay;
        TextView money;
    }
}
