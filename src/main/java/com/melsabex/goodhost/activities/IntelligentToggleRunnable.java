/*
 * Runs after a collapse and shows the unread-count badge again only when unreadCount is non-zero.
 * With zero, the badge stays hidden.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class IntelligentToggleRunnable implements Runnable {
    final IntelligentToggleClickListener listener;

    IntelligentToggleRunnable(IntelligentToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.unreadCount != 0) {
            listener.activity.countText.setVisibility(View.VISIBLE);
        }
    }
}
