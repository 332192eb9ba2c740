package app.packdetails.listeners;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog. The constructor argument is not kept.
 */
public class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public DismissDialogListener2(PublishStickersClickListener publishStickersClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
