// Stand-in for androidx's RecyclerView: a ScrollView that lays out every adapter item at once
// (no recycling), one item per row for a list or span-count items per row for a grid, and tells
// its scroll listeners when it scrolls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;

    /**
     * The one child of the scroll view: a vertical column of rows, each row a horizontal line of
     * equal cells holding one item view each.
     */
    public final LinearLayout rows = new LinearLayout(getContext());
    public LayoutManager layoutManager;
    public Adapter adapter;
    /**
     * The holders shown, by position.
     */
    public List<ViewHolder> holders = new ArrayList<>();
    public final List<OnScrollListener> scrollListeners = new ArrayList<>();
    /**
     * 0 = still, 1 = dragged by a finger, 2 = moving on its own.
     */
    public int scrollState;
    public boolean touching;
    public final Runnable settleCheck = () -> {
        if (!touching) {
            setScrollState(0);
        }
    };

    public RecyclerView(Context context) {
        super(context);
        addRows();
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addRows();
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addRows();
    }

    public void addRows() {
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        arrange();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null && this.adapter.recyclerView == this) {
            this.adapter.recyclerView = null;
        }
        for (ViewHolder holder : holders) {
            holder.position = -1;
            detach(holder.itemView);
        }
        holders = new ArrayList<>();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        refresh();
    }

    /**
     * Makes the shown items match the adapter: a holder already shown at a position is bound
     * again when its view type is unchanged, otherwise a new one is created.
     */
    public void refresh() {
        List<ViewHolder> shown = new ArrayList<>();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int viewType = adapter.getItemViewType(position);
            ViewHolder holder = position < holders.size() ? holders.get(position) : null;
            if (holder == null || holder.viewType != viewType) {
                holder = adapter.onCreateViewHolder(this, viewType);
                holder.viewType = viewType;
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            shown.add(holder);
        }
        for (ViewHolder holder : holders) {
            if (!shown.contains(holder)) {
                holder.position = -1;
                detach(holder.itemView);
            }
        }
        holders = shown;
        arrange();
    }

    /**
     * Puts the item views into rows of span-count cells; a cell is as wide as one span and holds
     * its item at its top start corner.
     */
    public void arrange() {
        for (ViewHolder holder : holders) {
            detach(holder.itemView);
        }
        rows.removeAllViews();
        int span = spanCount();
        LinearLayout row = null;
        for (int position = 0; position < holders.size(); position++) {
            if (position % span == 0) {
                row = new LinearLayout(getContext());
                row.setBaselineAligned(false);
                row.setWeightSum(span);
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            FrameLayout cell = new FrameLayout(getContext());
            cell.addView(holders.get(position).itemView);
            row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public int spanCount() {
        return layoutManager == null ? 1 : layoutManager.getSpanCount();
    }

    public static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * The holder shown at a position, or null when none is.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /**
     * The position of the first item of the first row not scrolled off the top; -1 when empty.
     */
    public int firstVisiblePosition() {
        if (holders.isEmpty()) {
            return -1;
        }
        for (int row = 0; row < rows.getChildCount(); row++) {
            if (rows.getChildAt(row).getBottom() > getScrollY()) {
                return row * spanCount();
            }
        }
        return 0;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (state == 0) {
            removeCallbacks(settleCheck);
        }
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        setScrollState(touching ? 1 : 2);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, x - oldX, y - oldY);
        }
        if (!touching) {
            // A fling moves on without calls from outside: it is over once it stops moving.
            removeCallbacks(settleCheck);
            postDelayed(settleCheck, 100);
        }
    }

    /**
     * A direct jump starts and ends its scroll at once.
     */
    @Override
    public void scrollTo(int x, int y) {
        boolean still = scrollState == 0;
        super.scrollTo(x, y);
        if (still && !touching) {
            setScrollState(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        }
        boolean handled = super.dispatchTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (scrollState != 0) {
                setScrollState(2);
                removeCallbacks(settleCheck);
                postDelayed(settleCheck, 100);
            }
        }
        return handled;
    }

    /**
     * Base of the layout managers: says how many items go in one row.
     */
    public abstract static class LayoutManager {
        public RecyclerView recyclerView;

        public int getSpanCount() {
            return 1;
        }
    }

    /**
     * The adapter: item count, holder creation and binding.
     */
    public abstract static class Adapter {
        /** The list the adapter is attached to, if any. */
        public RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        /** Tells the list the adapter is attached to that its data changed. */
        public void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.refresh();
            }
        }
    }

    /**
     * The holder of one item view.
     */
    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;
        public int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * The adapter position bound to, -1 when not bound.
         */
        public int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
