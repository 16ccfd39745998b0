/*
 * Shows fuel consumption and driving statistics for the driver's device over a date range.
 * onCreate reads the driver from the intent, fills the avatar and phone field, sets both dates to
 * today and then requests the data for that range. AssumptionOilListener receives the response as
 * a JSON array. Each date field has its own click listener, and AssumptionDateSetListener receives
 * the chosen date.
 */
package com.melsabex.goodhost.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.MyDriverInfoResp;
import com.melsabex.goodhost.bean.response.YunyouhaoResp;
import com.melsabex.goodhost.config.ApiUrls;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;

public class AssumptionActivity extends TitleBarActivity {

    TextView fromTimeText, toTimeText;
    private RoundedImageView icon;
    private TextView plateText;
    private DatePickerDialog datePickerDialog;

    TextView costText, totalOilText, avgOilText, mileageText, durationText, accelerateText,
            decelerateText, refuelText;
    private MyDriverInfoResp driverInfo;
    LoadingDialog loadingDialog;
    private String obdId;
    YunyouhaoResp oilResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assumption);
        bindViews();
        loadDriverInfo();
        bindClicks();
        // Runs last, after loadDriverInfo has set obdId and both dates.
        loadOilData();
    }

    private void bindClicks() {
        fromTimeText.setOnClickListener(new AssumptionFirstDateClickListener(this));
        toTimeText.setOnClickListener(new AssumptionSecondDateClickListener(this));
    }

    private void loadDriverInfo() {
        // The intent must carry the "driverinfo" extra; its obd id and the two date texts are what
        // loadOilData sends.
        driverInfo = (MyDriverInfoResp) getIntent().getSerializableExtra("driverinfo");
        if (driverInfo.getHeadimg() != null) {
            // The image path is appended to the server base URL, and the default head icon is
            // shown if loading fails.
            com.squareup.picasso.Picasso.with(this).load(ApiUrls.baseUrl() + driverInfo.getHeadimg()).error(R.mipmap.icon_head).into(icon);
        }
        plateText.setText(driverInfo.getUsertel());
        obdId = driverInfo.getObdid();
        // Both fields start at today's date in year-month-day form with a zero-padded month and
        // day, which makes a one-day range.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        fromTimeText.setText(sdf.format(calendar.getTime()));
        toTimeText.setText(sdf.format(calendar.getTime()));
    }

    void showDatePicker(final int type) {
        final Calendar calendar = Calendar.getInstance();
        // type is passed unchanged to AssumptionDateSetListener, together with this activity.
        datePickerDialog = new DatePickerDialog(this, new AssumptionDateSetListener(this, type),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Days after today cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTime().getTime());
        datePickerDialog.show();
    }

    private void bindViews() {
        icon = (RoundedImageView) findViewById(R.id.icon);
        plateText = (TextView) findViewById(R.id.plate_number);
        fromTimeText = (TextView) findViewById(R.id.fromTime);
        toTimeText = (TextView) findViewById(R.id.toTime);
        costText = (TextView) findViewById(R.id.cost);
        totalOilText = (TextView) findViewById(R.id.zongyouhao);
        avgOilText = (TextView) findViewById(R.id.pingjunyouhao);
        mileageText = (TextView) findViewById(R.id.xingshilicheng);
        durationText = (TextView) findViewById(R.id.xingcheshichang);
        accelerateText = (TextView) findViewById(R.id.jijiasu);
        decelerateText = (TextView) findViewById(R.id.jijiansu);
        refuelText = (TextView) findViewById(R.id.jijiayou);
    }

    final void loadOilData() {
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(this);
        if (networkAvailable) {
            loadingDialog = new LoadingDialog(this, "正在加载", false);
            // The range is read from the text views at call time, so a changed date takes effect
            // only on the next call.
            ServerApi.getObdDataByDate(this, obdId, fromTimeText.getText().toString()
                    , toTimeText.getText().toString(), new AssumptionOilListener(this, JSONArray.class, "云油耗"));
        }
    }

    @Override
    public String getPageTitle() {
        return "云油耗";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

}
