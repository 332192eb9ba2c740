package app.sticker.core.whatsapp;

import android.view.View;

import com.zenrerel.festivalsticker.stickerstore.StickerPackDetailsActivity;

/**
 * Takes taps on the ad overlay without any effect.
 */
public class OverlayClickListener implements View.OnClickListener {
    public OverlayClickListener(StickerPackDetailsActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
