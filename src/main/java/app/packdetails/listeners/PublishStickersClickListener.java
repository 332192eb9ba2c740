/*
 * Handles a tap on publish for the activity's current pack. With three or more stickers it passes
 * the pack to addPackToWhatsAppVia. With fewer it shows an "Invalid Action" dialog whose only
 * button, Ok, uses PublishDialogDismissListener.
 */
package app.packdetails.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.zenrerel.festivalsticker.stickermaker.CreateStickerPackDetailsActivity;

public class PublishStickersClickListener implements View.OnClickListener {
    public final CreateStickerPackDetailsActivity activity;

    public PublishStickersClickListener(CreateStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A pack of 2 stickers fails this test and takes the dialog branch, while a pack of 3
        // passes. The two conditions cover every size, so exactly one branch runs.
        if (CreateStickerPackDetailsActivity.getStickerPack(activity).stickers.size() >= 3) {
            CreateStickerPackDetailsActivity.addPackToWhatsAppVia(activity, CreateStickerPackDetailsActivity.getStickerPack(activity));
        } else if (CreateStickerPackDetailsActivity.getStickerPack(activity).stickers.size() < 3) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setNegativeButton("Ok", new PublishDialogDismissListener(this)).create();
            dialog.setTitle("Invalid Action");
            dialog.setMessage("In order to be applied to WhatsApp, the sticker pack must have at least 3 stickers. Please add more stickers first.");
            // With the dialog not cancelable, back or a tap outside won't close it, which leaves
            // the Ok button as the way out.
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
