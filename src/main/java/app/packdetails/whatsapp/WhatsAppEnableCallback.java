/*
 * Asks the sticker app to enable a pack by starting an activity for the enable action. The intent
 * carries the pack identifier, this app's content provider authority and the pack name.
 */
package app.packdetails.whatsapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.zenrerel.festivalsticker.R;

public class WhatsAppEnableCallback implements StickerPackActions.EnableCallback {
    public final StickerPackListFragment owner;

    public WhatsAppEnableCallback(StickerPackListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void enableStickerPack(final StickerPack stickerPack) {
        Intent stickerPackIntent = new Intent();
        stickerPackIntent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        stickerPackIntent.putExtra("sticker_pack_id", stickerPack.identifier);
        stickerPackIntent.putExtra("sticker_pack_authority", "com.zenrerel.festivalsticker.stickercontentprovider");
        stickerPackIntent.putExtra("sticker_pack_name", stickerPack.name);
        try {
            // Request code 200 tags the result that comes back to the fragment.
            owner.startActivityForResult(stickerPackIntent, 200);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(owner.getActivity(), R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
        }
    }
}
