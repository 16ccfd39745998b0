/*
 * Opens the driver detail screen for one nearby car. The position is captured when the listener is
 * built, and it must still index the same car in the fragment's nearCarResp when the click comes.
 * On click the car's fields are copied into a new MyDriverResp.ValBean, which is passed as the
 * "data" extra.
 */
package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.view.View;

import com.melsabex.goodhost.activities.MyDriverDetailActivity;
import com.melsabex.goodhost.bean.response.MyDriverResp;
import com.melsabex.goodhost.bean.response.NearCarResp;

final class DriverDetailClickListener implements View.OnClickListener {
    final OrderCarFragment fragment;
    final int position;

    DriverDetailClickListener(final OrderCarFragment fragment, final int position){
        this.fragment=fragment;
        this.position=position;
    }

    @Override
    public void onClick(final View view) {
        final Intent it = new Intent(fragment.getActivity(),
                MyDriverDetailActivity.class);
        final NearCarResp.ValBean nearCar = fragment.nearCarResp
                .getVal().get(position);
        MyDriverResp.ValBean mDriverVal = new MyDriverResp.ValBean();
        mDriverVal.setCarnum(nearCar.getCarnum());
        mDriverVal.setUsername(nearCar.getUsername());
        mDriverVal.setUsertel(nearCar.getUsertel());
        mDriverVal.setHeadimg(nearCar.getHeadimg());
        mDriverVal.setUserid(nearCar.getUserid());
        // A null score leaves the bean's default; a score string that is not numeric makes
        // parseDouble throw NumberFormatException.
        if (nearCar.getScore() != null) {
            mDriverVal.setScore(Double.parseDouble(nearCar.getScore()));
        }
        mDriverVal.setSeriesname(nearCar.getModelsname());
        it.putExtra("data", mDriverVal);
        fragment.startActivity(it);
    }
}
