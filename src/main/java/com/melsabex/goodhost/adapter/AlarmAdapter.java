/*
 * Backs a ListView of alarm records. item_alarm is inflated only when no recycled row is given,
 * and its three TextViews are cached in a ViewHolder kept as the view's tag. Each row shows the
 * record's date, and the description is split on the pipe character into a name and an address.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.AlarmResp;

import java.util.List;

public class AlarmAdapter extends BaseAdapter{
    private Context context;
    private List<AlarmResp.RowsBean> alarms;

    public AlarmAdapter(Context context, List<AlarmResp.RowsBean> alarms) {
        this.context = context;
        this.alarms = alarms;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than an exception.
        return alarms == null ? 0 : alarms.size();
    }

    @Override
    public Object getItem(int position) {
        return alarms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_alarm,null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.alarm_name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.alarm_time);
            viewHolder.address = (TextView) convertView.findViewById(R.id.alarm_address);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.time.setText((alarms.get(position).get_indate()));
        // split takes a regex, so the pipe is escaped; for example "A|B" gives the name A and the
        // address B.
        String[] parts = alarms.get(position).get_alarmdescription().split("\\|");
        if(parts.length == 2){
            String name = parts[0];
            String address = parts[1];
            viewHolder.name.setText(name);
            viewHolder.address.setText(address);
        }else{
            viewHolder.name.setText(alarms.get(position).get_alarmdescription());
            viewHolder.address.setText("");
        }

        return convertView;
    }

    class ViewHolder{
        TextView address;
        TextView time;
        TextView name;
    }
}
