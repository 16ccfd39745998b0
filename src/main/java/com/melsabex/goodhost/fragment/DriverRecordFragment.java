/*
 * Shows the driver's help records in a pull-to-refresh list, with pageSize 2. loadRecords asks
 * ServerApi for currentPage, and DriverRecordCallback writes the result back into these
 * package-private fields. DriverRefreshListener moves currentPage and then calls loadRecords
 * again. Tapping a row opens that driver's addresses through DriverItemClickListener.
 */
package com.melsabex.goodhost.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.OngoingHelpRecordAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.HelpRecordResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class DriverRecordFragment extends Fragment {
    PullToRefreshListView listView;
    LinearLayout emptyHolder;
    /**
     * A new dialog is created for each request in loadRecords and dismissed by
     * DriverRecordCallback.
     */
    LoadingDialog loadingDialog;
    private static int pageSize = 2;
    /**
     * currentPage counts from 1. totalPages holds the page count from the last good reply and
     * stays 0 until then.
     */
    int totalPages, currentPage = 1;
    List<HelpRecordResp.DataBean> records = new ArrayList<>();
    OngoingHelpRecordAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.help_fragment_1, null);
        listView = (PullToRefreshListView) view.findViewById(R.id.fragment1_lv);
        // BOTH turns on pull-down to reload page 1 and pull-up to fetch the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        emptyHolder = (LinearLayout) view.findViewById(R.id.fragment1_emptyHolder);
        // The first request goes out before the listeners are bound. Its reply only touches
        // listView and emptyHolder, which are already set above.
        loadRecords();
        bindListeners();
        return view;
    }

    private void bindListeners() {
        listView.setOnRefreshListener(new DriverRefreshListener(this));
        listView.setOnItemClickListener(new DriverItemClickListener(this));
    }

    final void loadRecords(){
        if(! NetworkUtil.isNetworkAvailable(getActivity())){
            // Offline, no request is sent, so the pull ends here and a page number raised by
            // pull-up is taken back.
            listView.setEmptyView(emptyHolder);
            listView.onRefreshComplete();
            if (currentPage > 1) currentPage--;
        }else {
            loadingDialog = new LoadingDialog(getActivity(), "正在加载", false);
            //每页加载两条数据
        ServerApi.getHelpRecords(getActivity(), this.currentPage, pageSize, new DriverRecordCallback(this, HelpRecordResp.class, "救援记录"));
        }
    }
}
