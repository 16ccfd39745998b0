/*
 * Shows the cancellation result passed in the "data" extra as plain text. Back goes to
 * MainActivity instead of the previous screen.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.listener.StartActivityListener;

/**
 * 取消详情：显示服务器返回的取消结果（"data"）
 */
public class CancelDetailsActivity extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_details);
        Object data = getIntent().getSerializableExtra("data");
        TextView detailsView = (TextView) findViewById(R.id.cancel_details_text);
        // Any Serializable is accepted and its toString() is what the user sees; a missing extra
        // shows an empty view rather than "null".
        detailsView.setText(data == null ? "" : data.toString());
    }

    @Override
    public String getPageTitle() {
        return "取消详情";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new StartActivityListener(this, MainActivity.class);
    }
}
