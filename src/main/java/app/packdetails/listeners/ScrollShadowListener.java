/*
 * Shows the divider view only while the sticker list is scrolled away from its top. Both
 * onScrolled and onScrollStateChanged run the same check, so the divider follows every scroll step
 * and every change of scroll state.
 */
package app.packdetails.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrerel.festivalsticker.stickermaker.CreateStickerPackDetailsActivity;

public class ScrollShadowListener extends RecyclerView.OnScrollListener {
    public final CreateStickerPackDetailsActivity activity;

    public ScrollShadowListener(CreateStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    public final void updateScrollShadow(RecyclerView recyclerView) {
        // Any positive offset counts: an offset of 0 hides the divider, and 12 px shows it.
        boolean scrolled = recyclerView.computeVerticalScrollOffset() > 0;
        // When getDividerView returns null, the call changes nothing.
        if (CreateStickerPackDetailsActivity.getDividerView(activity) != null) {
            // When scrolled is true then show the divider
            CreateStickerPackDetailsActivity.getDividerView(activity).setVisibility(scrolled ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        updateScrollShadow(recyclerView);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        updateScrollShadow(recyclerView);
    }
}
