/*
 * Hides the soft keyboard attached to the window that holds the given view.
 */
package com.melsabex.goodhost.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 隐藏软键盘帮助类
 */
public class KeyboardUtil {

    /**
     * 隐藏软键盘
     *
     * @param context Context
     * @param view    View
     */
    public static void hideKeyboard(Context context, View view) {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive is true when some view is using the input method; flag 0 passes no extra hide
        // options.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
