/*
 * Handles a dialog button by dismissing the dialog and nothing more; the activity given to the
 * constructor is neither stored nor used.
 */
package app.packdetails.listeners;

import android.content.DialogInterface;

import com.zenrerel.festivalsticker.stickermaker.CreateStickerPackDetailsActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(CreateStickerPackDetailsActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
