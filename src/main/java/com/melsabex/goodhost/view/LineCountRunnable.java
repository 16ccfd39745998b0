/*
 * After layout, records the text's line count, shows the toggle only when the text is longer than
 * the collapsed limit, and then clamps the text to that limit with a trailing ellipsis.
 */
package com.melsabex.goodhost.view;

import android.text.TextUtils;
import android.view.View;

class LineCountRunnable implements Runnable {
    final ExpandLayout layout;

    LineCountRunnable(ExpandLayout expandLayout) {
        this.layout = expandLayout;
    }

    public void run() {
        // getLineCount reflects the laid-out text, so the count is meaningful only once the view
        // has been laid out.
        this.layout.lineCount = this.layout.contentView.getLineCount();
        // INVISIBLE keeps the toggle's space, and the click handler skips animating while the
        // toggle is in that state.
        this.layout.expandView.setVisibility(this.layout.lineCount > this.layout.collapsedLines ? View.VISIBLE : View.INVISIBLE);
        if (this.layout.lineCount > this.layout.collapsedLines) {
            this.layout.contentView.setMaxLines(this.layout.collapsedLines);
            this.layout.contentView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
