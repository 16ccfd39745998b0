/*
 * Backs a ListView of finished help records. Each item_record_3 row shows a DataBean's finish
 * date, project name, start and end addresses and user name. Newly inflated rows cache their five
 * TextViews in a ViewHolder set as the view's tag, and recycled rows reuse that holder, so each
 * call only sets text.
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

public class FinishedHelpRecordAdapter extends BaseAdapter{
    private Context context;
    private List<HelpRecordResp.DataBean> records;

    public FinishedHelpRecordAdapter(Context context, List<HelpRecordResp.DataBean> list) {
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
            // Inflated with no parent, so this call does not apply the layout params of the root
            // element in item_record_3.
            convertView = View.inflate(context, R.layout.item_record_3, null);
            viewHolder = new ViewHolder();
            viewHolder.time = (TextView) convertView.findViewById(R.id.fragment3_time);
            viewHolder.service = (TextView) convertView.findViewById(R.id.fragment3_fuwu);
            viewHolder.start = (TextView) convertView.findViewById(R.id.fragment3_start);
            viewHolder.end = (TextView) convertView.findViewById(R.id.fragment3_end);
            viewHolder.name = (TextView) convertView.findViewById(R.id.fragment3_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each call, so a recycled row never shows the previous record's
        // text.
        HelpRecordResp.DataBean dataBean = this.records.get(position);
        viewHolder.time.setText(dataBean.getFinishdata());
        viewHolder.service.setText(dataBean.getProjectname());
        viewHolder.start.setText(dataBean.getStartaddress());
        viewHolder.end.setText(dataBean.getEndaddress());
        viewHolder.name.setText(dataBean.getUsername());
        return convertView;
    }
    class ViewHolder {
        TextView time,service,start,end,name;
    }
}
