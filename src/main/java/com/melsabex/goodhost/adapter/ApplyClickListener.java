/*
 * Opens BaomingActivity for the tapped row and passes the item's id as the "id" extra; the row
 * position is fixed when the adapter binds the view.
 */
package com.melsabex.goodhost.adapter;

import android.content.Intent;
import android.view.View;

import com.melsabex.goodhost.activities.BaomingActivity;

class ApplyClickListener implements View.OnClickListener{
    final SourceAdapter adapter;
    final int position;

    ApplyClickListener(SourceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, BaomingActivity.class);
        intent.putExtra("id", adapter.items.get(position).getId());
        adapter.context.startActivity(intent);
    }
}
