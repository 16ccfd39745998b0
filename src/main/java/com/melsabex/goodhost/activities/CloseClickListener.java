/*
 * Click handler that finishes EditPersonalDataActivity, which returns the user to the screen below
 * it in the back stack.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final EditPersonalDataActivity activity;

    CloseClickListener(EditPersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
