/*
 * Stores every rating change in the activity as text, so 4.5 becomes "4.5". This happens whether
 * the user or code made the change.
 */
package com.melsabex.goodhost.activities;

import android.widget.RatingBar;

class CommentRatingListener implements RatingBar.OnRatingBarChangeListener {
    final CommentActivity activity;

    CommentRatingListener(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.activity.rating = rating + "";
    }
}
