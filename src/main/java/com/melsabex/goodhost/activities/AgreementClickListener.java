/*
 * Click handler on the charge screen that ticks the agreement checkbox and then opens
 * AgreementActivity, so opening the agreement also counts as accepting it.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class AgreementClickListener implements View.OnClickListener {
    final ChargeActivity activity;

    AgreementClickListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.agreementCheck.setChecked(true);
        Intent intent = new Intent(this.activity, AgreementActivity.class);
        this.activity.startActivity(intent);
    }
}
