/*
 * Sends the pack shown on the details screen to WhatsApp's enable action, naming it by identifier,
 * name and the store provider authority.
 */
package app.packdetails.whatsapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenrerel.festivalsticker.R;
import com.zenrerel.festivalsticker.stickerstore.StickerPackDetailsActivity;

/**
 * Asks WhatsApp to add the store pack shown on the details screen.
 */
public class EnableStickerPackClickListener implements View.OnClickListener {
    public final StickerPackDetailsActivity activity;

    public EnableStickerPackClickListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The pack is read from the activity at click time, so the pack that was current when the
        // listener was made doesn't matter.
        StickerPack stickerPack = StickerPackDetailsActivity.getStickerPack(activity);
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", stickerPack.identifier);
        intent.putExtra("sticker_pack_authority", "com.zenrerel.festivalsticker.stickercontentprovider");
        intent.putExtra("sticker_pack_name", stickerPack.name);
        try {
            // Request code 200 marks the result when it comes back to the activity's
            // onActivityResult. When no app handles the action, a toast is shown instead.
            activity.startActivityForResult(intent, 200);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
        }
    }
}
