/*
 * Row holder that inflates a layout once, stores itself as the root view's tag, and caches
 * child-view lookups by id in a SparseArray, so repeated findView calls skip findViewById.
 */
package com.melsabex.goodhost.adapter.order;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CommonViewHolder {
    private View root;
    private int position;
    private SparseArray<View> views = new SparseArray<>();

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        root = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.position = position;
        root.setTag(this);
    }

    public static CommonViewHolder obtain(Context context, ViewGroup parent, int layoutId, int position, View convertView) {
        // A recycled convertView must carry a CommonViewHolder tag, which means it must have been
        // created here; only the holder's position is updated.
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }else {
            CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View childView = views.get(id);
        // A lookup that finds no view stores null, so the next call for that id searches again.
        if (childView == null) {
            childView = root.findViewById(id);
            views.put(id, childView);
        }
        // The unchecked cast fails at the call site if the view is not of the requested type.
        return (T) childView;
    }

    public View getRoot() {
        return root;
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }
}
