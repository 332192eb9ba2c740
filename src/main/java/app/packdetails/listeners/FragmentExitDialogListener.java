/*
 * Confirms the exit dialog: it opens the store page for the package name saved in preferences,
 * closes the dialog, then pops the fragment back stack.
 */
package app.packdetails.listeners;

import android.content.Context;
import android.content.DialogInterface;

import app.packdetails.helpers.PrefsHelper;

public class FragmentExitDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final StickerPackListFragment fragment;

    public FragmentExitDialogListener(StickerPackListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package name is read from preferences under the key package_name on each tap, not
        // cached.
        StickerPackListFragment.openStorePage(fragment, PrefsHelper.getValue(context, "package_name"));
        dialog.dismiss();
        fragment.getActivity().getFragmentManager().popBackStack();
    }
}
