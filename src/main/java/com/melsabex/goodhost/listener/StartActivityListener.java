/*
 * Click handler that opens the given activity class through AppUtils.startActivity, with the
 * context and target fixed at construction.
 */
package com.melsabex.goodhost.listener;

import android.content.Context;
import android.view.View;

import com.melsabex.goodhost.config.AppUtils;

/**
 * 跳转Activity
 */
public class StartActivityListener implements View.OnClickListener {

    private Context context;
    /**
     * Raw Class reference to the screen to open; nothing here checks that it is an Activity
     * subclass.
     */
    @SuppressWarnings("rawtypes")
    private Class targetClass;

    @SuppressWarnings("rawtypes")
    public StartActivityListener(Context context, Class targetClass) {
        this.context = context;
        this.targetClass = targetClass;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivity(context, targetClass);
    }

}
