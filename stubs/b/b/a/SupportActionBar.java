// Stand-in for AppCompat's ActionBar as returned by AppCompatActivity.k(): a thin wrapper
// over the platform android.app.ActionBar.
package b.b.a;

import android.app.ActionBar;

public class SupportActionBar {
    public final ActionBar actionBar;

    public SupportActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * Shows the Up arrow (home as up).
     */
    public void c(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /**
     * Shows the home element.
     */
    public void d(boolean enabled) {
        actionBar.setDisplayShowHomeEnabled(enabled);
    }
}
