package com.melsabex.goodhost.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The LinearLayout of the home screen's menu tiles.
 */
public class MainLinearLayout extends LinearLayout {

    /**
     * Adds nothing to LinearLayout; the two constructors let it be created from code and from XML.
     */
    public MainLinearLayout(Context context) {
        super(context);
    }

    public MainLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
