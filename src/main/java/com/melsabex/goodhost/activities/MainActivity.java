/*
 * Hosts three fragments in a ViewPager behind three text tabs, opens on the middle page, and keeps
 * the tab highlight in step with the page shown. Tab clicks and page swipes go through separate
 * listener classes that call back into selectTab and the pager. A broadcast receiver, registered
 * in onCreate and unregistered in onDestroy, lets other screens bring a page forward. On creation
 * the stored user id is also set as the push alias.
 */
package com.melsabex.goodhost.activities;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.FragmentListAdapter;
import com.melsabex.goodhost.fragment.HomeFragment;
import com.melsabex.goodhost.fragment.MineFragment;
import com.melsabex.goodhost.fragment.OrderCarFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：约车、首页、我的三个页面
 */
public class MainActivity extends TitleBarActivity {

    ViewPager viewPager;
    List<Fragment> fragments = new ArrayList<>();
    TextView orderTab;
    TextView mainTab;
    TextView mineTab;
    private TabSwitchReceiver tabSwitchReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.main_viewPager);
        orderTab = (TextView) findViewById(R.id.main_tab_order);
        mainTab = (TextView) findViewById(R.id.main_tab_home);
        mineTab = (TextView) findViewById(R.id.main_tab_mine);

        // The page order must match the tab listeners and the titles: 0 order, 1 home, 2 mine.
        fragments.add(new OrderCarFragment());
        fragments.add(new HomeFragment());
        fragments.add(new MineFragment());
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 keeps both neighbours of any page alive, so with three pages none of the
        // fragments is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        // The page-change listener is only added after this call, so it is not notified of the
        // starting page; selectTab has to set the home highlight by hand.
        viewPager.setCurrentItem(1);
        selectTab(mainTab);
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));

        orderTab.setOnClickListener(new FirstTabClickListener(this));
        mainTab.setOnClickListener(new SecondTabClickListener(this));
        mineTab.setOnClickListener(new ThirdTabClickListener(this));

        // "Order again" in the order lists sends this to bring the order page forward.
        tabSwitchReceiver = new TabSwitchReceiver(this);
        registerReceiver(tabSwitchReceiver, new IntentFilter("BROADCAST_UPDATA_ORDER_DATA"));

        // Pushes are addressed to the user id; logging out sets an empty alias.
        String userId = MyApplication.getInstance().getPreferences().getString("user_id", "");
        // With no stored user id this falls back to an empty alias, the same value logging out
        // sets.
        JPushInterface.setAliasAndTags(getApplicationContext(), userId, null, new TagAliasResultCallback(this));
    }

    /**
     * Highlights only the given tab: it becomes selected and orange, the other two unselected and
     * grey. A view that is none of the three leaves all tabs grey.
     */
    final void selectTab(View tab) {
        TextView[] tabs = {orderTab, mainTab, mineTab};
        for (TextView view : tabs) {
            view.setSelected(view == tab);
            view.setTextColor(view == tab ? 0xFFFD8B13 : 0xFF999999);
        }
    }

    /** The home menu's "order car" entry: shows the order page. */
    public void showMainPage() {
        // The tab is highlighted first, then the pager moves to index 0, the order page.
        selectTab(orderTab);
        viewPager.setCurrentItem(0);
    }

    @Override
    public String getPageTitle() {
        return "滴客用车";
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // screen.
        unregisterReceiver(tabSwitchReceiver);
        super.onDestroy();
    }
}
