/*
 * Opens the detail screen for the tapped driver row. It passes that row's driver bean as the
 * "data" extra.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melsabex.goodhost.bean.response.MyDriverResp;

class MyDriverItemClickListener implements AdapterView.OnItemClickListener {
    final MyDriverActivity activity;

    MyDriverItemClickListener(MyDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is the adapter position as given. Any header views would shift it.
        MyDriverResp.ValBean driver = activity.adapter.getDriver(position);
        Intent intent = new Intent(activity, MyDriverDetailActivity.class);
        // This overload only compiles if ValBean is Serializable or Parcelable. The detail screen
        // receives a copy of the bean, not this object.
        intent.putExtra("data", driver);
        activity.startActivity(intent);
    }
}
