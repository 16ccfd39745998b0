/*
 * Lists trip records, and each row shows start and end time, start and end address, mileage, fuel
 * used and fuel cost. Rows are recycled through a holder stored in the row's tag. Each bind writes
 * every field, so no value from a record shown earlier remains.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.XingChengJiLuResp;

import java.util.List;

public class RouteRecordAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null, in which case getCount reports no rows and getView is never called.
     */
    private List<XingChengJiLuResp.RowsBean> rows;

    public RouteRecordAdapter(Context context, List<XingChengJiLuResp.RowsBean> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RouteRecordViewHolder holder;
        // On first use of a row the layout is inflated and its text views cached; later binds skip
        // both steps.
        if (convertView == null) {
            holder = new RouteRecordViewHolder();
            convertView = View.inflate(context, R.layout.item_route_record, null);
            holder.startTime = ((TextView) convertView.findViewById(R.id.startTime));
            holder.startPlace = ((TextView) convertView.findViewById(R.id.startPlace));
            holder.endTime = ((TextView) convertView.findViewById(R.id.endTime));
            holder.endPlace = ((TextView) convertView.findViewById(R.id.endPlace));
            holder.milage = ((TextView) convertView.findViewById(R.id.milage));
            holder.liter = ((TextView) convertView.findViewById(R.id.liter));
            holder.cost = ((TextView) convertView.findViewById(R.id.cost));

            convertView.setTag(holder);
        } else {
            holder = ((RouteRecordViewHolder) convertView.getTag());
        }


        // One lookup per bind, shared by all the setters below.
        XingChengJiLuResp.RowsBean bean = rows.get(position);
        holder.startTime.setText(bean.get_begindate());
        holder.endTime.setText(bean.get_enddate());
        holder.startPlace.setText(bean.get_beginaddress());
        holder.endPlace.setText(bean.get_endaddress());
        // Appending an empty string produces a String, so setText never receives a number that it
        // would read as a resource id.
        holder.milage.setText(bean.get_mileage()+"");
        holder.liter.setText(bean.get_traveloil()+"");
        holder.cost.setText(bean.get_countoilfee()+"");


        return convertView;
    }

    class RouteRecordViewHolder {

        TextView startTime;
        TextView startPlace;
        TextView endTime;
        TextView endPlace;
        TextView milage;
        TextView liter;
        TextView cost;

    }

}
