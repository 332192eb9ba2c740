/*
 * Shows the edit screen's divider only once the sticker list has scrolled away from the top.
 */
package app.packdetails.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrerel.festivalsticker.stickermaker.StickerPackEditActivity;

public class StickerPackScrollListener extends RecyclerView.OnScrollListener {
    public final StickerPackEditActivity activity;

    public StickerPackScrollListener(StickerPackEditActivity activity) {
        this.activity = activity;
    }

    public final void updateScrollButtonVisibility(RecyclerView recyclerView) {
        // An offset above 0 means the content has moved up; at offset 0 the divider is made
        // invisible but keeps its layout space.
        boolean canScrollVertically = recyclerView.computeVerticalScrollOffset() > 0;
        // When there is no divider, nothing changes.
        if (StickerPackEditActivity.getDivider(activity) != null) {
            StickerPackEditActivity.getDivider(activity).setVisibility(canScrollVertically ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        updateScrollButtonVisibility(recyclerView);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        updateScrollButtonVisibility(recyclerView);
    }
}
