/*
 * Shows alarm records for the driver's device in a pull-to-refresh list, one page at a time.
 * onCreate binds the views, sets up the adapter over alarmRows, reads the driver from the intent
 * and then loads the first page. Pulling from the end goes to AlarmRefreshListener, and each page
 * arrives in AlarmQueryCallback. The right title button is handled by AlarmNoticeClickListener.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.view.View;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.AlarmAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.AlarmResp;
import com.melsabex.goodhost.bean.response.MyDriverInfoResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class AlarmActivity extends TitleBarActivity {

    /**
     * Page that loadAlarms requests next, starting at 1.
     */
    int pageNumber = 1, totalPages;
    PullToRefreshListView listView;
    /**
     * Backing list of the adapter, so rows added here appear once the adapter is notified.
     */
    List<AlarmResp.RowsBean> alarmRows;
    AlarmAdapter adapter;
    LoadingDialog loadingDialog;
    private MyDriverInfoResp driverInfo;
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        bindViews();
        initData();
        bindRefresh();
        loadAlarms();
    }

    private void bindRefresh() {
        listView.setOnRefreshListener(new AlarmRefreshListener(this));
    }

    private void initData() {
        driverInfo = new MyDriverInfoResp();
        alarmRows = new ArrayList<>();
        adapter = new AlarmAdapter(this, alarmRows);
        listView.setAdapter(adapter);
        // Only a pull-up at the end of the list refreshes, which fits loading further pages.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        // Replaces the placeholder made above. loadAlarms reads its obd id, so the intent must
        // carry this extra.
        driverInfo = (MyDriverInfoResp) getIntent().getSerializableExtra("driverinfo");
    }


    private void bindViews() {
        listView = (PullToRefreshListView) findViewById(R.id.alarm_listView);
        emptyView = findViewById(R.id.emptyPlaceHolder);
    }

    /**
     * Does nothing without network. The dialog is kept in loadingDialog, and the callback uses
     * pageNumber as it stands when the request is made.
     */
    final void loadAlarms() {
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(this);
        if (networkAvailable) {
            loadingDialog = new LoadingDialog(this, "正在加载", false);
            ServerApi.getAlarms(this, driverInfo.getObdid(), pageNumber, new AlarmQueryCallback(this, AlarmResp.class, "报警列表"));
        }
    }

    @Override
    public String getPageTitle() {
        return "报警信息";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

    @Override
    public String getRightText() {
        return "设置";
    }

    @Override
    public View.OnClickListener getRightClickListener() {
        return new AlarmNoticeClickListener(this);
    }
}
