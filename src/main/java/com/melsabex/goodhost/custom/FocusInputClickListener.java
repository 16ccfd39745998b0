/*
 * When the password grid is tapped, makes its inner input view focusable, focuses it, and asks the
 * input method manager to show the soft keyboard.
 */
package com.melsabex.goodhost.custom;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melsabex.goodhost.R;
import com.jungly.gridpasswordview.GridPasswordView;

class FocusInputClickListener implements View.OnClickListener {

    final PasswordDialog owner;
    final GridPasswordView passwordView;
    final Context context;

    FocusInputClickListener( PasswordDialog owner, GridPasswordView pswView, Context context) {
        this.owner = owner;
        passwordView = pswView;
        this.context = context;
    }


    @Override
    public void onClick(View v) {
        // The click lands on the grid, but focus and the keyboard must go to the inner view with
        // id inputView, which is looked up on each tap.
        View view = passwordView.findViewById(R.id.inputView);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput acts on a focused view, so the three focus steps above must come first.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
