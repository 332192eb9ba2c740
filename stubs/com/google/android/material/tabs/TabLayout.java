// Stand-in for Material's TabLayout: a horizontal LinearLayout whose tabs are its TabItem
// children, in order. Tab 0 starts selected; the selected tab has bright text and a white bar
// (the indicator) under it. Listeners hear about selection changes; TabLayoutOnPageChangeListener
// follows a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    /** Tab listener. */
    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);
    }

    /** A tab at its position. */
    public static class Tab {
        private final int position;
        public final TabItem view;

        public Tab(int position, TabItem view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }
    }

    /** Page listener that selects the tab of the pager's current page. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            if (position != tabLayout.getSelectedTabPosition()) {
                tabLayout.selectTab(position);
            }
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private int selected = -1;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.WHITE);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    /** Adds a tab listener. */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * Selects the tab at position: the old tab is unselected, the new one selected; selecting the
     * selected tab again reselects it.
     */
    public void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        List<OnTabSelectedListener> current = new ArrayList<>(listeners);
        if (position == selected) {
            for (OnTabSelectedListener listener : current) {
                listener.onTabReselected(tabs.get(position));
            }
            return;
        }
        Tab old = selected >= 0 ? tabs.get(selected) : null;
        selected = position;
        showSelection();
        if (old != null) {
            for (OnTabSelectedListener listener : current) {
                listener.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener listener : current) {
            listener.onTabSelected(tabs.get(position));
        }
    }

    void selectTab(TabItem item) {
        for (Tab tab : tabs) {
            if (tab.view == item) {
                selectTab(tab.getPosition());
                return;
            }
        }
    }

    /** Registers TabItem children as tabs, in the order they are added; the first is selected. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof TabItem) {
            tabs.add(new Tab(tabs.size(), (TabItem) child));
            if (selected < 0) {
                selected = 0;
            }
            showSelection();
        }
    }

    private void showSelection() {
        for (Tab tab : tabs) {
            tab.view.showSelected(tab.getPosition() == selected);
        }
        invalidate();
    }

    /** Draws the indicator bar under the selected tab. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected >= 0 && selected < tabs.size()) {
            View view = tabs.get(selected).view;
            float height = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(view.getLeft(), getHeight() - height, view.getRight(), getHeight(),
                    indicatorPaint);
        }
    }
}
