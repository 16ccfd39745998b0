/*
 * Shows the user's cancelled orders in a pull-to-refresh list, requested from getMyOrders with "4"
 * one page at a time. The first visible event or a refresh loads page 1. Pulls go through
 * CancelledOrderRefreshListener: pull-down resets pageIndex to 1 and pull-up raises it, and each
 * then calls loadData. CancelledOrderCallback writes the response, totalPages and hasData back
 * into the package-visible fields here and calls showOrders. Row taps go to
 * CancelledOrderItemClickListener.
 */
package com.melsabex.goodhost.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.order.SimpleOrderAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.util.DialogUtil;
import com.melsabex.goodhost.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class CancelledOrderFragment extends LazyFragment {

    PullToRefreshListView orderList;

    SimpleOrderAdapter adapter;
    /**
     * Last successful response, set by the callback.
     */
    MyOrderResp orderResponse;

    LoadingDialog loadingDialog;
    private boolean firstLoad = true;
    /**
     * 1-based page that is being requested or was last loaded; the callback lowers it again when a
     * pull-up load fails.
     */
    int pageIndex = 1;
    int totalPages;

    /**
     * Starts true and is cleared by the callback after each response.
     */
    boolean loading = true;
    boolean hasData = false;

    public CancelledOrderFragment() {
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
        // Mode BOTH enables both pull-down refresh and pull-up for the next page.
        orderList.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void initListeners() {
        orderList.setOnRefreshListener(new CancelledOrderRefreshListener(this));
        orderList.setOnItemClickListener(new CancelledOrderItemClickListener(this));
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // firstLoad is cleared after loadData, so only the first visible event loads; later ones
        // keep what is already shown.
        if (firstLoad) {
            loadData();
            firstLoad = false;
        }
    }

    final void loadData() {
        // Offline skips the request only while nothing has loaded yet; after a non-empty page has
        // arrived, a request is sent anyway.
        if (!NetworkUtil.isNetworkAvailable(getActivity()) && !hasData) {

            setPlaceholderVisible(true);
            // No request is sent, so the pull ends here and a page raised by pull-up is taken back.
            orderList.onRefreshComplete();
            if (pageIndex > 1) pageIndex--;
        } else {
            loadingDialog = DialogUtil.showDialog(getActivity(), "正在加载", false);
            ServerApi.getMyOrders(getActivity(), "4", pageIndex, new CancelledOrderCallback(this, MyOrderResp.class, "我的订单（已取消）"));
        }
    }

    void showOrders(MyOrderResp response) {
        List<MyOrderResp.RowsBean> orders = response.getRows();
        // Page 1 replaces the adapter; later pages append to the existing one, if any.
        if (pageIndex == 1 || adapter == null) {
            adapter = new CancelledOrderAdapter(this, getActivity(), orders, true);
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
        pageIndex = 1;
        loadData();
    }

}
