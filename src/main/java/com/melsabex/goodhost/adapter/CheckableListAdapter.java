/*
 * Base ListView adapter for a user's routes. Each row shows the start text, the last unloading
 * point as the end, a checkbox, and edit and delete actions. getView wires three listeners: the
 * checkbox and delete listeners call back into the abstract onCheckChanged and onDelete that
 * subclasses implement, while the edit listener opens the edit screen itself. The routes list and
 * the context are package-visible so those listeners can reach them.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.MyRouteResp;
import com.melsabex.goodhost.util.EmptyChecker;

import java.util.List;

public abstract class CheckableListAdapter extends BaseAdapter {
    /**
     * Must not be null, because getCount calls size on it directly.
     */
    final List<MyRouteResp.ValBean> routes;

    final Context context;
    private final LayoutInflater inflater;

    public CheckableListAdapter(Context context, List<MyRouteResp.ValBean> routes) {
        this.context = context;
        this.routes = routes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return routes.size();
    }

    @Override
    public Object getItem(int position) {
        return routes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new CheckableViewHolder();
            convertView = inflater.inflate(R.layout.item_myroute, null);
            viewHolder.start = (TextView) convertView.findViewById(R.id.start);
            viewHolder.end = (TextView) convertView.findViewById(R.id.end);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            viewHolder.edit = (TextView) convertView.findViewById(R.id.edit);
            viewHolder.delete = (TextView) convertView.findViewById(R.id.delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CheckableViewHolder) convertView.getTag();
        }

        MyRouteResp.ValBean bean = routes.get(position);
        viewHolder.start.setText(bean.getStarttxt());
        // Must not be null; an empty list shows the end as not set.
        final List<MyRouteResp.ValBean.UnloadingpointBean> unloadingpoint = bean.getUnloadingpoint();

        // Listeners are replaced on every bind, so a recycled row reports the position and bean it
        // now shows, not the ones from its earlier use.
        CheckboxClickListener checkboxClickListener = new CheckboxClickListener(this, position, viewHolder);
        viewHolder.checkBox.setOnClickListener(checkboxClickListener);
        viewHolder.edit.setOnClickListener(new EditClickListener(this, bean));
        viewHolder.delete.setOnClickListener(new DeleteClickListener(this, bean, position));

        // Only the last unloading point is shown as the end: points [A, B, C] show C, and a blank
        // text on that last point shows the not-set text even if earlier points have text.
        if (unloadingpoint.size() != 0) {
            MyRouteResp.ValBean.UnloadingpointBean lastPoint = unloadingpoint.get(unloadingpoint.size() - 1);
            if (EmptyChecker.isNullOrEmpty(lastPoint.getPointtxt()))
                viewHolder.end.setText("暂未设置");
            else
                viewHolder.end.setText(lastPoint.getPointtxt());
        } else {
            viewHolder.end.setText("暂未设置");
        }
        // Only the string "1" checks the box; any other value unchecks it, which also clears a
        // checked state left from a recycled row.
        viewHolder.checkBox.setChecked(bean.getIschecked().equals("1"));
        return convertView;
    }

    protected abstract void onCheckChanged(List<MyRouteResp.ValBean> routes, final int position, CheckableViewHolder holder);

    protected abstract void onDelete(List<MyRouteResp.ValBean> routes, MyRouteResp.ValBean bean, int position);

    public class CheckableViewHolder {
        public TextView start;
        public TextView end;
        public CheckBox checkBox;
        public TextView edit;
        public TextView delete;

        protected CheckableViewHolder() {

        }
    }


}
