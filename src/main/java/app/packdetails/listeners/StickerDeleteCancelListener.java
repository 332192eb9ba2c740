/*
 * Cancel button handler for the delete-sticker dialog: it closes the dialog and leaves the pack
 * unchanged; the owner argument is not kept.
 */
package app.packdetails.listeners;

import android.app.Dialog;
import android.view.View;

public class StickerDeleteCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public StickerDeleteCancelListener(StickerRemoveClickListener owner, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
