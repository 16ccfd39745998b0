/*
 * Turns a tap on an applicant's check box into a confirmation dialog. Android toggles the box
 * before calling onClick, so a box that is now checked asks to hire and an unchecked one asks to
 * dismiss. Either dialog restores the previous state if cancelled.
 */
package com.melsabex.goodhost.adapter;

import android.view.View;

class ApplicantCheckClickListener implements View.OnClickListener {
    final ApplicantAdapter adapter;
    final ApplicantAdapter.ApplicantViewHolder holder;
    final int position;

    ApplicantCheckClickListener(ApplicantAdapter adapter, ApplicantAdapter.ApplicantViewHolder holder, int position) {

        this.adapter = adapter;
        this.holder = holder;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        if (holder.checkBox.isChecked()) {
            // 雇用
            new HireConfirmDialog(this, adapter.context, "提示", "该司机将被您雇用");

        } else {
            // 解雇
            new DismissConfirmDialog(this, adapter.context, "提示", "该司机将被您解雇");

        }
    }
}
