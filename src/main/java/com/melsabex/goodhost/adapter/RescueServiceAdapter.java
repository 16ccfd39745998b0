/*
 * Backs the rescue service-selection ListView. Each item_service row shows a service's project
 * name and a checkbox that mirrors the bean's isChecked flag. The checkbox state is read from the
 * beans whenever a row is bound, and this adapter sets no click listener.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.RescueServiceResp;

import java.util.List;

/**
 * 救援：服务选择列表adapter
 */
public class RescueServiceAdapter extends BaseAdapter {
    private Context context;
    private List<RescueServiceResp.ValBean> services;

    public RescueServiceAdapter(Context context, List<RescueServiceResp.ValBean> services) {
        this.context = context;
        this.services = services;
    }

    @Override
    public int getCount() {
        // A null service list gives zero rows.
        return services == null ? 0 : services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated only when no recycled view is passed in; the looked-up views are kept in a
            // ViewHolder set as the tag.
            convertView = View.inflate(context, R.layout.item_service, null);
            viewHolder = new ViewHolder();
            viewHolder.serviceName = (TextView) convertView.findViewById(R.id.service_item);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.service_checkBox);
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.service_ll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.serviceName.setText(services.get(position)
                .getProjectname());
        // Both branches set the checkbox, so a recycled row never keeps the previous service's
        // checked state.
        if (services.get(position).isChecked()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        return convertView;
    }

    class ViewHolder {
        LinearLayout layout;
        CheckBox checkBox;
        TextView serviceName;
    }
}
