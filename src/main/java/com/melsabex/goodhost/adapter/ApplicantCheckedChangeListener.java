/*
 * Mirrors one row's check box into the adapter's checkedStates map. It fires both for user taps
 * and for setChecked calls, including those from getView and from the confirmation dialogs, so the
 * map follows whatever the box last showed.
 */
package com.melsabex.goodhost.adapter;

import android.widget.CompoundButton;

class ApplicantCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final ApplicantAdapter adapter;
    final int position;

    ApplicantCheckedChangeListener(ApplicantAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            //如果当前状态为选中，则设置key值为此item position，value为true
            adapter.checkedStates.put(position, true);
        } else {
            //如果当前状态为未选中，则设置key值为此item position，value为false
            adapter.checkedStates.put(position, false);
        }
    }
}
