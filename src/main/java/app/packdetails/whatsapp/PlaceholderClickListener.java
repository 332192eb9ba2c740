/*
 * Click listener with an empty onClick; the fragment passed in is neither stored nor used.
 */
package app.packdetails.whatsapp;

import android.view.View;

public class PlaceholderClickListener implements View.OnClickListener {
    public PlaceholderClickListener(StickerPackListFragment stickerPackListFragment) {
    }

    @Override
    public void onClick(View v) {
    }
}
