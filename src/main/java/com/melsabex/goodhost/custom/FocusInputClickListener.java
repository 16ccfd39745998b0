package com.melsabex.goodhost.custom;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melsabex.goodhost.R;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * Makes the grid's inner input view focusable, focuses it and asks for the soft keyboard on tap.
 */
class FocusInputClickListener implements View.OnClickListener {

    final PasswordDialog owner;
    final GridPasswordView passwordView;
    final Context context;

    FocusInputClickListener( PasswordDialog showWX, GridPasswordView pswView, Context context) {
        owner = showWX;
        passwordView = pswView;
        this.context = context;
    }


    @Override
    public void onClick(View v) {
        View view = passwordView.findViewById(R.id.inputView);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flag value 1 is InputMethodManager.SHOW_IMPLICIT.
        imm.showSoftInput(view, 1);
    }
}
