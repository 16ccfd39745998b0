/*
 * Lists driver comments, and each row shows the commenter's avatar, name, star score, text and
 * date. Rows are recycled through a view holder stored in the row's tag. addComments appends more
 * items to the same list and refreshes the view.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.DriverCommentResp;
import com.melsabex.goodhost.config.ApiUrls;
import com.melsabex.goodhost.util.FormatUtils;
import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DriverCommentAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The caller's list, appended in place by addComments. It must be non-null, since getCount
     * reads its size.
     */
    private final List<DriverCommentResp.DataBean> comments;

    public DriverCommentAdapter(Context context, List<DriverCommentResp.DataBean> comments) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DriverCommentViewHolder holder;
        if (convertView == null) {
            holder = new DriverCommentViewHolder();
            convertView = inflater.inflate(R.layout.driver_comment, null);
            holder.icon = ((RoundedImageView) convertView.findViewById(R.id.icon));
            holder.name = ((TextView) convertView.findViewById(R.id.name));
            holder.ratingBar = ((RatingBar) convertView.findViewById(R.id.ratingbar));
            holder.content = ((TextView) convertView.findViewById(R.id.content));
            holder.time = ((TextView) convertView.findViewById(R.id.time));
            convertView.setTag(holder);
        } else {
            holder = (DriverCommentViewHolder) convertView.getTag();
        }

        DriverCommentResp.DataBean bean = comments.get(position);
        // The avatar path from the bean is appended to the API base URL, and the image is scaled
        // to fit the view.
        com.squareup.picasso.Picasso.with(context)
                .load(ApiUrls.baseUrl() + bean.getHeadimg())
                .fit().into(holder.icon);
        holder.name.setText(bean.getUsername());
        // The score arrives as a string, so "4.5" gives 4.5 stars; a non-numeric string makes
        // parseFloat throw NumberFormatException.
        holder.ratingBar.setStar(Float.parseFloat(bean.getScore()));
        // The listener returns false, so the bar still handles each touch as it would without one.
        holder.ratingBar.setOnTouchListener(new DriverCommentTouchListener(this));
        holder.content.setText(bean.getEvaluatecontent());
        holder.time.setText(FormatUtils.formatDate(bean.getIndate()));

        return convertView;
    }

    /**
     * A null list is ignored; otherwise the items are appended and the view is redrawn.
     */
    public void addComments(List<DriverCommentResp.DataBean> list) {
        if (list != null) {
            comments.addAll(list);
            notifyDataSetChanged();
        }
    }

    class DriverCommentViewHolder {
        RoundedImageView icon;
        TextView name;
        RatingBar ratingBar;
        TextView content;
        TextView time;
    }
}
