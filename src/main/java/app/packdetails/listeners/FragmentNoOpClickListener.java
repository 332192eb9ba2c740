/*
 * Click handler that consumes taps without acting; the fragment argument is not stored.
 */
package app.packdetails.listeners;

import android.view.View;

public class FragmentNoOpClickListener implements View.OnClickListener {
    public FragmentNoOpClickListener(StickerPackListFragment fragment) {
    }

    @Override
    public void onClick(View view) {
    }
}
