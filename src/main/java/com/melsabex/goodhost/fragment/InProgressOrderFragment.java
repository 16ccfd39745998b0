/*
 * Shows the user's in-progress orders in a pull-to-refresh list with paging. loadOrders shows a
 * loading dialog and calls ServerApi.getMyOrders with "1" and pageIndex. InProgressOrderCallback
 * then stores totalPages and calls showOrders, which rebuilds the adapter on page 1 and appends
 * rows on later pages. Pull-down, onRefresh and the refresh event each reset pageIndex to 1 before
 * loading, while pull-up raises it. The fields are package-private so the listener and callback
 * classes read and write them directly.
 */
package com.melsabex.goodhost.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.order.OrderAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.util.DialogUtil;
import com.melsabex.goodhost.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class InProgressOrderFragment extends LazyFragment {

    PullToRefreshListView listView;

    /**
     * firstLoad limits two things to the first view creation: the initial load in initView, and
     * the offline placeholder in loadOrders.
     */
    private boolean firstLoad = true;
    public static boolean shouldRefresh = false;
    LoadingDialog loadingDialog;
    /**
     * pageIndex counts from 1. Pull-up raises it before the request, and
     * InProgressOrderCallback.onFail lowers it again when the load fails.
     */
    int pageIndex = 1;
    OrderAdapter adapter;
    /**
     * totalPages comes from the last successful response and stays 0 until one arrives.
     */
    int totalPages;
    private boolean hasLoaded = false;


    MyOrderResp orderResp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registers on every view creation; onDestroyView unregisters, so a re-created view
        // registers the instance again.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment1_myorder;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initViews(view);
        // Only the first initView loads data; a rebuilt view after that gets the adapter already
        // loaded.
        if (firstLoad) {
            loadOrders();
            firstLoad = false;
        } else {
            listView.setAdapter(adapter);
        }
        bindListeners();
    }

    @Subscribe(priority = 99)
    public void onReceive(String msg) {
        // Only this exact string triggers a reload. Priority 99 makes this subscriber run ahead of
        // lower-priority subscribers to the same String event.
        if (msg.equals("刷新页面")) {
            // Back to the first page, so showOrders replaces the list instead of appending.
            pageIndex = 1;
            loadOrders();
        }
    }

    private void initViews(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.ptrListView);
        // BOTH turns on pull-down refresh and pull-up load-more, and InProgressRefreshListener
        // handles each of them.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void bindListeners() {
        listView.setOnRefreshListener(new InProgressRefreshListener(this));
        listView.setOnItemClickListener(new InProgressItemClickListener(this));
    }

    final void loadOrders() {
        // Only the first load, while firstLoad is still true, skips the request when offline;
        // every later call sends it whatever the network state.
        if (!NetworkUtil.isNetworkAvailable(getActivity())
                && firstLoad) {
            setPlaceholderVisible(true);
        } else {
            // The dialog is kept in a field so the callback can dismiss it on success or failure.
            loadingDialog = DialogUtil.showDialog(getActivity(),
                    "\u6b63\u5728\u52a0\u8f7d", false);
            ServerApi.getMyOrders(getActivity(), "1", pageIndex,
                    new InProgressOrderCallback(this, MyOrderResp.class, "我的订单（进行中）"));
        }
    }

    void showOrders(final MyOrderResp resp) {
        List<MyOrderResp.RowsBean> list = resp.getRows();
        // Page 1 builds a new adapter and so drops old rows; later pages append to the current
        // adapter, or build one when no page has yet.
        if (pageIndex == 1 || adapter == null) {
            adapter = new InProgressOrderAdapter(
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

}
