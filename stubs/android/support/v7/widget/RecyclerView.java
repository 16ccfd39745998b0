// Stand-in for the Android Support Library's RecyclerView: a vertical LinearLayout that, once it has
// both an adapter and a layout manager, creates and binds one ViewHolder per item and lays the item
// views out in rows of the layout manager's span count (equal widths). It does not recycle or
// scroll; the lists it shows are short.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        bindItems();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        bindItems();
    }

    @SuppressWarnings("unchecked")
    private void bindItems() {
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int span = layoutManager.getSpanCount();
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (position % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(span);
                addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // viewType is always 0 here, while the library passes the adapter's
            // getItemViewType(position).
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            View itemView = holder.itemView;
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(0,
                    params != null ? params.height : LayoutParams.WRAP_CONTENT, 1f);
            if (params instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) params;
                cell.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
            row.addView(itemView, cell);
        }
    }

    public abstract static class LayoutManager {

        int getSpanCount() {
            return 1;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
