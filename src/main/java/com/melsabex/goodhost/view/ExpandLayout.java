package com.melsabex.goodhost.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsabex.goodhost.R;

/**
 * A layout holding a text (id expand_text) that is cut to collapsedLines lines, and an arrow (id
 * expand_arrow) shown only when the text is longer. A tap on the layout opens or closes the text
 * with an animation and turns the arrow.
 */
public class ExpandLayout extends LinearLayout {

    TextView contentView;
    View expandView;
    int collapsedLines = 1;
    int lineCount;
    long animDuration = 300;
    private boolean countLines;

    public ExpandLayout(Context context) {
        super(context);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both ids must exist among the children, or these fields stay null and getExpandTextView
        // fails.
        contentView = (TextView) findViewById(R.id.expand_text);
        expandView = findViewById(R.id.expand_arrow);
        setOnClickListener(new ExpandClickListener(this));
    }

    /**
     * Returns the text view; after its text is set, the lines are counted once the layout is done.
     */
    public TextView getExpandTextView() {
        // The line limit is lifted so the full text lays out and its real line count can be
        // measured.
        contentView.setMaxLines(Integer.MAX_VALUE);
        countLines = true;
        return contentView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The flag is cleared at once, so the count runs once per getExpandTextView call, not on
        // every layout pass.
        if (countLines) {
            countLines = false;
            // Posted, so the count runs after this layout pass has finished.
            post(new LineCountRunnable(this));
        }
    }
}
