/*
 * Dismisses the dialog its button belongs to; the listener passed to the constructor is not kept.
 */
package app.packdetails.listeners;

import android.content.DialogInterface;

public class AddStickersDialogDismissListener implements DialogInterface.OnClickListener {
    public AddStickersDialogDismissListener(StickerPackApplyClickListener listener) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
