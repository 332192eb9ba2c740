// Stand-in for Material's TabLayout: a horizontal LinearLayout whose tabs are its TabItem
// children, in order. Tab 0 starts selected; the selected tab has bright text and a white bar
// (the indicator) under it. Listeners (c_2) hear about selection changes; g follows a ViewPager.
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

    /** Tab listener: a = reselected, b = selected, c = unselected. */
    public interface c_2 {
        void a(f_2 tab);

        void b(f_2 tab);

        void c(f_2 tab);
    }

    /** A tab; d is its position. */
    public static class f_2 {
        public int d;
        public final TabItem view;

        public f_2(int position, TabItem view) {
            this.d = position;
            this.view = view;
        }
    }

    /** Page listener that selects the tab of the pager's current page. */
    public static class g implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public g(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            if (position != tabLayout.getSelectedTabPosition()) {
                tabLayout.selectTab(position);
            }
        }
    }

    private final List<f_2> tabs = new ArrayList<>();
    private final List<c_2> listeners = new ArrayList<>();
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
    public void a(c_2 listener) {
        listeners.add(listener);
    }

    /**
     * Selects the tab at position: the old tab hears c, the new one b; selecting the selected tab
     * again gives a.
     */
    public void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        List<c_2> current = new ArrayList<>(listeners);
        if (position == selected) {
            for (c_2 listener : current) {
                listener.a(tabs.get(position));
            }
            return;
        }
        f_2 old = selected >= 0 ? tabs.get(selected) : null;
        selected = position;
        showSelection();
        if (old != null) {
            for (c_2 listener : current) {
                listener.c(old);
            }
        }
        for (c_2 listener : current) {
            listener.b(tabs.get(position));
        }
    }

    void selectTab(TabItem item) {
        for (f_2 tab : tabs) {
            if (tab.view == item) {
                selectTab(tab.d);
                return;
            }
        }
    }

    /** Registers TabItem children as tabs, in the order they are added; the first is selected. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof TabItem) {
            tabs.add(new f_2(tabs.size(), (TabItem) child));
            if (selected < 0) {
                selected = 0;
            }
            showSelection();
        }
    }

    private void showSelection() {
        for (f_2 tab : tabs) {
            tab.view.showSelected(tab.d == selected);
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
