/*
 * Forwards every click on the view it is attached to to the owning fragment's onRefresh, whichever
 * view it is.
 */
package com.melsabex.goodhost.fragment;

import android.view.View;

final class DelegatingClickListener implements android.view.View.OnClickListener {
    final LazyFragment owner;

    DelegatingClickListener(final LazyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        owner.onRefresh();
    }
}
