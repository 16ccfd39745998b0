/*
 * Lists the user's saved routes, with a button to add a route and a placeholder for when the list
 * is empty. loadRoutes does nothing without a network. Otherwise it shows a loading message and
 * asks ServerApi.getMyRoutes for the routes, with a MyRouteResponseListener receiving the reply.
 * showRoutes and setEmptyState are package-private and fill or toggle the list. Tapping the
 * placeholder uses MyRouteRetryClickListener, and list taps go to MyRouteItemClickListener.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.MyRouteResp;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;

import java.util.List;

public class MyRouteActivity extends TitleBarActivity {

    List<MyRouteResp.ValBean> routes;
    private ListView listView;
    private LinearLayout addButton;
    private LinearLayout emptyPlaceholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_route);

        findViews();
        loadRoutes();
        initListeners();
    }

    private void initListeners() {
        addButton.setOnClickListener(new AddRouteClickListener(this));
        emptyPlaceholder.setOnClickListener(new MyRouteRetryClickListener(this));
        listView.setOnItemClickListener(new MyRouteItemClickListener(this));
    }

    /**
     * Package-private and final. Besides onCreate, it runs again from onActivityResult. With no
     * network it returns silently and leaves the list or placeholder as it was.
     */
    final void loadRoutes() {
        if (NetworkUtil.isNetworkAvailable(this)){
            showLoading("正在加载");
            ServerApi.getMyRoutes(this, new MyRouteResponseListener(this, MyRouteResp.class, "获取常用路线"));
        }
    }

    /**
     * Shows exactly one of the two views: true shows the placeholder and hides the list, and false
     * does the reverse. Each view is null-checked before its visibility is set.
     */
    void setEmptyState(boolean isEmpty){
        if (emptyPlaceholder != null) {
            emptyPlaceholder.setVisibility(isEmpty ? View.VISIBLE : View.GONE );
        }
        if (listView != null) {
            listView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each call sets a new RouteListAdapter over the given list, replacing the old adapter. The
     * activity is passed as both of the first two arguments.
     */
    void showRoutes(List<MyRouteResp.ValBean> routes) {
        RouteListAdapter adapter = new RouteListAdapter(this, this, routes);
        listView.setAdapter(adapter);
    }

    private void findViews() {
        listView = (ListView) findViewById(R.id.listView);
        // Wraps the alpha_in animation in a LayoutAnimationController, so the list's rows animate
        // as the list lays them out.
        listView.setLayoutAnimation(new LayoutAnimationController(
                AnimationUtils.loadAnimation(this, R.anim.alpha_in)));
        addButton = (LinearLayout) findViewById(R.id.add);
        emptyPlaceholder = (LinearLayout) findViewById(R.id.emptyPlaceHolder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //请求码 1024 返回成功时刷新路线列表
        if (requestCode == 1024 && resultCode == RESULT_OK){
            loadRoutes();
        }
        //请求码 2048 返回成功时刷新路线列表
        if (requestCode == 2048 && resultCode == RESULT_OK){
            loadRoutes();
        }
    }

    @Override
    public String getPageTitle() {
        return "常用路线";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

}
