/*
 * Shows an app-update prompt built from a VersionResp: latest version, package size and release
 * notes, with later and update buttons routed to the subclass. Although the class extends
 * AlertDialog, the visible window is a separate AlertDialog created and shown in setupViews and
 * kept in updateDialog so the button listeners can dismiss it. The class also serves as the click
 * listener for a download link in the release notes, opening a view intent while the activity is
 * alive.
 */
package com.melsabex.goodhost.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.VersionResp;
import com.melsabex.goodhost.config.AppUtils;

public abstract class UpdateDialog extends AlertDialog implements View.OnClickListener {

    @NonNull
    private final Context context;
    private boolean cancelable;
    private final VersionResp versionInfo;
    /**
     * Package-visible so LaterClickListener and UpdateClickListener can dismiss the visible
     * window.
     */
    AlertDialog updateDialog;

    protected UpdateDialog(@NonNull Context context, VersionResp versionInfo, @Nullable boolean cancelable) {
        super(context);
        this.context = context;
        this.versionInfo = versionInfo;
        this.cancelable = cancelable;
        // Called after the fields are assigned, because setupViews reads versionInfo and
        // cancelable.
        setupViews(context);
    }

    protected void setupViews(Context context) {
        updateDialog = new AlertDialog.Builder(context).create();
        updateDialog.show();
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        View contentView = LayoutInflater.from(context).inflate(R.layout.update, null);
        updateDialog.setContentView(contentView);
        updateDialog.setCancelable(cancelable);
        updateDialog.getWindow().setWindowAnimations(R.style.dialog_animation);
        TextView latestVersion = (TextView) contentView.findViewById(R.id.tv_latestVersion);
        TextView apkSize = (TextView) contentView.findViewById(R.id.tv_apkSize);
        TextView updateContent = (TextView) contentView.findViewById(R.id.tv_content);
        Button later = (Button) contentView.findViewById(R.id.btn_later);
        Button update = (Button) contentView.findViewById(R.id.btn_update);

        latestVersion.setText(versionInfo.getVersionCode());
        apkSize.setText(versionInfo.getApksize());
        updateContent.setText(versionInfo.getVersionDetial());
        String versionDetial = versionInfo.getVersionDetial();
        String downloadLink = "http://api.vendor.example/app/install/download";
        // getVersionDetial must not be null here. indexOf returns -1 when the notes lack the link,
        // in which case end is not used. If the link starts at index 10, the span covers 10 up to
        // 10 plus the link's length.
        int start = versionDetial.indexOf(downloadLink);
        int end = start + downloadLink.length();
        SpannableStringBuilder sb = new SpannableStringBuilder(versionDetial);
        // Only make the link clickable when it is present in the text
        if (start >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the clickable
            // range.
            sb.setSpan(new LinkSpan(this), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Replaces the plain notes set earlier with the spannable copy.
        updateContent.setText(sb);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        updateContent.setMovementMethod(LinkMovementMethod.getInstance());
        later.setOnClickListener(new LaterClickListener(this));
        update.setOnClickListener(new UpdateClickListener(this));
    }

    protected abstract void onUpdate();

    protected abstract void onLater();

    /**
     * Adapts a ClickableSpan to a plain OnClickListener so a tap on the link reaches
     * UpdateDialog.onClick.
     */
    private class LinkSpan extends ClickableSpan implements View.OnClickListener {

        private View.OnClickListener listener;

        public LinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }
    }

    @Override
    public void onClick(View v) {
        // Skips the launch when AppUtils reports that the context's activity is no longer alive.
        if (AppUtils.isActivityAlive(context)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("https://api.vendor.example/app/install/download"));
            // A VIEW action with a web URI lets the system choose a handler such as a browser.
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
        }
    }
}
