/*
 * Sets the sticker grid's column count on each global layout, from the list's current pixel width.
 */
package app.packdetails.listeners;

import android.view.ViewTreeObserver;

import com.zenrerel.festivalsticker.R;
import com.zenrerel.festivalsticker.stickermaker.CreateStickerPackDetailsActivity;

public class ImageSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CreateStickerPackDetailsActivity activity;

    public ImageSizeLayoutListener(CreateStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int desiredImageWidth = CreateStickerPackDetailsActivity.getStickerList(activity).getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size1);
        // Integer division rounds down: a 1080 px list with a 270 px dimension gives 4 columns,
        // 1000 px gives 3, and a list narrower than the dimension gives 0.
        int numColumns = CreateStickerPackDetailsActivity.getStickerList(activity).getWidth() / desiredImageWidth;
        CreateStickerPackDetailsActivity.updateSpanCount(activity, numColumns);
    }
}
