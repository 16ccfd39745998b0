/*
 * Cloud vehicle check screen. It builds one row per entry in checkItems and asks the server for
 * the OBD status of the vehicle from the passed driver info. It then fills each row from the
 * results whose name matches. Rows line up with checkItems by index because addItemViews adds them
 * in array order. CloudCheckClickListener on the start button and CloudCheckListCallback both
 * receive this activity. checkResults is the package-visible list that fillCheckItems reads.
 */
package com.melsabex.goodhost.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.MyDriverInfoResp;
import com.melsabex.goodhost.bean.response.YunTijianResp;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.FormatUtils;
import com.melsabex.goodhost.util.NetworkUtil;
import com.melsabex.goodhost.view.ExpandLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CloadCheckActivity extends TitleBarActivity {


    /**
     * Names of the engine and sensor readings, such as engine speed and coolant temperature. A
     * result is matched only when its name equals one of these exactly, and their order fixes the
     * row order.
     */
    private String[] checkItems = {
            "发动机转速",
            "车速",
            "冷却液温度",
            "进气温度",
            "进气压力",
            "节气门开度",
            "发动机负荷",
            "点火提前角",
            "空气流量",
            "短期燃油修正",
            "长期燃油修正",
            "氧传感器电压",
            "电瓶电压",
            "故障码",
            "剩余油量",
    };

    private LinearLayout startButton;
    private LinearLayout container;
    List<YunTijianResp> checkResults = new ArrayList<>();
    private MyDriverInfoResp driverInfo;
    private String obdId;
    private TextView timeText;
    /**
     * Holds the value of the last entry in checkResults, which is shown in timeText.
     */
    private String lastValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cload_check);
        bindViews();
        loadDriverInfo();
        bindStartClick();
        addItemViews();
        // Built with a warning that the vehicle must be idling during the check; what appears is
        // up to CloudCheckDialog.
        new CloudCheckDialog(this, this, "",  "云检测时车辆必须处于怠速状态");
    }

    /**
     * The "driverinfo" extra must be present; without it driverInfo is null and getObdid throws.
     * The object created first is replaced at once.
     */
    private void loadDriverInfo() {
        driverInfo = new MyDriverInfoResp();
        driverInfo = (MyDriverInfoResp) getIntent().getSerializableExtra("driverinfo");
        this.obdId = driverInfo.getObdid();
    }


    /**
     * Sends obdId and tells the callback to parse a JSONArray; when offline nothing is sent.
     */
    final void loadCheckResults() {
        if (NetworkUtil.isNetworkAvailable(this)) {

            ServerApi.getObdStatus(this,
                    obdId,
                    new CloudCheckListCallback(this, JSONArray.class, ""));
        }
    }


    /**
     * Rows are removed and re-inflated first, so red styling from an earlier run does not carry
     * over. Every name is then compared with every result, and when two results share a name the
     * later one overwrites the row.
     */
    final void fillCheckItems() {
        container.removeAllViews();
        addItemViews();
        for (int i = 0; i < checkItems.length; i++) {

            for (int j = 0; j < checkResults.size(); j++) {
                YunTijianResp resp = checkResults.get(j);
                if (resp.getName().equals(checkItems[i])) {
                    int exceptionCount = resp.getExceptionCount();
                    String exception = resp.getException();
                    String currentValue = resp.getValue();
                    // Turns each literal backslash-n pair into a real line break, so "low\nhigh"
                    // sent with a literal backslash shows as two lines.
                    exception = exception.replaceAll("\\\\n", "\n");
                    // Taken from the last result whichever result matched, so every match writes
                    // the same text to timeText.
                    lastValue = checkResults.get(checkResults.size() - 1).getValue();
                    String value = null;
                    // Numeric values are parsed and re-formatted: "850" parses to 850.0, so
                    // FormatUtils.format receives "850.0". A value that does not parse, including
                    // null, is shown unchanged.
                    try {
                        value = FormatUtils.format("" + Float
                                .parseFloat(currentValue));
                    } catch (Exception e) {
                        value = currentValue;
                    }

                    bindItemResult(i,
                            exception,
                            value,
                            exceptionCount == 1 ? true : false);
                    timeText.setText(lastValue);
                }
            }
        }
    }

    private void addItemViews() {

        for (int i = 0; i < checkItems.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.cloudtest_item, null);
            TextView titleText = (TextView) view
                    .findViewById(R.id.title);
            titleText.setText(checkItems[i]);

            container.addView(view);
        }
    }


    /**
     * index must be a valid child of container, whose rows follow checkItems order. Every row gets
     * its exception text and value; only abnormal rows get the red background, error badge, red
     * index text and icon.
     */
    private void bindItemResult(int index, String exception, String currentValue, boolean isException) {

        LinearLayout linearLayout = (LinearLayout) container.getChildAt(index);
        ExpandLayout expandLayout = (ExpandLayout) linearLayout.findViewById(R.id.expandLayout);
        expandLayout.getExpandTextView().setText(exception);

        TextView currentText = (TextView) expandLayout.findViewById(R.id.currentValue);
        currentText.setText(currentValue);
        if (isException) {
            expandLayout.setBackgroundResource(R.drawable.cloadtest_bg_red);
            TextView errorText = (TextView) expandLayout.findViewById(R.id.error);
            errorText.setText("");
            errorText.setBackgroundResource(R.drawable.cloudtest_error_bg_red);
            TextView indexText = (TextView) expandLayout.findViewById(R.id.currentIndex);
            indexText.setTextColor(Color.parseColor("#E53935"));
            indexText.setBackgroundResource(R.drawable.cloudtest_error_bg_stroke_red);
            Drawable drawable = getResources().getDrawable(R.mipmap.zhi);
            // A drawable passed to setCompoundDrawables needs its bounds set first, or it is drawn
            // with empty bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            indexText.setCompoundDrawables(drawable, null, null, null);
        }
    }


    private void bindStartClick() {
        startButton.setOnClickListener(new CloudCheckClickListener(this));
    }

    private void bindViews() {

        timeText = (TextView) findViewById(R.id.time);
        startButton = (LinearLayout) findViewById(R.id.start);
        container = (LinearLayout) findViewById(R.id.container);
    }


    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

}
