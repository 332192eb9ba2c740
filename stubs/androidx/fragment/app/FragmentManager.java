// Stand-in for AndroidX's FragmentManager: wraps the activity's platform
// android.app.FragmentManager with what the page adapter and ViewPager use.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return manager.beginTransaction();
    }

    public android.app.Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
