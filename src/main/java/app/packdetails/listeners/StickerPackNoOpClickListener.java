/*
 * Click handler that ignores taps; the edit activity passed to the constructor is discarded.
 */
package app.packdetails.listeners;

import android.view.View;

import com.zenrerel.festivalsticker.stickermaker.StickerPackEditActivity;

public class StickerPackNoOpClickListener implements View.OnClickListener {
    public StickerPackNoOpClickListener(StickerPackEditActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
