// Stand-in for AndroidX's DialogFragment: a platform android.app.DialogFragment with the shrunk
// dismiss method a(allowStateLoss, fromOnDismiss).
package b.k.a;

public class DialogFragment extends android.app.DialogFragment {

    /**
     * Dismisses the dialog, allowing state loss when allowStateLoss is true. fromOnDismiss needs
     * no handling here: the platform dismiss is safe to call while the dialog is closing.
     */
    public void a(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
