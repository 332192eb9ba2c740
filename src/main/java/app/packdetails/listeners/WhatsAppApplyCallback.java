/*
 * Handles a request from the pack list to add a sticker pack to WhatsApp: packs with 3 or more
 * stickers are sent to WhatsApp through an intent, and smaller ones get a blocking notice.
 */
package app.packdetails.listeners;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenrerel.festivalsticker.R;

public class WhatsAppApplyCallback implements StickerPacksAdapter.StickerPackActionListener {
    public final StickerPackListFragment fragment;

    public WhatsAppApplyCallback(StickerPackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddPack(StickerPack2 pack) {
        if (pack.stickers.size() >= 3) {
            // The intent carries the pack's identifier, this app's content provider authority and
            // the pack name.
            Intent intent = new Intent();
            intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
            intent.putExtra("sticker_pack_id", pack.identifier);
            intent.putExtra("sticker_pack_authority", "com.zenrerel.festivalsticker.stickermaker.stickercontentprovider");
            intent.putExtra("sticker_pack_name", pack.name);
            try {
                // The activity is started for a result with request code 200, so the fragment's
                // onActivityResult receives the outcome under that code.
                fragment.startActivityForResult(intent, 200);

            } catch (ActivityNotFoundException e) {
                // Thrown when no installed app handles the action; a long toast reports it.
                Context context = fragment.getActivity();
                Toast.makeText(context, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
            }
        }
        // This check excludes the branch above: 2 stickers show this dialog, while 3 send the
        // intent.
        if (pack.stickers.size() < 3) {
            AlertDialog alertDialog = new AlertDialog.Builder(fragment.getActivity()).setNegativeButton("Ok", new ApplyDialogDismissListener(this)).create();
            alertDialog.setTitle("Invalid Action");
            alertDialog.setMessage("In order to be applied to WhatsApp, the sticker pack must have at least 3 stickers. Please add more stickers first.");
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }
}
