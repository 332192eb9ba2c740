/*
 * Recomputes the pack list's grid span through updateGridSpan on every global layout pass, for as
 * long as the listener stays registered.
 */
package app.packdetails.listeners;

import android.view.ViewTreeObserver;

public class FragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickerPackListFragment fragment;

    public FragmentLayoutListener(StickerPackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        StickerPackListFragment.updateGridSpan(fragment);
    }
}
