// Stand-in for AndroidX's FragmentManager (shrunk name b.k.a.o): wraps the activity's platform
// android.app.FragmentManager with what the page adapter and ViewPager use.
package b.k.a;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class o {
    public final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return manager.beginTransaction();
    }

    public Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
