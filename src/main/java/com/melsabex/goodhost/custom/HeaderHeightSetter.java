/*
 * Runnable that HeightAnimator posts for each animation step; when run, it applies that step's
 * height to the StickyLayout header.
 */
package com.melsabex.goodhost.custom;

class HeaderHeightSetter implements Runnable {

    final HeightAnimator animator;
    final int height;

    HeaderHeightSetter(HeightAnimator animator, int height) {
        this.animator = animator;
        this.height = height;
    }

    @Override
    public void run() {
        animator.layout.setHeaderHeight(height);
    }
}
