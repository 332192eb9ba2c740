/*
 * Handles a dialog button by dismissing the dialog; the import task given to the constructor is
 * not kept.
 */
package app.packdetails.listeners;

import android.content.DialogInterface;

public class SecondDismissListener implements DialogInterface.OnClickListener {
    public SecondDismissListener(StickerDialogs.ImportStickerPackTask task) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
