/*
 * AdMob interstitial callbacks for the list fragment. b records a click, the int-argument a falls
 * back to a Facebook interstitial, and the no-argument a opens the pack at clickedPosition.
 */
package app.packdetails.whatsapp;

import com.zenrerel.festivalsticker.utils.Utils;

import e.c.b.b.a.a_2;

public class InterstitialAdAdapter extends a_2 {
    public final StickerPackListFragment owner;

    public InterstitialAdAdapter(StickerPackListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b() {
        new Utils(owner.appContext).recordAdMobInterstitialClick();
        StickerPackListFragment.getAdMobInterstitial(owner);
    }

    @Override
    public void a(int errorCode) {
        owner.loadFbInterstitial();
    }

    @Override
    public void a() {
        StickerPackListFragment.showPackDetailsAt(owner, owner.clickedPosition);
        // reloadAdMobInterstitial runs only when Utils returns a non-null AdMob interstitial id.
        if (new Utils(owner.appContext).getAdMobInterstitialId() != null) {
            StickerPackListFragment.reloadAdMobInterstitial(owner);
        }
    }
}
