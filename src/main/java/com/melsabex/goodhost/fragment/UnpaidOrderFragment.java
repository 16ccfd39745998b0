/*
 * Shows the user's unpaid orders in a paged pull-to-refresh list. loadOrders shows a loading
 * dialog and calls ServerApi.getMyOrders with "2" and pageIndex. UnpaidOrderCallback stores
 * totalPages and hands the rows to showOrders, which rebuilds the adapter on page 1 and appends
 * later pages. Pull-down, onRefresh and an OK return from the pay screen each reset pageIndex to
 * 1, while pull-up raises it. The fields are package-private for the listener, adapter and
 * callback classes.
 */
package com.melsabex.goodhost.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.order.MyOrderAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.util.DialogUtil;
import com.melsabex.goodhost.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class UnpaidOrderFragment extends LazyFragment {

    PullToRefreshListView listView;

    /**
     * firstLoad limits two things to the first view creation: the initial load in initView, and
     * the offline placeholder in loadOrders.
     */
    private boolean firstLoad = true;
    LoadingDialog loadingDialog;
    int pageIndex = 1;

    MyOrderResp orderResp;

    int totalPages;
    MyOrderAdapter adapter;
    /**
     * UnpaidOrderCallback writes loading and hasData after each request.
     */
    boolean loading = true;
    boolean hasData = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment1_myorder;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initViews(view);
        bindListeners();
        if (firstLoad) {
            loadOrders();
            firstLoad = false;
        } else {
            // A rebuilt view reuses the adapter that is already filled, so the loaded pages stay
            // without a new request.
            listView.setAdapter(adapter);
        }
    }

    private void initViews(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.ptrListView);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void bindListeners() {
        listView.setOnRefreshListener(new UnpaidRefreshListener(this));
        listView.setOnItemClickListener(new UnpaidItemClickListener(this));
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    final void loadOrders() {
        // Being offline blocks the request only while firstLoad is true; later calls send it
        // anyway.
        if (!NetworkUtil.isNetworkAvailable(getActivity())
                && firstLoad) {
            setPlaceholderVisible(true);
        } else {
            loadingDialog = DialogUtil.showDialog(getActivity(),
                    "\u6b63\u5728\u52a0\u8f7d", false);
            ServerApi.getMyOrders(getActivity(), "2", pageIndex,
                    new UnpaidOrderCallback(this, MyOrderResp.class, "我的订单（待付款）"));
        }
    }

    void showOrders(final MyOrderResp resp) {
        List<MyOrderResp.RowsBean> list = resp.getRows();
        // Page 1 replaces the adapter; later pages append, or build one when no page has yet.
        if (pageIndex == 1 || adapter == null) {
            adapter = new UnpaidOrderAdapter(
                    this, getActivity(), list, true);
            listView.setAdapter(adapter);
        } else {
            adapter.addOrders(list);
        }
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        pageIndex = 1;
        loadOrders();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the code UnpaidOrderAdapter uses to open the pay screen; other codes, and
        // results that are not OK, leave the list as it is.
        if (requestCode == 1024) {
            if (resultCode == Activity.RESULT_OK) {
                pageIndex = 1;
                loadOrders();
            }
        }
    }
}
