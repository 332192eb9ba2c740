/*
 * Sets the sticker grid's column count from the list width each time the layout changes.
 */
package app.packdetails.whatsapp;

import android.view.ViewTreeObserver;

import com.zenrerel.festivalsticker.R;
import com.zenrerel.festivalsticker.stickerstore.StickerPackDetailsActivity;

/**
 * Fits as many sticker columns as the list width holds.
 */
public class PreviewWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickerPackDetailsActivity activity;

    public PreviewWidthLayoutListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int imageSize = activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
        // Integer division: a 1000 px list with 240 px images gives 4 columns; a list narrower
        // than one image gives 0, which is passed on as it is.
        StickerPackDetailsActivity.updateSpanCount(activity, StickerPackDetailsActivity.getStickerList(activity).getWidth() / imageSize);
    }
}
