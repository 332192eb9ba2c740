/*
 * Handles a dialog button by calling finishAffinity on the held activity, closing it and the
 * activities below it in the same task; which button was pressed is not checked.
 */
package app.main.listeners;

import android.content.DialogInterface;

import com.zenrerel.festivalsticker.activities.MainActivity;

public class FinishAffinityListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public FinishAffinityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
