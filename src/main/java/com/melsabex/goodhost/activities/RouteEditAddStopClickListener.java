/*
 * Adds one more destination row to the route-edit form. The inflated row is appended to the
 * container and to endViews, and an empty UnloadingReq is appended to points. This keeps both
 * lists the same length and order, so entry i of one matches entry i of the other. Each row then
 * gets contact, locate and long-press listeners.
 */
package com.melsabex.goodhost.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.request.UnloadingReq;

class RouteEditAddStopClickListener implements View.OnClickListener {

    final RouteEditActivity activity;

    RouteEditAddStopClickListener(RouteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 获取终点布局
        View mView = LayoutInflater.from(activity).inflate(
                R.layout.item_end, null, false);
        // 添加终点布局至父容器
        activity.endContainer.addView(mView);
        // 将新布局加入集合终点集合
        activity.endViews.add(mView);
        // Must stay paired with the endViews.add above, because save and delete index points by
        // the row's position in endViews.
        activity.points.add(new UnloadingReq());
        // 联系人点击监听
        ImageView mPhoneBook = (ImageView) mView.findViewById(R.id.phonebook);
        mPhoneBook.setOnClickListener(new RouteEditStopContactClickListener(this, mView));
        // 地图点击监听
        mView.setOnClickListener(new RouteEditStopLocateClickListener(this, mView));
        // 长按删除监听
        mView.setOnLongClickListener(new RouteEditStopLongClickListener(this, mView));
    }
}
