/*
 * Sets the edit screen's grid span from the sticker list's width on each global layout.
 */
package app.packdetails.listeners;

import android.view.ViewTreeObserver;

import com.zenrerel.festivalsticker.R;
import com.zenrerel.festivalsticker.stickermaker.StickerPackEditActivity;

public class StickerPackLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickerPackEditActivity activity;

    public StickerPackLayoutListener(StickerPackEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Integer division of the width by the tile size: 1080 px over 300 px gives 3, and a width
        // below the tile size gives 0.
        StickerPackEditActivity.setCurrentSpan(activity, StickerPackEditActivity.getStickerList(activity).getWidth() / StickerPackEditActivity.getStickerList(activity).getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_edit_image_size1));
    }
}
