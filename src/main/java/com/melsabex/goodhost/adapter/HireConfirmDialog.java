/*
 * Confirms hiring an applicant. Cancel clears the box that the tap had just checked; confirm keeps
 * it checked and sends status 1 for the row's userid through updateHireStatus.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;
import android.widget.Toast;

import com.melsabex.goodhost.custom.ConfirmDialog;

class HireConfirmDialog extends ConfirmDialog {
    final ApplicantCheckClickListener clickHandler;

    HireConfirmDialog(ApplicantCheckClickListener clickHandler, Context context, String title, String message) {
        super(context, title, message);
        this.clickHandler = clickHandler;
    }

    @Override
    public void onCancel() {
        clickHandler.holder.checkBox.setChecked(false);
    }

    @Override
    public void onConfirm() {
        clickHandler.holder.checkBox.setChecked(true);
        clickHandler.adapter.updateHireStatus(1, clickHandler.adapter.applicants.get(clickHandler.position).getUserid());
        // Shown at once, not after the request; HireRequestCallback toasts the server's result
        // later.
        Toast.makeText(clickHandler.adapter.context, "雇用成功", Toast.LENGTH_SHORT).show();
    }
}
