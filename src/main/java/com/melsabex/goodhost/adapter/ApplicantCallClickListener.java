/*
 * A click handler tied to one list position that hands the applicant's number at that position to
 * the dialer.
 */
package com.melsabex.goodhost.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the applicant's phone number.
 */
class ApplicantCallClickListener implements View.OnClickListener {
    final ApplicantAdapter adapter;
    final int position;

    ApplicantCallClickListener(ApplicantAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list is read at click time, so the number belongs to whoever holds this position
        // then; ACTION_DIAL only fills in the dialer and places no call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adapter.applicants.get(position).getUsertel()));
        adapter.context.startActivity(intent);
    }
}
