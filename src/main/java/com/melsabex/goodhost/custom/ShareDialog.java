/*
 * Builds three full-width text choices in code and wires them to its abstract callbacks. The first
 * two go through PositiveClickListener and NegativeClickListener, each given this instance and the
 * dialog. The third goes through this class's own onClick. There is no show method, so each
 * instance is shown only by its constructor.
 */
package com.melsabex.goodhost.custom;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A three-way chooser, built and shown in the constructor: the first choice reaches onWeChat, the
 * second onWeChatMoments, the third onQQ. Each choice closes the dialog first.
 */
public abstract class ShareDialog implements View.OnClickListener {

    private final AlertDialog dialog;

    public ShareDialog(Context context, boolean cancelable) {
        dialog = new AlertDialog.Builder(context).create();
        // Shown before setContentView because AlertDialog installs its own content when first
        // shown; a layout set earlier would be replaced.
        dialog.show();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView weChatView = addChoice(context, layout, "微信好友");
        TextView momentsView = addChoice(context, layout, "微信朋友圈");
        TextView qqView = addChoice(context, layout, "QQ");
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        weChatView.setOnClickListener(new PositiveClickListener(this, dialog));
        momentsView.setOnClickListener(new NegativeClickListener(this, dialog));
        qqView.setOnClickListener(this);
    }

    private TextView addChoice(Context context, LinearLayout layout, String text) {
        // This is 16dp in pixels, so density 3.0 gives 48px; setTextSize(16) below is in sp.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        layout.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Package-private, so only code in this package can reach these; each forwards straight to its
     * callback without dismissing.
     */
    void onPositive() {
        onWeChat();
    }

    void onNegative() {
        onWeChatMoments();
    }

    @Override
    public void onClick(View view) {
        // Dismisses before onQQ, so the callback runs with the dialog already closed.
        dialog.dismiss();
        onQQ();
    }

    public abstract void onWeChat();

    public abstract void onWeChatMoments();

    public abstract void onQQ();
}
