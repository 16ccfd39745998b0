/*
 * Returns the tapped goods type to the activity that started GoodTypeActivity. The matching bean
 * goes into the result intent under "data" with RESULT_OK, and then GoodTypeActivity finishes.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melsabex.goodhost.bean.response.GoodTypeResp;

class GoodTypeItemClickListener implements AdapterView.OnItemClickListener {
    final GoodTypeActivity activity;

    GoodTypeItemClickListener(GoodTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes getComGoods() directly, so the list shown must be in the same order as
        // goodTypeResp.
        GoodTypeResp.ComGoodsBean bean = activity.goodTypeResp.getComGoods().get(position);
        Intent intent = new Intent();
        // This putExtra overload needs the bean to be Serializable or Parcelable.
        intent.putExtra("data", bean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
