package app.main.listeners;

import com.google.android.material.tabs.TabLayout;
import com.zenrerel.festivalsticker.activities.MainActivity;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    /**
     * When a tab is selected, the pager moves to the item numbered by the tab's position;
     * reselection and unselection are left empty.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    public TabSelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
