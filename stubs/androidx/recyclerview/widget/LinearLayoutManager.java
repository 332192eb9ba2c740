// Stand-in for androidx's LinearLayoutManager: makes a RecyclerView a list of one item per row.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Kept as set; the list is always laid out vertically.
     */
    public int orientation = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * The first visible item position, -1 when the list is empty or not attached.
     */
    public int findFirstVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.firstVisiblePosition();
    }
}
