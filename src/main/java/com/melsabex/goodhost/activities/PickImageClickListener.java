/*
 * Click handler that opens the activity's photo dialog, passing 1024 as the code that dialog works
 * with.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class PickImageClickListener implements View.OnClickListener {
    final EditPersonalDataActivity activity;

    PickImageClickListener(EditPersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showPhotoDialog(1024);
    }
}
