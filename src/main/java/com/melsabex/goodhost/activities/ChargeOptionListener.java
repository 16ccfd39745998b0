/*
 * Handles a charge option picked in ChargeOptionAdapter by opening ChargeActivity. The selected
 * amount is passed as the string extra "data".
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;

import com.melsabex.goodhost.adapter.ChargeOptionAdapter;

class ChargeOptionListener implements ChargeOptionAdapter.ChargeOptionCallback {
    final VipChoiceActivity activity;

    ChargeOptionListener(VipChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String money) {
        Intent intent = new Intent(activity, ChargeActivity.class);
        intent.putExtra("data", money);
        activity.startActivity(intent);
    }
}
