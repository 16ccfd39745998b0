package com.melsabex.goodhost.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.ApplicantAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.BaomingResp;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.DialogUtil;
import com.melsabex.goodhost.util.NetworkUtil;

import java.util.List;

/**
 * 报名司机: the drivers who applied for one published load, filtered by all / employed / not
 * employed from the title bar's right-hand menu, paged by pulling up.
 */
public class BaomingActivity extends TitleBarActivity {
    PullToRefreshListView listView;
    LoadingDialog loadingDialog;
    List<BaomingResp.DataBean> applicants;
    private ApplicantAdapter adapter;
    /**
     * The published load whose applicants are listed.
     */
    private String id;
    /**
     * Counts from 1; page 1 rebuilds the list in showList, and any higher page appends to it.
     */
    int pageIndex = 1;
    /**
     * Sent as the apply type: 1 all, 2 employed, 3 not employed.
     */
    int applyType = 1;
    /**
     * popupOpen while the filter popup shows, popupClosed while it is closed.
     */
    final int popupOpen = 1;
    final int popupClosed = 2;
    /**
     * Starts closed; showFilterPopup sets it open before redrawing the arrow, which reads this
     * value.
     */
    int popupState = popupClosed;
    PopupWindow filterPopup;
    /**
     * The page count of the last reply.
     */
    int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoming);
        id = getIntent().getStringExtra("id");
        listView = (PullToRefreshListView) findViewById(R.id.baoming_lv);
        // Pulling down does nothing in BaomingPullRefresh, so only pulling up is offered.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new BaomingPullRefresh(this));
        listView.setOnItemClickListener(new BaomingItemClick(this));
        requestList();
    }

    final void requestList() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Without a network, neither the dialog nor the request starts, and nothing is shown.
            loadingDialog = DialogUtil.showDialog(this, "正在加载", false);
            ServerApi.getApplyList(this, id, pageIndex, applyType,
                    new BaomingListCallback(this, BaomingResp.class, "报名列表"));
        }
    }

    /**
     * Page 1 replaces the rows; later pages are appended, which also grows applicants.
     */
    final void showList(BaomingResp resp) {
        if (pageIndex == 1) {
            applicants = resp.getData();
            adapter = new ApplicantAdapter(applicants, this, id);
            listView.setAdapter(adapter);
        } else {
            // Needs the adapter built by an earlier page 1; a first reply with pageIndex above 1
            // would find none.
            adapter.addApplicants(resp.getData());
        }
    }

    final void showFilterPopup() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setOnClickListener(new BaomingNoopClick(this));
        content.addView(filterItem("全部", new BaomingAllFilter(this)));
        content.addView(filterItem("已雇用", new BaomingEmployedFilter(this)));
        content.addView(filterItem("未雇用", new BaomingUnemployedFilter(this)));
        // A focusable popup takes touches and is dismissed by the back key.
        filterPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside touches dismiss the popup on older Android
        // versions as well.
        filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterPopup.setOutsideTouchable(true);
        filterPopup.setOnDismissListener(new BaomingPopupDismiss(this));
        filterPopup.showAsDropDown(rightText);
        // Set after showing and before updateFilterArrow, which picks the arrow from this state.
        popupState = popupOpen;
        updateFilterArrow();
    }

    private TextView filterItem(String text, View.OnClickListener listener) {
        TextView item = new TextView(this);
        int padding = AppUtils.dp2px(this, 12);
        // Horizontal padding is twice the vertical, so each item is wider than it is tall.
        item.setPadding(padding * 2, padding, padding * 2, padding);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.parseColor("#333333"));
        item.setText(text);
        item.setOnClickListener(listener);
        return item;
    }

    /**
     * The arrow beside the filter text points up while the popup shows.
     */
    final void updateFilterArrow() {
        rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, popupState == popupOpen
                ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float, 0);
    }

    @Override
    public String getPageTitle() {
        return "报名司机";
    }

    @Override
    public String getRightText() {
        // The first label matches the initial applyType 1, all applicants.
        return "全部";
    }

    @Override
    public View.OnClickListener getRightClickListener() {
        return new BaomingPopupClick(this);
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
