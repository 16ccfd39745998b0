package com.melsabex.goodhost.component;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages shrink to MIN_SCALE and fade to MIN_ALPHA as they move away from the centre. Pages more
 * than one page off-screen are hidden.
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.8f;

    @Override
	public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            com.nineoldandroids.view.ViewHelper.setAlpha(view, 0);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Scale stays at 0.9 once |position| ≥ 0.1. At position 0.05, scale is 0.95 and alpha
            // is 0.8 + 0.05/0.1*0.2 = 0.9.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;

            // Left pages shift right and right pages shift left, pulling the shrunk page back
            // toward the current one.
            if (position < 0) {
                com.nineoldandroids.view.ViewHelper
                        .setTranslationX(view, horzMargin - vertMargin / 2);
            } else {
                com.nineoldandroids.view.ViewHelper.setTranslationX(view, -horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            com.nineoldandroids.view.ViewHelper.setScaleX(view, scaleFactor);
            com.nineoldandroids.view.ViewHelper.setScaleY(view, scaleFactor);

            // Fade the page relative to its size.
            com.nineoldandroids.view.ViewHelper
                    .setAlpha(view, MIN_ALPHA + (scaleFactor - MIN_SCALE)
                            / (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            com.nineoldandroids.view.ViewHelper.setAlpha(view, 0);
        }
    }
}
