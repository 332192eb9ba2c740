// Stand-in for AppCompat's AppCompatActivity: a plain android.app.Activity with the few members
// the app's screens call: setSupportActionBar, getSupportActionBar, getSupportFragmentManager,
// onSupportNavigateUp and getOnBackPressedDispatcher.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    /**
     * Runs the platform's default back handling (the screen finishes). Screens that override
     * onBackPressed call its onBackPressed() to get the default behaviour without recursing.
     */
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(this);

    private FragmentManager fragmentManager;

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /**
     * Makes the toolbar the screen's action bar.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * The action bar, or null when the screen has none.
     */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    /**
     * The screen's fragment manager.
     */
    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(getFragmentManager());
        }
        return fragmentManager;
    }

    /**
     * Navigate up. By default the platform's navigate-up (to the parent activity, if declared).
     */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    /**
     * The action bar's Up arrow arrives here; it ends in onSupportNavigateUp().
     */
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    /**
     * Non-virtual call of the platform's onBackPressed, used by the back dispatcher.
     */
    public final void defaultBackPressed() {
        super.onBackPressed();
    }
}
