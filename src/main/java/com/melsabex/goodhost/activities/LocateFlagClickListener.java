/*
 * Sets firstLocate back to true on a tap, so activity code that checks this flag handles the next
 * location as if it were the first.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

/** Sets the first-locate flag again. */
class LocateFlagClickListener implements View.OnClickListener {
    final LocateTargetActivity activity;

    LocateFlagClickListener(LocateTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firstLocate = true;
    }
}
