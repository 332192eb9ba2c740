/*
 * Handles keys on the fragment's alert dialog: back dismisses it and, when popOnBack is false,
 * also leaves the fragment by popping the back stack.
 */
package app.packdetails.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class FragmentKeyListener implements DialogInterface.OnKeyListener {

    public final StickerPackListFragment fragment;
    public final AlertDialog dialog;
    public final boolean popOnBack;

    public FragmentKeyListener(StickerPackListFragment fragment, AlertDialog dialog, boolean popOnBack) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.popOnBack = popOnBack;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The stored dialog is dismissed, not the DialogInterface passed in.
            this.dialog.dismiss();
            if (!popOnBack) {
                fragment.getActivity().getFragmentManager().popBackStack();
            }
            return true;
        }
        // Keys other than back also return true, so the dialog consumes them.
        return true;
    }

}
