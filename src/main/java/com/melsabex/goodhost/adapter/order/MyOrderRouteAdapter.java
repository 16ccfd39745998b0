/*
 * Binds order rows to item_my_order4 and shows the name, start time, start address, last unloading
 * point and total fee. It wires a comment button plus add-driver, add-route and more controls. The
 * controls go through small listener classes to the protected hooks onMoreClick, onAddRoute and
 * onAddDriver, all empty here, while CommentClickListener starts CommentActivity itself. Whether
 * the order has an ecaluteid decides if the comment button is active.
 */
package com.melsabex.goodhost.adapter.order;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.util.FormatUtils;

import java.util.List;

public class MyOrderRouteAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Shared across getView calls; it holds the holder of the most recently bound row.
     */
    private ViewHolder holder = null;
    final Context context;
    /**
     * Overwritten on every bind with the fee of the row just bound ("0.00" if missing), so it
     * reflects the last bound row, not any particular order.
     */
    String money;
    private final List<MyOrderResp.RowsBean> orders;
    private boolean driverMode;

    public MyOrderRouteAdapter(Context context, List<MyOrderResp.RowsBean> orders, boolean driverMode) {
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
            convertView = inflater.inflate(R.layout.item_my_order4, null);
            holder = new ViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.addDriverView = (ImageView) convertView.findViewById(R.id.addDriver);
            holder.addRouteView = (ImageView) convertView.findViewById(R.id.addRoute);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.from = (TextView) convertView.findViewById(R.id.from);
            holder.to = (TextView) convertView.findViewById(R.id.to);
            holder.comment = (TextView) convertView.findViewById(R.id.comment);
            holder.moreView = (TextView) convertView.findViewById(R.id.onemore);
            holder.money = (TextView) convertView.findViewById(R.id.money3);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ((GradientDrawable) holder.moreView.getBackground()).setColor(context.getResources().getColor(R.color.fea314));

        final MyOrderResp.RowsBean bean = orders.get(position);

        holder.name.setText(bean.getUserName());
        holder.time.setText(FormatUtils.formatDate(bean.getStarttime()));
        holder.from.setText(bean.getStartaddress());
        List<MyOrderResp.RowsBean.UnloadingPointBean> unloadingPoint = bean.getUnloadingPoint();
        // With no unloading points, the destination text is left as it was.
        if(unloadingPoint.size() > 0){
            MyOrderResp.RowsBean.UnloadingPointBean last = unloadingPoint.get(unloadingPoint.size() - 1);
            holder.to.setText(last.getPointtxt());
        }
        // Unlike MyOrderAdapter, a missing fee is shown with the currency sign, as "￥ 0.00".
        if(bean.getBaseExpensesall() == null){
            holder.money.setText("￥ 0.00");
            this.money = "0.00";
        }else{
            holder.money.setText("￥ " + FormatUtils.formatMoney(bean.getBaseExpensesall()));
            this.money =  bean.getBaseExpensesall();
        }
        // This listener carries no order, so the hook cannot tell which row was tapped.
        holder.moreView.setOnClickListener(new MoreClickListener(this));
        // A null ecaluteid keeps the comment button active, with the fea314 fill and a
        // CommentClickListener; otherwise the button gets the other label, the graybd fill and no
        // listener.
        if (bean.getEcaluteid() == null) {
            holder.comment.setText("评价");
            ((GradientDrawable) holder.comment.getBackground()).setColor(context.getResources().getColor(R.color.fea314));

            holder.comment.setOnClickListener(new CommentClickListener(this, bean));
        } else {
            // The listener is cleared, so a recycled row keeps no earlier CommentClickListener.
            holder.comment.setText("已评价");
            holder.comment.setOnClickListener(null);
            ((GradientDrawable) holder.comment.getBackground()).setColor(context.getResources().getColor(R.color.graybd));
        }

        // New listeners on every bind capture the current bean, so a recycled row acts on the
        // order it now shows.
        holder.addDriverView.setOnClickListener(new AddDriverClickListener(this, bean));
        holder.addRouteView.setOnClickListener(new AddRouteClickListener(this, bean));

        return convertView;
    }

    /**
     * Empty hooks: the listeners' calls do nothing unless a subclass overrides them.
     */
    protected void onMoreClick() {
    }

    protected void onAddRoute(MyOrderResp.RowsBean bean) {
    }

    protected void onAddDriver(String userId, String driverId) {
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
        ImageView addDriverView;
        ImageView addRouteView;
        TextView time;
        TextView from;
        TextView to;
        TextView comment;
        TextView moreView;
        TextView money;
    }
}
