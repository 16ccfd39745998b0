package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.custom.LoadingDialog;

/**
 * Base of every screen: registers it for MyApplication.exitApp and holds one loading dialog.
 */
public class BaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only screens that reach this line are registered, so a subclass that skips
        // super.onCreate is not closed by exitApp.
        MyApplication.addActivity(this);
    }

    public void dismissLoading() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The first call creates the dialog, which shows itself; later calls show the same dialog
     * again with its first prompt.
     */
    public void showLoading(String prompt) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, prompt, false);
        } else {
            loadingDialog.show();
        }
    }
}
