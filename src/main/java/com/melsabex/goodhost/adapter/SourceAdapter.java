/*
 * Binds a list of source items to lv_huoyuan_item rows: it fills the text fields, loads the head
 * image with Picasso and styles three action buttons from each item's release state. Each bind
 * attaches new listeners that capture the adapter and the row position. Those listeners read the
 * adapter's context, items and loadingDialog fields directly. The list is held by reference, and
 * addItems appends to it as more pages load.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.SourceResp;
import com.melsabex.goodhost.config.ApiUrls;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SourceAdapter extends BaseAdapter {

    /**
     * Overwritten on each getView call with the id of the row being bound.
     */
    private String currentId;

    Context context;

    /**
     * Set by CancelDialog before a request and dismissed by CancelCallback; it is null until the
     * first confirm.
     */
    LoadingDialog loadingDialog;

    /**
     * Shared by reference with the caller; click listeners index into it with the position
     * captured at bind time.
     */
    List<SourceResp.DataBean> items;

    public SourceAdapter(Context context, List<SourceResp.DataBean> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view never asks getView for any.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        currentId = items.get(position).getId();

        // Only new rows inflate the layout and look up child views; a recycled row reuses the
        // ViewHolder stored in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_huoyuan_item, null);
            holder = new ViewHolder();
            holder.headImage = (RoundedImageView) convertView.findViewById(R.id.huoyuan_head);
            holder.company = (TextView) convertView.findViewById(R.id.huoyuan_company);
            holder.address = (TextView) convertView.findViewById(R.id.huoyuan_address);
            holder.name = (TextView) convertView.findViewById(R.id.huoyuan_name);
            holder.details = (TextView) convertView.findViewById(R.id.huoyuan_details);
            holder.stopView = (TextView) convertView.findViewById(R.id.stop);
            holder.deadlineView = (TextView) convertView.findViewById(R.id.jiezhi);
            holder.signupView = (TextView) convertView.findViewById(R.id.baoming);
            holder.timeView = (TextView) convertView.findViewById(R.id.huoyuan_time);
            holder.carNameView = (TextView) convertView.findViewById(R.id.huoyuan_carname);
            holder.numView = (TextView) convertView.findViewById(R.id.huoyuan_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.carNameView.setText(items.get(position).getModelsname());
        holder.numView.setText(items.get(position).getNeedcarcount());
        holder.company.setText(items.get(position).getCompanyname());
        holder.name.setText(items.get(position).getGoodsname());
        holder.address.setText(items.get(position).getStart_endinfo());
        holder.details.setText(items.get(position).getGoodsinfo());
        holder.timeView.setText(items.get(position).getIndate());

        // The image URL is the API base URL joined with the item's headimg path; if loading fails,
        // icon_head is shown.
        com.squareup.picasso.Picasso.with(context).load(ApiUrls.baseUrl() + items.get(position).getHeadimg()).error(R.mipmap.icon_head).into(holder.headImage);

        holder.signupView.setOnClickListener(new ApplyClickListener(this, position));

        ((GradientDrawable) holder.signupView.getBackground()).setColor(context.getResources().getColor(R.color.fea314));
        ((GradientDrawable) holder.stopView.getBackground()).setColor(context.getResources().getColor(R.color.fea314));
        ((GradientDrawable) holder.deadlineView.getBackground()).setColor(context.getResources().getColor(R.color.fea314));

        // Release state "2" disables and greys only the deadline button, "3" disables and greys
        // both buttons, and any other value enables both. Each branch sets the text, enabled state
        // and colour of both buttons, so a recycled row keeps nothing from its previous item.
        if( items.get(position).getReleasestate().equals("2")){
            holder.deadlineView.setEnabled(false);
            holder.deadlineView.setText("已截止报名");
            ((GradientDrawable) holder.deadlineView.getBackground()).setColor(context.getResources().getColor(R.color.Grey));
            holder.stopView.setText("停止发布");
            holder.stopView.setEnabled(true);
            ((GradientDrawable) holder.stopView.getBackground()).setColor(context.getResources().getColor(R.color.fea314));
        }else if( items.get(position).getReleasestate().equals("3")){
            holder.stopView.setEnabled(false);
            holder.stopView.setText("已停止发布");
            ((GradientDrawable) holder.stopView.getBackground()).setColor(context.getResources().getColor(R.color.Grey));
            holder.deadlineView.setText("截止报名");
            holder.deadlineView.setEnabled(false);
            ((GradientDrawable) holder.deadlineView.getBackground()).setColor(context.getResources().getColor(R.color.Grey));
        }else{
            holder.stopView.setEnabled(true);
            holder.stopView.setText("停止发布");
            ((GradientDrawable) holder.stopView.getBackground()).setColor(context.getResources().getColor(R.color.fea314));
            holder.deadlineView.setText("截止报名");
            holder.deadlineView.setEnabled(true);
            ((GradientDrawable) holder.deadlineView.getBackground()).setColor(context.getResources().getColor(R.color.fea314));

        }
        // Listeners are set even on disabled buttons; a disabled view ignores clicks, so only
        // enabled buttons reach CancelClickListener or StopPublishClickListener.
        holder.deadlineView.setOnClickListener(new CancelClickListener(this, position));

        holder.stopView.setOnClickListener(new StopPublishClickListener(this, position));
        return convertView;
    }

    /**
     * Appends a page of items to the shared list and tells the list view to redraw; the list must
     * be non-null.
     */
    public void addItems(List<SourceResp.DataBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's child views and is stored as the row view's tag.
     */
    class ViewHolder {
        private RoundedImageView headImage;
        private TextView company;
        private TextView address;
        private TextView name;
        private TextView details;
        private TextView deadlineView;
        private TextView signupView;
        private TextView timeView;
        private TextView stopView;
        private TextView carNameView;
        private TextView numView;
    }
}
