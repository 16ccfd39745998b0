/*
 * Lists the user's own cargo sources page by page in a pull-to-refresh list, with a right-side
 * button handled by HuoyuanPublishClickListener. The activity stays registered on the default
 * EventBus from onCreate until onDestroy, so a refresh event can reload it. loadPage shows a
 * loading dialog and sends the request with a HuoyuanSourceCallback. showData then either rebuilds
 * the list or appends to it, depending on the pageIndex field.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.SourceAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.extra.BusBean;
import com.melsabex.goodhost.bean.response.SourceResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.DialogUtil;
import com.melsabex.goodhost.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class HuoyuanActivity extends TitleBarActivity {
    PullToRefreshListView listView;
    private SourceAdapter adapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huoyuan);
        // Registered before the first load. The matching unregister is in onDestroy; without it
        // the bus keeps a reference to the finished page.
        EventBus.getDefault().register(this);
        initViews();
        initListeners();
        loadPage(1);
    }
LoadingDialog loadingDialog;
    int pageIndex=1;

    /**
     * Only events whose string equals "刷新页面" reload data, from page 1: showData appends any
     * other page to the rows already shown.
     */
    @Subscribe(priority = 99)
    public void onReceive(BusBean data) {
        if (data.string.equals("刷新页面")) {
            pageIndex = 1;
            loadPage(pageIndex);
            Log.e("MM", pageIndex + "");
        }
    }
    private void initListeners(){
        listView.setOnRefreshListener(new HuoyuanRefreshListener(this));
    }
    private void initViews(){
        listView= (PullToRefreshListView) findViewById(R.id.huoyuan_pl);
        // BOTH allows pulling down at the top and pulling up at the bottom, and both go to the
        // same HuoyuanRefreshListener.
        listView.setMode( PullToRefreshBase.Mode.BOTH );
    }
    /**
     * The parameter shadows the pageIndex field. The field is not changed here, and showData reads
     * the field. Answers whether the page was requested; offline the refresh ends at once.
     */
    boolean loadPage(int pageIndex) {
        if(NetworkUtil.isNetworkAvailable(this)){
            loadingDialog= DialogUtil.showDialog(this,"正在加载",false);
            ServerApi.getSources( this,pageIndex,new HuoyuanSourceCallback(this,SourceResp.class,"我的货源"));
            return true;
        }
        listView.onRefreshComplete();
        return false;
    }
    int pageCount;
    private List<SourceResp.DataBean> dataList;

    void showData(SourceResp sourceResp) {
            // Holds only the rows of the latest page.
            dataList=sourceResp.getData();
         // Appending needs an adapter, and only a page-1 response creates one, so the first
         // response handled must arrive while pageIndex is 1.
         if(pageIndex==1){
             adapter=new SourceAdapter(HuoyuanActivity.this, dataList);
             listView.setAdapter(adapter);
             Log.e("DATA",sourceResp.getData().toString());
         }else {
             adapter.addItems(dataList);
         }
    }

        @Override
    public String getPageTitle() {
        return "我的货源";
    }

    @Override
    public String getRightText() {
        return "+ 发布";
    }

    @Override
    public View.OnClickListener getRightClickListener() {
        return new HuoyuanPublishClickListener(this);
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
