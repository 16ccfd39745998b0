/*
 * Runs a city POI search on each text change. With text and a known city, it requests the first
 * page of up to 20 results. With no city, it hides the search results. With empty text, it hides
 * the results and shows the nearby list again.
 */
package com.melsabex.goodhost.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;

/** Searches city POIs as the search text changes. */
class LocateSearchTextWatcher implements TextWatcher {
    final LocateTargetActivity activity;

    LocateSearchTextWatcher(LocateTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A non-empty text with a null city cannot be searched, so the results panel is simply
        // hidden.
        if (s != null && s.length() > 0) {
            if (activity.city == null) {
                activity.searchLayout.setVisibility(View.GONE);
            } else {
                // Results are not handled here; the watcher only sends the query, with pageNum 0
                // for the first page.
                activity.poiSearch.searchInCity(new PoiCitySearchOption().city(activity.city)
                        .keyword(s.toString()).pageNum(0).pageCapacity(20));
            }
        } else {
            activity.searchLayout.setVisibility(View.GONE);
            activity.nearAddressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
