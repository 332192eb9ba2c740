/*
 * Dialog button handler that passes its WhatsAppUpdateDialog to the static launchWhatsAppUpdate;
 * the clicked dialog and button index are ignored.
 */
package app.packdetails.whatsapp;

import android.content.DialogInterface;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final StickerPackListFragment.WhatsAppUpdateDialog owner;

    public ConfirmDialogListener(StickerPackListFragment.WhatsAppUpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StickerPackListFragment.WhatsAppUpdateDialog.launchWhatsAppUpdate(owner);
    }
}
