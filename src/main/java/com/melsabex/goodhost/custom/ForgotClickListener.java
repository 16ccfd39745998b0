/*
 * Forwards a tap on the forgot-password text to PasswordDialog.onForgotPassword and leaves the
 * dialog open.
 */
package com.melsabex.goodhost.custom;

import android.view.View;

class ForgotClickListener implements View.OnClickListener {

    final PasswordDialog owner;

    ForgotClickListener(PasswordDialog owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        owner.onForgotPassword();
    }
}
