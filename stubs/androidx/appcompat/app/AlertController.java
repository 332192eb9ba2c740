// Stand-in for AppCompat's AlertController: only its nested params class a_2 (AlertParams),
// which the dialog builder b.b.a.l.a_2 exposes as its field a.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    private AlertController() {
    }

    public static class a_2 {
        /** Title. */
        public CharSequence f;
        /** Message. */
        public CharSequence h;
        /** Positive button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        /** Negative button text and listener. */
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        /** Whether back (and a tap outside) cancels the dialog. */
        public boolean r = true;
    }
}
