// Stand-in for AppCompat's AlertController: only its nested AlertParams, which the dialog
// builder AlertDialog.Builder exposes as its field P.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    private AlertController() {
    }

    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        /** Whether back (and a tap outside) cancels the dialog. */
        public boolean mCancelable = true;
    }
}
