/*
 * Returns the tapped nearby place to the calling screen. It puts longitude, latitude, name and
 * address into a bundle as strings, sets RESULT_OK and closes the screen.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

class LocatePoiItemClickListener implements AdapterView.OnItemClickListener {
    final LocateTargetActivity activity;

    LocatePoiItemClickListener(LocateTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes nearAddressData, so that list must match the order of the rows shown.
        PoiInfo info = activity.nearAddressData.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("Ing", info.location.longitude + "");
        bundle.putString("Iat", info.location.latitude + "");
        bundle.putString("Address", info.name);
        bundle.putString("DetailedAddress", info.address);
        // Unlike the city search listener, this one adds no "city" entry, so the caller must
        // handle that key being absent.
        Intent intent = new Intent();
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
