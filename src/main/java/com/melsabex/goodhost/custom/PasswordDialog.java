/*
 * Base class for a grid password prompt. Constructing one builds, shows and wires a custom
 * AlertDialog, and subclasses decide what happens when a password is confirmed or the forgot text
 * is tapped. Each click is handled by a small listener class that holds this object and, where
 * needed, the dialog and password view.
 */
package com.melsabex.goodhost.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.jungly.gridpasswordview.GridPasswordView;

public abstract class PasswordDialog {

    private boolean cancelable;
    private TextView titleView;

    public PasswordDialog(@NonNull Context context, boolean cancelable) {
        this.cancelable = cancelable;
        // setupViews runs inside the constructor, so a subclass override executes before that
        // subclass's own field initializers.
        setupViews(context);
    }

    protected void setupViews(Context context) {
        AlertDialog pswDialog = new AlertDialog.Builder(context).create();
        // The dialog is shown first so that its window exists and setContentView replaces the
        // content AlertDialog installs when it is created.
        pswDialog.show();
        pswDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open over this dialog.
        pswDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        View contentView = LayoutInflater.from(context).inflate(R.layout.withdraw, null);

        pswDialog.setContentView(contentView);
        pswDialog.setCancelable(cancelable);
        pswDialog.getWindow().setWindowAnimations(R.style.dialog_animation);
        titleView = (TextView) contentView.findViewById(R.id.title);
        GridPasswordView pswView = (GridPasswordView) contentView.findViewById(R.id.pswView);
        TextView tv_forget = (TextView) contentView.findViewById(R.id.set);

        Button btCancel = (Button) contentView.findViewById(R.id.cancel);
        Button btConfirm = (Button) contentView.findViewById(R.id.confirm);

        //获取焦点并打开键盘
        pswView.setOnClickListener(new FocusInputClickListener(this, pswView, context));
        tv_forget.setOnClickListener(new ForgotClickListener(this));
        btConfirm.setOnClickListener(new ConfirmPasswordClickListener(this, pswView, context, pswDialog));
        btCancel.setOnClickListener(new CancelPasswordClickListener(this, pswDialog));
    }

    /**
     * Only changes the title text, because the dialog is already visible from construction.
     */
    public void showWithTitle(String title) {
        titleView.setText(title);
    }

    protected abstract void onForgotPassword();

    protected abstract void onPasswordEntered(String psw);
}
