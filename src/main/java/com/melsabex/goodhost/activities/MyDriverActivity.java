/*
 * Loads the user's frequently used drivers and lists them. onCreate finds the views, starts the
 * request, then binds the item click listener. Each call to showDrivers wraps a MyDriverResp in a
 * new MyDriverAdapter, replacing any earlier list. With no network, loadDrivers returns without
 * requesting or showing anything.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.MyDriverAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.MyDriverResp;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;

public class MyDriverActivity extends TitleBarActivity {

    MyDriverAdapter adapter;
    LinearLayout emptyView;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_driver);
        initViews();
        loadDrivers();
        bindListeners();
    }

    private void bindListeners(){
        listView.setOnItemClickListener(new MyDriverItemClickListener(this));
    }

    private void loadDrivers(){
        // Offline returns before showLoading, so no spinner is started and the list stays empty.
        if (!NetworkUtil.isNetworkAvailable(this))
            return;

        showLoading("正在加载");
        ServerApi.getMyDrivers(this, new MyDriverResponseListener(this, MyDriverResp.class,"常用司机"));
    }

    void showDrivers(MyDriverResp result){
        adapter = new MyDriverAdapter(this, result);
        listView.setAdapter(adapter);
    }

    private void initViews() {
        this.emptyView = (LinearLayout)findViewById(R.id.emptyPlaceHolder);
        listView = (ListView)findViewById(R.id.listView);
        // Rows fade in with the alpha_in animation when the list lays them out.
        listView.setLayoutAnimation(new LayoutAnimationController(AnimationUtils
                .loadAnimation(this, R.anim.alpha_in)));
    }

    @Override
    public String getPageTitle() {
        return "常用司机";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
