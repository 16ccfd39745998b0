/*
 * Click handler that sends the hosting activity back, as if the system back key were pressed.
 */
package com.melsabex.goodhost.listener;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * 返回监听器
 */
public class BackPressListener implements View.OnClickListener {

    private Context context;

    public BackPressListener(Context context) {
        this.context = context;
    }

    /**
     * The stored context must be a FragmentActivity, or the cast on click throws
     * ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((FragmentActivity) context).onBackPressed();
    }

}
