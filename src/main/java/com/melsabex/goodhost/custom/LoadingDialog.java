/*
 * Builds its spinner-and-message layout in code and shows at once; the other methods are thin
 * names over Dialog's show, isShowing and dismiss.
 */
package com.melsabex.goodhost.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal loading dialog: a spinner and a prompt. It shows itself when constructed.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String msg, boolean cancelable) {
        super(context);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // This is 16dp in pixels: at density 2.0 it gives 32px, used as padding around the layout
        // and between spinner and text.
        int padding = (int) (16 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView msgView = new TextView(context);
        msgView.setText(msg);
        msgView.setPadding(padding, 0, 0, 0);
        layout.addView(msgView);

        setContentView(layout);
        // The back key follows cancelable, but touches outside the dialog never dismiss it.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        show();
    }

    public void showLoading() {
        show();
    }

    public boolean isLoadingShowing() {
        return isShowing();
    }

    public void dismissLoading() {
        dismiss();
    }

    /**
     * Same effect as dismissLoading; both call dismiss.
     */
    public void close() {
        dismiss();
    }
}
