/*
 * Handles the confirm button. It reads the digits typed into the grid password view, then either
 * asks for input or closes the dialog and passes the password to the owning PasswordDialog.
 */
package com.melsabex.goodhost.custom;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.melsabex.goodhost.util.EmptyChecker;
import com.jungly.gridpasswordview.GridPasswordView;

class ConfirmPasswordClickListener implements View.OnClickListener {

    final PasswordDialog owner;
    final GridPasswordView passwordView;
    final Context context;
    final AlertDialog dialog;


    ConfirmPasswordClickListener(PasswordDialog owner, GridPasswordView pswView, Context context, AlertDialog pswDialog) {
        this.owner = owner;
        passwordView = pswView;
        this.context = context;
        dialog = pswDialog;
    }

    @Override
    public void onClick(View view) {
        String psw = passwordView.getPassWord();
        // A null or empty password leaves the dialog open and shows a short toast asking the user
        // to enter the password.
        if (EmptyChecker.isNullOrEmpty(psw)) {
            Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            // Dismissed before onPasswordEntered runs, so a subclass that opens another dialog
            // from the callback finds this one already closed.
            dialog.dismiss();
            owner.onPasswordEntered(psw);
        }
    }
}
