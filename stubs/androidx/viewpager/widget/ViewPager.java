// Stand-in for AndroidX's ViewPager: a FrameLayout that shows the fragment of its current page
// (one fragment per page, asked from the adapter when it or a neighbouring page is first shown, as
// ViewPager keeps one page on each side of the current one; the others are invisible) and tells
// its page listeners when the page changes. No swiping.
package androidx.viewpager.widget;

import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPager extends FrameLayout {

    /** Told when another page becomes the current one. */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private FragmentPagerAdapter adapter;
    private int currentItem;
    private final List<Fragment> pages = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the adapter's pages here, starting with the current page (page 0 at first). Page
     * fragments the fragment manager restored (after the activity was recreated) are reused.
     */
    public void setAdapter(FragmentPagerAdapter adapter) {
        if (this.adapter != null && !pages.isEmpty()) {
            FragmentTransaction transaction = this.adapter.fragmentManager.beginTransaction();
            for (Fragment page : pages) {
                if (page != null) {
                    transaction.remove(page);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        pages.clear();
        this.adapter = adapter;
        if (adapter == null) {
            return;
        }
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
        int count = adapter.getCount();
        for (int position = 0; position < count; position++) {
            android.app.Fragment restored = adapter.fragmentManager.findFragmentByTag(pageTag(position));
            pages.add(restored instanceof Fragment ? (Fragment) restored : null);
        }
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        showCurrentPage();
    }

    /**
     * Shows the page at item and tells the page listeners; nothing happens for the current page.
     */
    public void setCurrentItem(int item) {
        if (adapter != null) {
            item = Math.max(0, Math.min(item, pages.size() - 1));
        }
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        if (adapter == null) {
            return;
        }
        showCurrentPage();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Adds a page listener. */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private String pageTag(int position) {
        return "viewpager:" + getId() + ":" + position;
    }

    /**
     * Adds the current page's fragment and its neighbours' (first time); the current page is
     * visible, the others invisible (still laid out at full size, as ViewPager lays out its
     * off-screen pages). The transaction runs on the next main-loop turn, so this also works from
     * Activity.onCreate; state loss is allowed because the shown page is not part of the saved
     * state.
     */
    private void showCurrentPage() {
        if (pages.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
        for (int position = 0; position < pages.size(); position++) {
            if (pages.get(position) == null && Math.abs(position - currentItem) <= 1) {
                Fragment page = adapter.getItem(position);
                pages.set(position, page);
                transaction.add(getId(), page, pageTag(position));
            }
        }
        transaction.commitAllowingStateLoss();
        updatePageVisibility();
    }

    /** A page's view arrives when its fragment is added: it gets its visibility then. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updatePageVisibility();
    }

    private void updatePageVisibility() {
        for (int position = 0; position < pages.size(); position++) {
            Fragment page = pages.get(position);
            if (page != null && page.getView() != null) {
                page.getView().setVisibility(position == currentItem ? VISIBLE : INVISIBLE);
            }
        }
    }
}
