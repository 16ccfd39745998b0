/*
 * Backs a ListView of car brands and shows each entry's getModelsname text in an
 * item_select_carbrand row. Rows are inflated only when no recycled view is passed in, and the
 * single TextView is cached in a ViewHolder kept as the view's tag.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.MyCarBrandResp;

import java.util.List;

public class BrandAdapter extends BaseAdapter {
    private Context context;
    private List<MyCarBrandResp.BrandsBean> brands;

    public BrandAdapter(Context context, List<MyCarBrandResp.BrandsBean> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public int getCount() {
        // A null brand list counts as zero rows.
        return brands == null ? 0 : brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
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
            convertView = View.inflate(context, R.layout.item_select_carbrand, null);
            viewHolder.brand = (TextView) convertView.findViewById(R.id.carbrand);
            convertView.setTag(viewHolder);
        } else {
            // The tag was set when this adapter first inflated the view, so the cast holds for
            // rows this adapter produced.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.brand.setText(brands.get(position).getModelsname());

        return convertView;
    }

    class ViewHolder {
        TextView brand;
    }
}
