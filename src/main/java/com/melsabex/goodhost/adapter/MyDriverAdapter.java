/*
 * Lists the user's drivers from a MyDriverResp, and each row shows avatar, name, plate number,
 * series name and star score. Every read goes through data.getVal(), so the rows follow that
 * list's current contents. Views are recycled through a holder kept in the row's tag. Each call
 * icon gets a MyDriverCallClickListener bound to that row's bean.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.MyDriverResp;
import com.melsabex.goodhost.config.ApiUrls;
import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyDriverAdapter extends BaseAdapter {
    final Context context;
    private final LayoutInflater inflater;
    private final MyDriverResp data;

    public MyDriverAdapter(Context context, MyDriverResp data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        // getVal() must return a non-null list, because its size is read here without a check.
        return data.getVal().size();
    }

    @Override
    public Object getItem(int position) {
        return data.getVal().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyDriverViewHolder holder;
        // On first use the row layout is inflated and its views cached; later binds reuse both.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mydriver, null);
            holder = new MyDriverViewHolder();
            holder.icon = ((RoundedImageView) convertView.findViewById(R.id.icon));
            holder.name = ((TextView) convertView.findViewById(R.id.name));
            holder.plateNum = ((TextView) convertView.findViewById(R.id.plateNum));
            holder.good = ((TextView) convertView.findViewById(R.id.good));
            holder.ratingBar = ((RatingBar) convertView.findViewById(R.id.ratingbar));
            holder.star = ((ImageView) convertView.findViewById(R.id.star));
            holder.call = ((ImageView) convertView.findViewById(R.id.call));

            convertView.setTag(holder);
        } else {
            holder = (MyDriverViewHolder) convertView.getTag();
        }

        MyDriverResp.ValBean bean = data.getVal().get(position);
        // A null avatar path skips loading and shows the default head, so a recycled row keeps
        // none of the previous driver's image.
        if (bean.getHeadimg() != null) {
            com.squareup.picasso.Picasso.with(context)
                    .load(ApiUrls.baseUrl() + bean.getHeadimg())
                    .placeholder(R.mipmap.icon_head)
                    .error(R.mipmap.icon_head)
                    .fit()
                    .into(holder.icon);
        } else {
            com.squareup.picasso.Picasso.with(context).cancelRequest(holder.icon);
            holder.icon.setImageResource(R.mipmap.icon_head);
        }
        holder.name.setText(bean.getUsername());
        holder.plateNum.setText(bean.getCarnum());
        holder.good.setText(bean.getSeriesname());
        // The score is turned into a string and then parsed as a float, so a score of 4 becomes
        // "4" and then 4.0 stars.
        holder.ratingBar.setStar(Float.parseFloat(String.valueOf(bean.getScore())));
        // The listener is given the bean itself rather than a position, so it acts on the driver
        // shown at bind time.
        holder.call.setOnClickListener(new MyDriverCallClickListener(this, bean));

        return convertView;
    }

    /**
     * Returns the same element as getItem, but typed, so callers need no cast.
     */
    public MyDriverResp.ValBean getDriver(int position) {
        return data.getVal().get(position);
    }

    class MyDriverViewHolder {
        RoundedImageView icon;
        TextView name;
        TextView plateNum;
        TextView good;
        RatingBar ratingBar;
        ImageView star;
        ImageView call;
    }
}
