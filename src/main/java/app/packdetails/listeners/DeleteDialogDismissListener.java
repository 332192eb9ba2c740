/*
 * Closes the dialog on a button tap and does nothing more; the constructor argument is ignored.
 */
package app.packdetails.listeners;

import android.content.DialogInterface;

public class DeleteDialogDismissListener implements DialogInterface.OnClickListener {
    public DeleteDialogDismissListener(StickerDeleteConfirmListener confirmListener) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
