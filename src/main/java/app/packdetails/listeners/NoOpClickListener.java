/*
 * Click listener whose onClick does nothing; the activity passed to the constructor is neither
 * stored nor used.
 */
package app.packdetails.listeners;

import android.view.View;

import com.zenrerel.festivalsticker.stickermaker.CreateStickerPackDetailsActivity;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(CreateStickerPackDetailsActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
