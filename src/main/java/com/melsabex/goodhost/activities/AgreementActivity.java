/*
 * Shows the recharge agreement by loading a fixed web page into a WebView, under a title bar whose
 * back button goes through BackPressListener.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.listener.BackPressListener;

public class AgreementActivity extends TitleBarActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        webView = (WebView)findViewById(R.id.webView);
        // The page is loaded once here, in onCreate.
        webView.loadUrl("http://www.carservice.example/agreement/agree.html");
    }

    @Override
    public String getPageTitle() {
        return "充值协议";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
