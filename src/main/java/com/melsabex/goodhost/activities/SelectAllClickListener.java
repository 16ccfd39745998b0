/*
 * Toggles every checkbox on the alert screen between all checked and all unchecked. The current
 * right-hand title text decides the direction, and the text is then flipped to the opposite label.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
    final AlertNoticeActivity activity;

    SelectAllClickListener(AlertNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i;
        // setChecked fires each box's change listener, if one is set, so the code set is not
        // touched directly here.
        if (activity.getRightText().equals(activity.deselectAllText)) {
            activity.selectToggleText = activity.selectAllText;
            activity.rightText.setText("全选");
            for (i = 0; i < activity.checkBoxes.size(); i++) {
                activity.checkBoxes.get(i).setChecked(false);
            }
            return;
        }
        // If the text matches neither label, nothing changes.
        if (activity.getRightText().equals(activity.selectAllText)) {
            activity.selectToggleText = activity.deselectAllText;
            activity.rightText.setText("取消全选");
            for (i = 0; i < activity.checkBoxes.size(); i++) {
                activity.checkBoxes.get(i).setChecked(true);
            }
        }
    }
}
