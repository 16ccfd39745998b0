/*
 * Opens FaChuActivity for one nearby vehicle, with the item as the "data" extra and the adapter's
 * username as "name". The item class must implement Serializable for the cast to succeed. username
 * may still be null if the personal-data request has not yet returned.
 */
package com.melsabex.goodhost.adapter;

import android.content.Intent;
import android.view.View;

import com.melsabex.goodhost.activities.FaChuActivity;

import java.io.Serializable;

class OpenDispatchClickListener implements View.OnClickListener {
    final NearCarAdapter adapter;
    final int position;

    OpenDispatchClickListener(NearCarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FaChuActivity.class);
        intent.putExtra("data", ((Serializable) adapter.items.get(position)));
        intent.putExtra("name", adapter.username);
        adapter.context.startActivity(intent);
    }
}
