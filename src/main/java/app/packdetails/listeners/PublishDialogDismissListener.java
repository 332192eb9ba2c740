/*
 * Dialog button handler that only dismisses the dialog it belongs to; the
 * PublishStickersClickListener argument is not kept.
 */
package app.packdetails.listeners;

import android.content.DialogInterface;

public class PublishDialogDismissListener implements DialogInterface.OnClickListener {
    public PublishDialogDismissListener(PublishStickersClickListener publishStickersClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
