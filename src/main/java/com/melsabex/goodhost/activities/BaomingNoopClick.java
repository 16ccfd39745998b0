/*
 * Click listener whose click does nothing; it only holds the BaomingActivity it was created with.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class BaomingNoopClick implements View.OnClickListener {

    final BaomingActivity activity;
    BaomingNoopClick(BaomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // NOOP
    }
}
