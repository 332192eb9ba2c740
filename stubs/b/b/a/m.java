// Stand-in for AppCompat's AppCompatActivity (shrunk name b.b.a.m): a plain android.app.Activity
// with the few members the app's screens call: a(Toolbar), k(), g(), m() and the field e_4.
package b.b.a;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import b.k.a.o;

public class m extends Activity {
    /**
     * Runs the platform's default back handling (the screen finishes). Screens that override
     * onBackPressed call e_4.a() to get the default behaviour without recursing.
     */
    public final BackDispatcher e_4 = new BackDispatcher(this);

    private o fragmentManager;

    /**
     * Makes the toolbar the screen's action bar.
     */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * The action bar, or null when the screen has none.
     */
    public SupportActionBar k() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new SupportActionBar(actionBar);
    }

    /**
     * The screen's fragment manager.
     */
    public o g() {
        if (fragmentManager == null) {
            fragmentManager = new o(getFragmentManager());
        }
        return fragmentManager;
    }

    /**
     * Navigate up. By default the platform's navigate-up (to the parent activity, if declared).
     */
    public boolean m() {
        return super.onNavigateUp();
    }

    /**
     * The action bar's Up arrow arrives here; it ends in m().
     */
    @Override
    public boolean onNavigateUp() {
        return m();
    }

    /**
     * Non-virtual call of the platform's onBackPressed, used by e_4.
     */
    final void defaultBackPressed() {
        super.onBackPressed();
    }
}
