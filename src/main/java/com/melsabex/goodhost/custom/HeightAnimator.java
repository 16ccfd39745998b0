/*
 * Background thread that animates the StickyLayout header height. It computes one height per step,
 * posts each through layout.post and sleeps 10 ms between steps. When updateOriginal is set, it
 * then records the target as the new original height.
 */
package com.melsabex.goodhost.custom;

class HeightAnimator extends Thread {

    final StickyLayout layout;
    final int steps;
    final int targetHeight;
    final int startHeight;
    final float stepSize;
    final boolean updateOriginal;

    HeightAnimator(final StickyLayout layout, String name, int steps, int targetHeight, int startHeight, float stepSize, boolean updateOriginal) {
        super(name);
        this.layout = layout;
        this.steps = steps;
        this.targetHeight = targetHeight;
        this.startHeight = startHeight;
        this.stepSize = stepSize;
        this.updateOriginal = updateOriginal;
    }

    @Override
    public void run() {
        for (int i = 0; i < steps; i++) {
            // The last step uses targetHeight itself so rounding never leaves the height short.
            // For example, start 100, stepSize 12.5 and steps 5 give 100, 112, 125, 137, then the
            // target.
            int interpolatedHeight = (i == steps - 1) ? targetHeight : (int) (startHeight + stepSize * i);
            layout.post(new HeaderHeightSetter(this, interpolatedHeight));
            try {
                // An interruption only prints the stack trace; the loop carries on with the next
                // step.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Runs on this thread once the last step has been posted, possibly before that step is
        // applied; with zero steps it still runs.
        if (updateOriginal) {
            layout.setOriginalHeaderHeight(targetHeight);
        }
    }
}
