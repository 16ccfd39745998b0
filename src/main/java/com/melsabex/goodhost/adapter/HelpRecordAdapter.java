/*
 * Backs a ListView of help records. Each item_record_1 row shows a DataBean's entry date, station
 * name, user phone, project name and start and end addresses. Views are inflated once per recycled
 * row and cached in a ViewHolder tag. The phone TextView gets a HelpRecordTelClickListener built
 * with this adapter and the row's position.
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

public class HelpRecordAdapter extends BaseAdapter {

    /**
     * Package-visible, so listeners in this package can read the context and the records.
     */
    Context context;
    List<HelpRecordResp.DataBean> records;

    public HelpRecordAdapter(Context context, List<HelpRecordResp.DataBean> list) {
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
            convertView = View.inflate(context, R.layout.item_record_1, null);
            viewHolder = new ViewHolder();
            viewHolder.time = (TextView) convertView.findViewById(R.id.fragment1_time);
            viewHolder.station = (TextView) convertView.findViewById(R.id.fragment1_station);
            viewHolder.tel = (TextView) convertView.findViewById(R.id.fragment1_tel);
            viewHolder.service = (TextView) convertView.findViewById(R.id.fragment1_fuwu);
            viewHolder.start = (TextView) convertView.findViewById(R.id.fragment1_start);
            viewHolder.end = (TextView) convertView.findViewById(R.id.fragment1_end);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HelpRecordResp.DataBean dataBean = this.records.get(position);
        viewHolder.time.setText(dataBean.getIndate());
        viewHolder.station.setText(dataBean.getStationname());
        viewHolder.tel.setText(dataBean.getUsertel());
        viewHolder.service.setText(dataBean.getProjectname());
        viewHolder.start.setText(dataBean.getStartaddress());
        viewHolder.end.setText(dataBean.getEndaddress());
        // A new listener is set on each bind, so a recycled phone view always refers to the
        // position it now shows.
        viewHolder.tel.setOnClickListener(new HelpRecordTelClickListener(this, position));
        return convertView;
    }

    class ViewHolder {
        TextView time, station, tel, service, start, end;
    }
}
