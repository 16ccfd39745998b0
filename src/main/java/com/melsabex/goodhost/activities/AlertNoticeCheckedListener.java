/*
 * Keeps AlertNoticeActivity's set of checked alert codes in step with its checkboxes. Each box's
 * label is looked up in titlesByGroup. The code at the same group and index in codesByGroup is
 * added when the box is checked and removed when it is unchecked.
 */
package com.melsabex.goodhost.activities;

import android.widget.CompoundButton;

class AlertNoticeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AlertNoticeActivity activity;

    AlertNoticeCheckedListener(AlertNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean shouldBreak = false;
        int i;
        String[] titles;
        int j;
        if (isChecked) {
            // shouldBreak stops the outer scan at the first group with a matching title, because
            // the inner break only leaves the current group. A title repeated across groups
            // therefore resolves to its first occurrence.
            for (i = 0; i < activity.titlesByGroup.length && !shouldBreak; i++) {
                titles = activity.titlesByGroup[i];
                for (j = 0; j < titles.length; j++) {
                    // Matching uses the box's visible text, so labels must equal these titles
                    // exactly and codesByGroup must have the same shape.
                    if (titles[j].equals(buttonView.getText().toString())) {
                        activity.checkedCodes.add(activity.codesByGroup[i][j]);
                        shouldBreak = true;
                        break;
                    }
                }
            }
            return;
        }
        for (i = 0; i < activity.titlesByGroup.length && !shouldBreak; i++) {
            titles = activity.titlesByGroup[i];
            for (j = 0; j < titles.length; j++) {
                if (titles[j].equals(buttonView.getText().toString())) {
                    activity.checkedCodes.remove(activity.codesByGroup[i][j]);
                    shouldBreak = true;
                    break;
                }
            }
        }
    }
}
