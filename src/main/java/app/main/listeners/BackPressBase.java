/*
 * Makes the toolbar's up arrow act like the back button, and reports the up navigation as handled.
 */
package app.main.listeners;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BackPressBase extends AppCompatActivity {
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
