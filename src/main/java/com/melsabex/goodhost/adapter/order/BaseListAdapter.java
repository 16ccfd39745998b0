/*
 * Generic ArrayAdapter that reuses rows through CommonViewHolder and leaves per-item binding to
 * the abstract convert method. getView obtains a holder for the stored layout, calls convert with
 * the item, and returns the holder's root view.
 */
package com.melsabex.goodhost.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends ArrayAdapter<T>{
    /**
     * Static, so it holds the simple class name of the most recently constructed instance and is
     * shared by every subclass.
     */
    protected static String tag = null;
    protected List<T> items = new ArrayList<T>();
    private int layoutId;

    public BaseListAdapter(Context context, int resource, List<T> items) {
        super(context, resource, items);
        this.items = items;
        this.layoutId = resource;
        tag = getClass().getSimpleName();
    }


    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public void remove(T object) {
        // Removes the object from the list held here, which is the same list given to the
        // superclass, then redraws.
        items.remove(object);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.obtain(getContext(), parent, layoutId, position, convertView);
        convert(holder, getItem(position));
        return holder.getRoot();
    }

    public abstract void convert(CommonViewHolder holder, T model);
}
