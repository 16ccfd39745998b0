/*
 * Shows a paged list of trip records for one vehicle's OBD id between two dates. On create it
 * reads the "driverinfo" extra, fills the header, sets both date fields to today and loads the
 * first page. loadRecords sends the OBD id, both date texts and page to the server;
 * RouteRecordQueryCallback receives the reply. The date fields open pickers through
 * showDatePicker, and the pull-to-refresh listener is attached to the list.
 */
package com.melsabex.goodhost.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.RouteRecordAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.MyDriverInfoResp;
import com.melsabex.goodhost.bean.response.XingChengJiLuResp;
import com.melsabex.goodhost.config.ApiUrls;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RouteRecordActivity extends TitleBarActivity {
    private RoundedImageView headImage;
    private TextView plateText;
    TextView fromTimeText;
    TextView toTimeText;
    LoadingDialog loadingDialog;
    PullToRefreshListView listView;
    /**
     * Taken from the driver info and sent with each record request.
     */
    private String obdId;
    private DatePickerDialog datePicker;//时间选择
    View emptyView;
    /**
     * Page number sent by loadRecords, starting at 1.
     */
    int page = 1;//页数
    int totalPages;
    RouteRecordAdapter adapter;
    List<XingChengJiLuResp.RowsBean> records;
    /**
     * Views come first, then data that fills them, then listeners, then the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_record);
        findViews();
        initData();
        bindListeners();
        loadRecords();

    }

    private void bindListeners() {
        fromTimeText.setOnClickListener(new RouteRecordStartDateClickListener(this));

        toTimeText.setOnClickListener(new RouteRecordEndDateClickListener(this));

        listView.setOnRefreshListener(new RouteRecordRefreshListener(this));
    }

    private void initData() {
        MyDriverInfoResp driverInfo= (MyDriverInfoResp) getIntent().getSerializableExtra("driverinfo");
        // The head image is loaded only when a path is present; a failed load shows the default
        // icon.
        if(driverInfo.getHeadimg()!=null) {
            com.squareup.picasso.Picasso.with(this).load(ApiUrls.baseUrl()+driverInfo.getHeadimg()).error(R.mipmap.icon_head).into(headImage);
        }
        // plateText shows the user phone number from the driver info.
        plateText.setText(driverInfo.getUsertel());
        obdId = driverInfo.getObdid();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        // Both dates start as today in yyyy-MM-dd, the same text loadRecords sends as the range.
        fromTimeText.setText(sdf.format(calendar.getTime()));
        toTimeText.setText(sdf.format(calendar.getTime()));

        // The adapter wraps this list.
        records = new ArrayList<>();
        adapter = new RouteRecordAdapter(this, records);
        // Pulling from the end of the list triggers the refresh listener.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setAdapter(adapter);
    }

    private void findViews() {
        headImage = (RoundedImageView) findViewById(R.id.record_head);
        fromTimeText = (TextView) findViewById(R.id.record_fromTime);
        toTimeText = (TextView) findViewById(R.id.record_toTime);
        plateText = (TextView) findViewById(R.id.record_plate_number);
        listView = (PullToRefreshListView) findViewById(R.id.record_listView);
        emptyView =findViewById(R.id.emptyPlaceHolder);
    }

    /**
     * Does nothing when offline. The date range is read from the two TextViews, so whatever they
     * show is what the query uses.
     */
    final void loadRecords() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            return;
        }
        loadingDialog = new LoadingDialog(this, "正在加载", false);
        ServerApi.getTripRecords(this,obdId, fromTimeText.getText().toString(),toTimeText.getText().toString(), page,
                new RouteRecordQueryCallback(this, XingChengJiLuResp.class,"行程记录"));
    }



    /**
     * dateType is handed to the date-set listener so it knows which field to update.
     */
    void showDatePicker(int dateType) {
        // The picker opens on today; Calendar.MONTH is zero-based, as DatePickerDialog expects.
        Calendar calendar = Calendar.getInstance();
        /**
         * 创建日期选择器，并监听选择结果
         */
        datePicker = new DatePickerDialog(RouteRecordActivity.this, new RouteRecordDateSetListener(this, dateType),calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after today cannot be picked.
        datePicker.getDatePicker().setMaxDate(calendar.getTime().getTime());
        datePicker.show();
    }
    @Override
    public String getPageTitle() {
        return "行程记录";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
