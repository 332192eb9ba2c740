/*
 * Opens a full-width confirmation dialog for deleting one sticker, showing its tray icon. The
 * confirm and cancel buttons get the delete listeners, and the confirm listener reads the adapter,
 * context and sticker from this listener.
 */
package app.packdetails.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrerel.festivalsticker.R;

public class StickerRemoveClickListener implements View.OnClickListener {
    public final StickerPack sticker;
    public final Context context;
    public final StickerEditAdapter adapter;

    public StickerRemoveClickListener(StickerEditAdapter adapter, Context context, StickerPack sticker) {
        this.adapter = adapter;
        this.context = context;
        this.sticker = sticker;
    }

    public void onClick(View view) {
        TextView cancel_button;

        TextView confirm_button;

        Dialog confirmDialog = new Dialog(this.context);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        confirmDialog.requestWindowFeature(1);
        confirmDialog.setContentView(R.layout.delete_sticker_dialog);
        confirmDialog.setCanceledOnTouchOutside(false);
        // Back can close the dialog, but a touch outside it cannot.
        confirmDialog.setCancelable(true);
        confirmDialog.show();
        // The window attributes are copied after show and then changed: width -1 is MATCH_PARENT,
        // height -2 is WRAP_CONTENT and gravity 17 is CENTER.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(confirmDialog.getWindow().getAttributes());
        lp.width = -1;
        lp.height = -2;
        lp.gravity = 17;
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        confirmDialog.getWindow().setAttributes(lp);
        ((TextView) confirmDialog.findViewById(R.id.title_text)).setText("Do you want to delete this sticker?");

        ((TextView) confirmDialog.findViewById(R.id.content_text)).setText("Deleting this sticker will also remove it from your WhatsApp app.");
        ImageView iView = confirmDialog.findViewById(R.id.iView);
        iView.setImageURI(sticker.trayIcon);
        confirm_button = confirmDialog.findViewById(R.id.confirm_button);
        confirm_button.setText("Confirm");
        cancel_button = confirmDialog.findViewById(R.id.cancel_button);
        cancel_button.setText("Cancel");
        // Confirm may refuse and keep the dialog open; cancel always closes it.
        confirm_button.setOnClickListener(new StickerDeleteConfirmListener(this, confirmDialog));
        cancel_button.setOnClickListener(new StickerDeleteCancelListener(this, confirmDialog));
    }

}
