/*
 * Shows one driver's profile and a pageable list of that driver's comments. The driver comes from
 * the intent extra "data" and must be read before initViews, which immediately fills the avatar,
 * name, plate, series and rating from it. loadComments requests one page for the driver's user id
 * and passes the page index to its DriverCommentResponseListener; onCreate requests the first
 * page. The refresh listener, call button and order button are bound only after the views exist.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.DriverCommentAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.DriverCommentResp;
import com.melsabex.goodhost.bean.response.MyDriverResp;
import com.melsabex.goodhost.config.ApiUrls;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class MyDriverDetailActivity extends TitleBarActivity {
    private com.makeramen.roundedimageview.RoundedImageView avatar;
    private TextView nameText;
    private TextView plateText;
    private TextView seriesText;
    private RatingBar ratingBar;
    private ImageView callButton;
    TextView headerText;
    PullToRefreshListView commentList;
    MyDriverResp.ValBean driver;
    DriverCommentAdapter commentAdapter;

    int totalPages;

    private TextView orderButton;
    /**
     * Page index passed to the first comment request in onCreate.
     */
    int page = 1;

    List<DriverCommentResp.DataBean> comments = new ArrayList<DriverCommentResp.DataBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_driver_detail);
        readDriverExtra();
        initViews();
        loadComments(page);
        bindListeners();
    }

    /**
     * Offline returns silently. The page index goes into both the request and the listener, so the
     * response handler knows which page it received.
     */
    void loadComments(int pageIndex){
        if (!NetworkUtil.isNetworkAvailable(this))
            return;

        showLoading("正在加载评论");
        String userId = driver.getUserid();
        ServerApi.getDriverComments(this,userId,pageIndex, new DriverCommentResponseListener(this, DriverCommentResp.class,"司机评论",pageIndex));
    }

    private void readDriverExtra(){
        // Precondition: the starting intent must carry a MyDriverResp.ValBean under "data".
        // Without it, driver is null and initViews fails on its first use.
        driver = (MyDriverResp.ValBean) getIntent().getSerializableExtra("data");
    }

    private void bindListeners(){
        callButton.setOnClickListener(new CallClickListener(this));
        orderButton.setOnClickListener(new MyDriverDetailClickListener(this));
        commentList.setOnRefreshListener(new DriverCommentRefreshListener(this));
    }

    private void initViews() {
        avatar = (com.makeramen.roundedimageview.RoundedImageView)findViewById(R.id.icon);
        // The avatar is loaded from the API base URL plus the driver's headimg path and scaled
        // with fit() to the view's size.
        com.squareup.picasso.Picasso.with(this)
                .load(ApiUrls.baseUrl() + driver.getHeadimg())
                .fit()
                .into(avatar);

        nameText = (TextView)findViewById(R.id.name);
        nameText.setText(driver.getUsername());

        plateText = (TextView)findViewById(R.id.plateNum);
        plateText.setText(driver.getCarnum());

        seriesText = (TextView)findViewById(R.id.good);
        seriesText.setText(driver.getSeriesname());

        ratingBar = (RatingBar)findViewById(R.id.ratingbar);
        // The score is cast to float for the rating bar.
        ratingBar.setStar((float) driver.getScore());

        callButton = (ImageView)findViewById(R.id.call);
        orderButton = (TextView)findViewById(R.id.order);

        commentList = (PullToRefreshListView)findViewById(R.id.ptrListView);
        // PULL_FROM_END allows pulling only at the bottom of the list, which fires the refresh
        // listener bound later.
        commentList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        // The call button is hidden for a missing or empty phone number.
        if ( driver.getUsertel() == null || driver.getUsertel().equals(""))
            callButton.setVisibility(View.GONE);


    }

    @Override
    public String getPageTitle() {
        return "司机详情";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

}
