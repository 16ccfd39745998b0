/*
 * Shows a deposit dialog for one nearby vehicle. It inflates the dialog layout, fills in the
 * deposit formatted by FormatUtils.formatMoney, and stores the dialog in the adapter's shared
 * dialog field.
 */
package com.melsabex.goodhost.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.util.FormatUtils;

class DepositClickListener implements View.OnClickListener {
    final NearCarAdapter adapter;
    final int position;

    DepositClickListener(NearCarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        View view = View.inflate(adapter.context, R.layout.yajindialog, null);
        TextView textView = (TextView) view.findViewById(R.id.content);
        Button btn = (Button) view.findViewById(R.id.dialog_ok);
        textView.setText("押金： " + FormatUtils.formatMoney(adapter.items.get(position).getForegift()) + "元");
        // Each tap replaces the adapter's field with a new dialog, and the OK button's listener
        // dismisses whatever that field holds.
        adapter.dialog = new AlertDialog.Builder(adapter.context).create();
        adapter.dialog.setView(view);
        adapter.dialog.show();
        btn.setOnClickListener(new DepositDialogDismissListener(this));
    }
}
