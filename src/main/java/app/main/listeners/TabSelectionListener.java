package app.main.listeners;

import com.google.android.material.tabs.TabLayout;
import com.zenrerel.festivalsticker.activities.MainActivity;

public class TabSelectionListener implements TabLayout.c_2 {
    public final MainActivity activity;

    /**
     * When b fires, the pager moves to the item numbered by the tab's d value; a and c are left
     * empty.
     */
    @Override
    public void b(TabLayout.f_2 tab) {
        activity.viewPager.setCurrentItem(tab.d);
    }

    public TabSelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
