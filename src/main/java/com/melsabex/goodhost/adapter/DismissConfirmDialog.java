/*
 * Confirms dismissing an applicant. Cancel re-checks the box that the tap had just cleared;
 * confirm keeps it cleared and sends status 0 for the row's userid through updateHireStatus.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;
import android.widget.Toast;

import com.melsabex.goodhost.custom.ConfirmDialog;

class DismissConfirmDialog extends ConfirmDialog {
    final ApplicantCheckClickListener clickHandler;

    DismissConfirmDialog(ApplicantCheckClickListener clickHandler, Context context, String title, String message) {
        super(context, title, message);
        this.clickHandler = clickHandler;
    }

    @Override
    public void onCancel() {
        clickHandler.holder.checkBox.setChecked(true);
    }

    @Override
    public void onConfirm() {
        clickHandler.holder.checkBox.setChecked(false);
        clickHandler.adapter.updateHireStatus(0, clickHandler.adapter.applicants.get(clickHandler.position).getUserid());
        // Shown at once, before the request returns; HireRequestCallback reports the server's
        // answer separately.
        Toast.makeText(clickHandler.adapter.context, "解雇成功", Toast.LENGTH_SHORT).show();
    }
}
