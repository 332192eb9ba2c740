// Stand-in for androidx's GridLayoutManager: makes a RecyclerView a grid of span-count items per row.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = Math.max(1, spanCount);
    }

    /**
     * Sets the span count (less than 1 counts as 1) and lays the rows out again.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
        if (recyclerView != null) {
            recyclerView.arrange();
        }
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }
}
