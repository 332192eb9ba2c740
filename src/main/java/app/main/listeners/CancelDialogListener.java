/*
 * Handles a dialog button by cancelling the dialog it belongs to; the activity passed to the
 * constructor is not kept.
 */
package app.main.listeners;

import android.content.DialogInterface;

import com.zenrerel.festivalsticker.activities.MainActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
