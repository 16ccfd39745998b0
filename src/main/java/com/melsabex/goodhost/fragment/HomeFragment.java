/*
 * Builds the home screen on top of LazyFragment. initView finds the views, wires the seven menu
 * tiles, queues the first banner message for the handler and, when online, requests the banner
 * list. BannerCallback fills bannerUrls and then calls showBanners and buildIndicators in that
 * order. As a result, the pager pages and the dots come from the same list and share its indexes.
 */
package com.melsabex.goodhost.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.activities.MyDriverActivity;
import com.melsabex.goodhost.activities.MyOrderActivity;
import com.melsabex.goodhost.adapter.BannerPagerAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.BannerResp;
import com.melsabex.goodhost.component.BannerHandler;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.custom.MainLinearLayout;
import com.melsabex.goodhost.listener.StartActivityListener;
import com.melsabex.goodhost.util.NetworkUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends LazyFragment {
    /**
     * The row that receives the indicator dots made in buildIndicators.
     */
    private LinearLayout indicatorBox;
    public ViewPager bannerPager;
    private MainLinearLayout menuOrderCar;
    private MainLinearLayout menuDrivers;
    private MainLinearLayout menuOrders;
    private MainLinearLayout menuWallet;
    private MainLinearLayout menuMonitoring;
    private MainLinearLayout menuRescue;
    private LinearLayout menuHuoyuan;
    /**
     * Full banner image addresses in display order, appended by BannerCallback.
     */
    List<String> bannerUrls = new ArrayList<>();
    /**
     * One dot per banner, where index i matches bannerUrls index i.
     */
    List<ImageView> bannerIndicators = new ArrayList<>();
    LoadingDialog loadingDialog;
    /**
     * The handler holds the fragment only through a WeakReference, so queued messages do not keep
     * the fragment from being collected.
     */
    public BannerHandler handler = new BannerHandler(new WeakReference(this));

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Views must be bound before the listeners are attached, or the menu fields would still be
        // null.
        bindViews(view);
        bindMenuListeners();
        //开启滑动图片自动轮播
        handler.sendEmptyMessageDelayed(1, 4000);
        //请求轮播图片列表
        loadBanners();
    }

    private void loadBanners() {
        // When offline, no request is made and nothing here retries, so bannerUrls stays empty.
        if (NetworkUtil.isNetworkAvailable(this.getActivity())) {
            ServerApi.getBanners(getActivity(), new BannerCallback(this, BannerResp.class, "请求主页轮播图"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_homepage_fragment_layout;
    }

    /**
     * Attaches an adapter built from bannerUrls and starts at item bannerUrls.size() * 100, so 3
     * banners start at item 300 and none start at 0. It then hooks up DotPageChangeListener.
     * bannerUrls must be filled before this is called.
     */
    final void showBanners() {
        bannerPager.setAdapter(new BannerPagerAdapter(this.getActivity(), bannerUrls));
        //从中间位置开始显示，这样就可以左右滑动了
        bannerPager.setCurrentItem(bannerUrls.size() * 100);
        //监听页面切换
        bannerPager.setOnPageChangeListener(new DotPageChangeListener(this));
    }

    private void bindViews(View view) {
        indicatorBox = view.findViewById(R.id.indicatorBox);
        bannerPager = view.findViewById(R.id.viewPager);
        menuOrderCar = view.findViewById(R.id.first);
        menuDrivers = view.findViewById(R.id.second);
        menuOrders = view.findViewById(R.id.third);
        menuWallet = view.findViewById(R.id.fourth);
        menuMonitoring = view.findViewById(R.id.five);
        menuRescue = view.findViewById(R.id.six);
        menuHuoyuan = view.findViewById(R.id.seven);
    }

    private void bindMenuListeners() {
        menuOrderCar.setOnClickListener(new MainActivityClickListener(this));
        // Two tiles open activities directly; the others use listeners that take this fragment.
        menuDrivers.setOnClickListener(new StartActivityListener(this.getActivity(), MyDriverActivity.class));
        menuOrders.setOnClickListener(new StartActivityListener(this.getActivity(), MyOrderActivity.class));
        menuWallet.setOnClickListener(new MyWalletClickListener(this));
        menuMonitoring.setOnClickListener(new CheckObdClickListener(this));
        menuRescue.setOnClickListener(new HelpClickListener(this));
        menuHuoyuan.setOnClickListener(new HuoyuanClickListener(this));
    }

    /**
     * Makes one 10 dp square dot per banner with 5 dp margins on the left and right, converted to
     * pixels by AppUtils.dp2px. All dots share one LayoutParams, and only dot 0 starts enabled.
     */
    final void buildIndicators() {
        //加载指示器
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dp2px(this.getActivity(), 10), AppUtils.dp2px(this.getActivity(), 10));
        params.setMargins(AppUtils.dp2px(this.getActivity(), 5), 0, AppUtils.dp2px(this.getActivity(), 5), 0);
        for (int i = 0; i < this.bannerUrls.size(); i++) {
            ImageView imageView = new ImageView(this.getActivity());
            imageView.setBackgroundResource(R.drawable.indicator_selector);
            if (i == 0) {
                imageView.setEnabled(true);
            } else {
                imageView.setEnabled(false);
            }
            this.bannerIndicators.add(imageView);
            this.indicatorBox.addView(imageView, params);
        }
    }

}
