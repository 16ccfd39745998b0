/*
 * Lists the user's help records in a pull-to-refresh list, paged by pageIndex. Each view creation
 * inflates the layout and requests the current page right away, before the pull listener is
 * attached. PageRefreshListener handles pulls and PageRecordCallback receives the response; both
 * are given this fragment, so they can reach its package-visible fields.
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
import com.melsabex.goodhost.adapter.HelpRecordAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.HelpRecordResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HelpRecordFragment extends Fragment {

    PullToRefreshListView listView;
    LinearLayout emptyView;

    /**
     * Sent as the page size with every request.
     */
    private static int PAGE_SIZE = 1;
    HelpRecordAdapter adapter;
    LoadingDialog loadingDialog;

    int totalCount;
    List<HelpRecordResp.DataBean> dataList = new ArrayList<>();

    int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout parameters are not applied.
        View view = inflater.inflate(R.layout.help_fragment_1, null);
        listView = (PullToRefreshListView) view.findViewById(R.id.fragment1_lv);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        emptyView = (LinearLayout) view.findViewById(R.id.fragment1_emptyHolder);

        loadData();

        initListeners();

        return view;
    }

    private void initListeners() {
        listView.setOnRefreshListener(new PageRefreshListener(this));
    }

    final void loadData() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            // Offline only sets the empty view; no request is made and the list stays as it was, so
            // the pull ends here and a page number raised by pull-up is taken back.
            listView.setEmptyView(emptyView);
            listView.onRefreshComplete();
            if (pageIndex > 1) pageIndex--;
        } else {
            // A new LoadingDialog is built for each request and kept in loadingDialog.
            loadingDialog = new LoadingDialog(getActivity(), "正在加载", false);
            // Sends pageIndex as it stands, so callers set it before calling.
            ServerApi.getHelpRecords(getActivity(), pageIndex, PAGE_SIZE, new PageRecordCallback(this, HelpRecordResp.class, "救援记录"));

        }
    }
}
