/*
 * Confirms deletion of one sticker from the pack held by the owner's adapter, with a guard for
 * packs already added to WhatsApp.
 */
package app.packdetails.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public class StickerDeleteConfirmListener implements View.OnClickListener {
    public final StickerRemoveClickListener owner;
    public final Dialog dialog;

    public StickerDeleteConfirmListener(StickerRemoveClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Packs that WhatsApp reports as added for this identifier must keep at least 3 stickers.
        // Removal at 3 or fewer is refused, and the confirm dialog stays open.
        if (owner.adapter.pack.stickers.size() <= 3 && StickerPackIconLoader.isPackAdded(owner.context, owner.adapter.pack.identifier)) {
            // The warning is not cancelable, so it closes only through its Ok button, which just
            // dismisses it.
            AlertDialog alertDialog = new AlertDialog.Builder(owner.context).setNegativeButton("Ok", new DeleteDialogDismissListener(this)).create();
            alertDialog.setTitle("Invalid Action");
            alertDialog.setMessage("A sticker pack that is already applied to WhatsApp cannot have less than 3 stickers. In order to remove additional stickers, please add more to the pack first or remove the pack from the WhatsApp app.");
            alertDialog.setCancelable(false);
            alertDialog.show();
            return;
        }
        // On success the confirm dialog closes first, then the sticker is removed from the pack
        // and the whole list rebinds. Example: an added pack with 4 stickers passes and keeps 3; a
        // pack that is not added passes at any size.
        dialog.dismiss();
        owner.adapter.pack.removeSticker(owner.sticker);
        owner.adapter.notifyDataSetChanged();
        Toast.makeText(owner.context, "CreateSticker Pack deleted", Toast.LENGTH_SHORT).show();
    }
}
