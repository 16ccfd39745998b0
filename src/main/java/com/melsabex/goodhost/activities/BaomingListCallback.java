/*
 * Handles the reply to the applicant-list request from BaomingActivity. Every path closes the
 * loading dialog and ends the list's refresh animation. A reply with error code 1 stores the page
 * count and hands the data to showList, and the list is hidden only when page 1 comes back empty.
 * Any other reply, or a network failure, hides the list and shows a failure toast.
 */
package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.BaomingResp;

/**
 * 请求报名司机列表，回调处理
 */
class BaomingListCallback extends ApiCallback<BaomingResp> {

    final BaomingActivity activity;
    BaomingListCallback(BaomingActivity activity, Class clazz, String tag) {
        super(clazz, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaomingResp resp) {
        activity.loadingDialog.close();
        if(resp != null && resp.getError() == 1){
            // pageCount is the value BaomingPullRefresh compares with pageIndex to decide whether
            // a further page can be requested.
            activity.pageCount = resp.getPage();
            activity.listView.onRefreshComplete(); ///> 加载结束
            // An empty page after page 1 keeps the list visible and still calls showList; only an
            // empty first page hides it.
            if(resp.getData().size() == 0) {
                if (activity.pageIndex == 1) {  //获取数据为空时
                    activity.listView.setVisibility(View.GONE);  ///> 列表list界面隐藏
                } else {
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.showList(resp);
                }
            }else {
                activity.listView.setVisibility(View.VISIBLE);  ///> 获取数组不为空，则设置显示
                activity.showList(resp);
            }

        } else {
            activity.listView.setVisibility(View.GONE);  ///> 列表界面隐藏
            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
            activity.listView.onRefreshComplete();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        activity.loadingDialog.close();
        activity.listView.onRefreshComplete(); ///> 加载结束
        activity.listView.setVisibility(View.GONE);	///> 列表界面隐藏
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
