/*
 * Dialog button handler that dismisses its WhatsAppUpdateDialog, not the DialogInterface passed to
 * onClick.
 */
package app.packdetails.whatsapp;

import android.content.DialogInterface;

public class RetryDialogListener implements DialogInterface.OnClickListener {
    public final StickerPackListFragment.WhatsAppUpdateDialog owner;

    public RetryDialogListener(StickerPackListFragment.WhatsAppUpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.dismiss();
    }
}
