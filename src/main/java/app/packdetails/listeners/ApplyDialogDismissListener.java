/*
 * Closes the dialog whose button was tapped; the callback given to the constructor is discarded,
 * so nothing else runs.
 */
package app.packdetails.listeners;

import android.content.DialogInterface;

public class ApplyDialogDismissListener implements DialogInterface.OnClickListener {
    public ApplyDialogDismissListener(WhatsAppApplyCallback callback) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
