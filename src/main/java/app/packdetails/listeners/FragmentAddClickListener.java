/*
 * Handles a tap that should open a pack by first showing an interstitial, if one is available,
 * from whichever ad network is preferred.
 */
package app.packdetails.listeners;

import android.view.View;

public class FragmentAddClickListener implements View.OnClickListener {
    public final StickerPackListFragment fragment;

    public FragmentAddClickListener(StickerPackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // requestMode is set to 2 on every tap, before any branch, whether an ad shows or the pack
        // opens directly.
        fragment.requestMode = 2;
        // adOrderFirst 1 tries AdMob and then Facebook; any other value reverses the order. No ad
        // is shown while fragment.paused is set, and when no ad is shown the pack at
        // clickedPosition opens at once.
        if (fragment.adOrderFirst == 1) {
            if (StickerPackListFragment.getAdMobInterstitial(fragment) != null && StickerPackListFragment.getAdMobInterstitial(fragment).a() && !fragment.paused)
                StickerPackListFragment.getAdMobInterstitial(fragment).a.b();
            else if (StickerPackListFragment.getFacebookInterstitial(fragment) != null && StickerPackListFragment.getFacebookInterstitial(fragment).e && !fragment.paused)
                StickerPackListFragment.getFacebookInterstitial(fragment).b();
            else
                StickerPackListFragment.openPackAtPosition(fragment,fragment.clickedPosition);
        }
        else{
            if (StickerPackListFragment.getFacebookInterstitial(fragment) != null && StickerPackListFragment.getFacebookInterstitial(fragment).e && !fragment.paused)
                StickerPackListFragment.getFacebookInterstitial(fragment).b();
            else if (StickerPackListFragment.getAdMobInterstitial(fragment) != null && StickerPackListFragment.getAdMobInterstitial(fragment).a() && !fragment.paused)
                StickerPackListFragment.getAdMobInterstitial(fragment).a.b();
            else
                StickerPackListFragment.openPackAtPosition(fragment,fragment.clickedPosition);
        }
    }
}
