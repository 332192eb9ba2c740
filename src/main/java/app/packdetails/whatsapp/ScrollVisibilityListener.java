/*
 * Shows or hides the details screen's divider from the sticker list's scroll offset, and checks
 * again on every scroll and every scroll state change.
 */
package app.packdetails.whatsapp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrerel.festivalsticker.stickerstore.StickerPackDetailsActivity;

/**
 * Shows the divider once the sticker list is scrolled off its top.
 */
public class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public final StickerPackDetailsActivity activity;

    public ScrollVisibilityListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    public void updateDivider(RecyclerView recyclerView) {
        View divider = StickerPackDetailsActivity.getDivider(activity);
        // Without a divider there is nothing to change.
        if (divider != null) {
            // INVISIBLE rather than GONE keeps the divider's space, so the layout doesn't move
            // when it toggles.
            divider.setVisibility(recyclerView.computeVerticalScrollOffset() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        updateDivider(recyclerView);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        updateDivider(recyclerView);
    }
}
