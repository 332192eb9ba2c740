// Stand-in for AndroidX's OnBackPressedDispatcher, as AppCompatActivity.getOnBackPressedDispatcher()
// returns it: onBackPressed() runs the platform's default back handling of the activity.
package androidx.activity;

import androidx.appcompat.app.AppCompatActivity;

public class OnBackPressedDispatcher {
    private final AppCompatActivity activity;

    public OnBackPressedDispatcher(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * The platform's Activity.onBackPressed, even when the activity overrides onBackPressed.
     */
    public void onBackPressed() {
        activity.defaultBackPressed();
    }
}
