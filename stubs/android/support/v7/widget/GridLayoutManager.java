// Stand-in for the Android Support Library's GridLayoutManager: tells RecyclerView how many items
// go side by side in a row.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // The library throws for a span count below 1; this stub uses 1 instead.
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    int getSpanCount() {
        return spanCount;
    }
}
