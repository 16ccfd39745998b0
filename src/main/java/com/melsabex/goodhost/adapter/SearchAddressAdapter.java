package com.melsabex.goodhost.adapter;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.order.BaseListAdapter;
import com.melsabex.goodhost.adapter.order.CommonViewHolder;

import java.util.List;

/**
 * Same display as NearAddressAdapter, used for search results.
 */
public class SearchAddressAdapter extends BaseListAdapter<PoiInfo> {
    public SearchAddressAdapter(Context context, int layoutResId, List<PoiInfo> poiInfos) {
        super(context, layoutResId, poiInfos);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, PoiInfo poiInfo) {
        viewHolder.setText(R.id.item_address_name_tv, poiInfo.name);
        viewHolder.setText(R.id.item_address_detail_tv, poiInfo.address);
    }
}
