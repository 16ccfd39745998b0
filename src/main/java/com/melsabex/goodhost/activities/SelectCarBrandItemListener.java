/*
 * Returns the tapped brand to the calling screen. The brand at the clicked position is put in the
 * result intent as the serializable extra "data", RESULT_OK is set, and the activity finishes.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melsabex.goodhost.R;

import java.io.Serializable;

class SelectCarBrandItemListener implements AdapterView.OnItemClickListener {
    final SelectCarBrandActivity activity;

    SelectCarBrandItemListener(SelectCarBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TextView tvBrand = (TextView) view.findViewById(R.id.carbrand);
        Intent intent = new Intent();
        // position indexes brands directly, so the list must be bound to these same brands, as
        // SelectCarBrandCallback does.
        intent.putExtra("data", (Serializable) activity.brands.get(position));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
