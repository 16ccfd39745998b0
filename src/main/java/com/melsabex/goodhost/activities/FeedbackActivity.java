/*
 * Feedback form with one text field. Its submit button is handled by FeedbackSubmitClickListener,
 * which is given this activity and can read contentEdit because the field is package-visible.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.listener.BackPressListener;

public class FeedbackActivity extends TitleBarActivity {

    EditText contentEdit;
    private TextView confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        findViews();

        confirmButton.setOnClickListener(new FeedbackSubmitClickListener(this));

    }

    private void findViews() {
        contentEdit = (EditText) findViewById(R.id.content);
        confirmButton = (TextView) findViewById(R.id.confirm);
    }

    @Override
    protected void onDestroy() {
        // Calls the inherited dismissLoading, so a loading dialog still open is closed when the
        // screen is destroyed.
        super.onDestroy();
        dismissLoading();

    }

    @Override
    public String getPageTitle() {
        return "意见反馈";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

}
