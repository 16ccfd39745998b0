/*
 * Lists finished help records three per page in a pull-to-refresh list. loadRecords requests
 * currentPage from ServerApi, and RecordCallback writes the outcome into the package-private
 * fields below. RecordRefreshListener changes currentPage and then calls loadRecords again, so all
 * three classes share these fields.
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
import com.melsabex.goodhost.adapter.FinishedHelpRecordAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.HelpRecordResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends Fragment {
    PullToRefreshListView listView;
    LinearLayout emptyHolder;
    LoadingDialog loadingDialog;
    /**
     * Rows per request; loadRecords passes it along with currentPage.
     */
    private static int pageSize = 3;
    /**
     * currentPage starts at 1. totalPages stays 0 until a good reply sets it.
     */
    int totalPages, currentPage = 1;
    List<HelpRecordResp.DataBean> records = new ArrayList<>();
    FinishedHelpRecordAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own layout params are not applied.
        View view = inflater.inflate(R.layout.help_fragment_1, null);
        listView = (PullToRefreshListView) view.findViewById(R.id.fragment1_lv);
        // Allows both a pull-down reload and a pull-up to the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        emptyHolder = (LinearLayout) view.findViewById(R.id.fragment1_emptyHolder);
        // The first load is sent before the refresh listener is bound. Its reply uses only the
        // views set above.
        loadRecords();
        bindListeners();
        return view;
    }

    private void bindListeners() {
        listView.setOnRefreshListener(new RecordRefreshListener(this));
    }

    final void loadRecords(){
        // Offline, the empty holder is shown and no request is sent, so the pull ends here and a
        // page number raised by pull-up is taken back.
        if(! NetworkUtil.isNetworkAvailable(getActivity())){
            listView.setEmptyView(emptyHolder);
            listView.onRefreshComplete();
            if (currentPage > 1) currentPage--;
        }else {
            // A new dialog is made for each request and dismissed in RecordCallback.
            loadingDialog = new LoadingDialog(getActivity(), "正在加载", false);
            //每页加载三条数据
            ServerApi.getHelpRecords(getActivity(), this.currentPage, pageSize, new RecordCallback(this, HelpRecordResp.class, "救援记录"));
        }
    }
}
