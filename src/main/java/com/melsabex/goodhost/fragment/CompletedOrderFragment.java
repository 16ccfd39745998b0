/*
 * Shows the user's completed orders in a pull-to-refresh list, requested from getMyOrders with "3"
 * one page at a time. The first visible event or a refresh loads page 1.
 * CompletedOrderRefreshListener moves pageIndex on pulls. CompletedOrderCallback writes the
 * response, page count and hasData back into these fields and calls showOrders. Row taps go to
 * CompletedOrderItemClickListener, and row actions go through CompletedOrderAdapter.
 */
package com.melsabex.goodhost.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.order.MyOrderRouteAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.util.DialogUtil;
import com.melsabex.goodhost.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class CompletedOrderFragment extends LazyFragment {

    PullToRefreshListView orderList;

    MyOrderRouteAdapter adapter;
    MyOrderResp orderResponse;

    LoadingDialog loadingDialog;
    private boolean firstLoad = true;
    /**
     * 1-based page to request; pull-down sets it to 1, pull-up adds one, and a failed load takes
     * that rise back.
     */
    int pageIndex = 1;
    /**
     * Set from each successful response; pull-up stops when pageIndex equals it.
     */
    int totalPages;

    boolean loading = true;
    boolean hasData = false;

    public CompletedOrderFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initViews(view);
        initListeners();
        // A rebuilt view gets the rows already loaded.
        if (adapter != null) orderList.setAdapter(adapter);
    }

    private void initViews(View view) {
        orderList = (PullToRefreshListView) view.findViewById(R.id.ptrListView);
        orderList.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void initListeners() {
        orderList.setOnRefreshListener(new CompletedOrderRefreshListener(this));
        orderList.setOnItemClickListener(new CompletedOrderItemClickListener(this));
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Later visible events reuse the rows already loaded.
        if (firstLoad) {
            loadData();
            firstLoad = false;
        }
    }

    final void loadData() {
        // firstLoad is still true only during the first onVisible call, so only that load is
        // skipped when offline; every later call sends a request whatever the network state.
        if (!NetworkUtil.isNetworkAvailable(getActivity()) && firstLoad) {

            setPlaceholderVisible(true);
        } else {
            loadingDialog = DialogUtil.showDialog(getActivity(), "正在加载", false);
            ServerApi.getMyOrders(getActivity(), "3", pageIndex, new CompletedOrderCallback(this, MyOrderResp.class, "我的订单（已完成）"));
        }
    }

    void showOrders(MyOrderResp response) {
        List<MyOrderResp.RowsBean> orders = response.getRows();
        // Page 1 replaces the adapter so a refresh drops old rows; later pages append to the
        // existing adapter, or build one when no page has yet.
        if (pageIndex == 1 || adapter == null) {
            adapter = new CompletedOrderAdapter(this, getActivity(), orders, true);
            orderList.setAdapter(adapter);
        } else {
            adapter.addOrders(orders);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment1_myorder;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // A refresh always restarts at page 1, which replaces the list when the answer arrives.
        pageIndex = 1;
        loadData();
    }

}
