// Stand-in for the hedgehog RatingBar library's view (com.hedgehog.ratingbar): a horizontal row of
// five star glyphs; setStar(float) fills that many (rounded), and tapping a star sets the rating.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {

    /**
     * Fixed at five here; the library reads the count from its starCount attribute.
     */
    private static final int STAR_COUNT = 5;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int stars = i + 1;
            TextView star = new TextView(context);
            star.setTextColor(Color.rgb(0xFF, 0xB4, 0x00));
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(stars);
                }
            });
            addView(star);
        }
        setStar(0);
    }

    public void setStar(float starCount) {
        int filled = Math.round(Math.max(0, Math.min(STAR_COUNT, starCount)));
        for (int i = 0; i < STAR_COUNT; i++) {
            ((TextView) getChildAt(i)).setText(i < filled ? "★" : "☆");
        }
    }
}
