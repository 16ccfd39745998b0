/*
 * Order list adapter for the completed tab that turns row actions into server calls. Saving a
 * driver or a route as a frequent one shows a loading indicator, which AddDriverCallback or
 * AddRouteCallback closes. The more action closes the screen and sends an order-update broadcast.
 * The driver and route actions require the host activity to be a BaseActivity.
 */
package com.melsabex.goodhost.fragment;

import android.content.Context;
import android.content.Intent;

import com.melsabex.goodhost.activities.BaseActivity;
import com.melsabex.goodhost.adapter.order.MyOrderRouteAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.request.UnloadingReq;
import com.melsabex.goodhost.bean.response.AddDriverResp;
import com.melsabex.goodhost.bean.response.AddRouteResp;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

class CompletedOrderAdapter extends MyOrderRouteAdapter {
    final CompletedOrderFragment fragment;

    CompletedOrderAdapter(CompletedOrderFragment fragment, Context mContext, List<MyOrderResp.RowsBean> orders, boolean showHelpOtherBtn) {
        super(mContext, orders, showHelpOtherBtn);
        this.fragment = fragment;
    }

    @Override
    protected void onAddDriver(String name, String tel) {
        super.onAddDriver(name, tel);

        // Without a network, nothing is sent and no loading indicator appears, so the user gets no
        // message.
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            ((BaseActivity) fragment.getActivity()).showLoading("正在添加常用司机");
            ServerApi.addDriver(fragment.getActivity(), name, tel, new AddDriverCallback(this, AddDriverResp.class, "增加常用司机"));
        }
    }

    @Override
    protected void onAddRoute(MyOrderResp.RowsBean order) {
        super.onAddRoute(order);
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            ((BaseActivity) fragment.getActivity()).showLoading("正在添加常用路线");

            List<MyOrderResp.RowsBean.UnloadingPointBean> unloadingPoints = order.getUnloadingPoint();

            // Copies each unloading point, in order, into a request object with its text,
            // coordinates, contact and phone; two points give two entries.
            List<UnloadingReq> unloadings = new ArrayList<>();
            UnloadingReq unloadingReq;
            for (MyOrderResp.RowsBean.UnloadingPointBean bean : unloadingPoints) {
                unloadingReq = new UnloadingReq();
                unloadingReq.PointTxt = bean.getPointtxt();
                unloadingReq.Lat = bean.getLat();
                unloadingReq.Lng = bean.getLng();
                unloadingReq.Contacts = bean.getContacts();
                unloadingReq.Tel = bean.getTel();
                unloadings.add(unloadingReq);
            }

            // The start address and coordinates come from the order itself; only the unloading
            // points are converted.
            ServerApi.addRoute(fragment.getActivity(), order.getStartaddress(), order.getStartlat(), order.getStartlng(), unloadings, new AddRouteCallback(this, AddRouteResp.class, "添加路线"));
        }

    }

    @Override
    protected void onMoreClick() {
        super.onMoreClick();
        fragment.getActivity().finish();
        // Broadcasts target "0" after finish(), in the same way as the cancelled-orders adapter.
        Intent intent = new Intent("BROADCAST_UPDATA_ORDER_DATA");
        intent.putExtra("target", "0");
        fragment.getActivity().sendBroadcast(intent);
    }
}
