// Stand-in for AppCompat's AlertDialog (shrunk name b.b.a.l) and its Builder (l.a_2): the dialog
// is a platform android.app.AlertDialog built from the builder's AlertController.a_2 params.
package b.b.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class l extends AlertDialog {

    public l(Context context) {
        super(context);
    }

    public static class a_2 {
        /**
         * The dialog's title, message, buttons and cancelable flag, filled in by the caller.
         */
        public final AlertController.a_2 a = new AlertController.a_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /**
         * Builds the dialog from the params; the caller shows it.
         */
        public l a() {
            l dialog = new l(context);
            if (a.f != null) {
                dialog.setTitle(a.f);
            }
            if (a.h != null) {
                dialog.setMessage(a.h);
            }
            dialog.setCancelable(a.r);
            if (a.i != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.i, a.k);
            }
            if (a.l != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.l, a.n);
            }
            return dialog;
        }
    }
}
