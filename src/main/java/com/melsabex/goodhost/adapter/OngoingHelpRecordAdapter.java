/*
 * Backs a ListView of ongoing help records. Each item_record_2 row shows a DataBean's received
 * date, user phone, project name, start and end addresses and user name. Rows are inflated only
 * when no recycled view is passed in, and their six TextViews are kept in a ViewHolder tag. On
 * every bind the phone view gets an OngoingHelpRecordTelClickListener for the row's position.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.HelpRecordResp;

import java.util.List;

public class OngoingHelpRecordAdapter extends BaseAdapter{
    /**
     * Package-visible, so listeners in this package can read the context and the records.
     */
    Context context;
    List<HelpRecordResp.DataBean> records;

    public OngoingHelpRecordAdapter(Context context, List<HelpRecordResp.DataBean> list) {
        super();
        this.context = context;
        this.records = list;
    }


    @Override
    public int getCount() {
        // A null record list produces zero rows.
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_record_2, null);
            viewHolder = new ViewHolder();
            viewHolder.time = (TextView) convertView.findViewById(R.id.fragment2_time);
            viewHolder.tel = (TextView) convertView.findViewById(R.id.fragment2_tel);
            viewHolder.service = (TextView) convertView.findViewById(R.id.fragment2_fuwu);
            viewHolder.start = (TextView) convertView.findViewById(R.id.fragment2_start);
            viewHolder.end = (TextView) convertView.findViewById(R.id.fragment2_end);
            viewHolder.name = (TextView) convertView.findViewById(R.id.fragment2_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HelpRecordResp.DataBean dataBean = this.records.get(position);
        // Ongoing rows show getRecivedate, unlike the entry date and finish date used by the other
        // two record adapters.
        viewHolder.time.setText(dataBean.getRecivedate());
        viewHolder.tel.setText(dataBean.getUsertel());
        viewHolder.service.setText(dataBean.getProjectname());
        viewHolder.start.setText(dataBean.getStartaddress());
        viewHolder.end.setText(dataBean.getEndaddress());
        viewHolder.name.setText(dataBean.getUsername());
        // Replaced on each bind, so a recycled phone view always refers to the position it now
        // shows.
        viewHolder.tel.setOnClickListener(new OngoingHelpRecordTelClickListener(this, position));
        return convertView;
    }
    class ViewHolder {
        TextView tel,time,service,start,end,name;
    }
}
