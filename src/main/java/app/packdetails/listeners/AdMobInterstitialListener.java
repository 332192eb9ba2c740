/*
 * Relays an e.c.b.b.a.a_2 subclass's callbacks for the list fragment's AdMob interstitial: a(int)
 * switches to setupFacebookInterstitial, a() opens the pack stored in clickedPosition and builds a
 * new AdMob interstitial, and b() records an AdMob interstitial click.
 */
package app.packdetails.listeners;

import com.zenrerel.festivalsticker.utils.Utils;

public class AdMobInterstitialListener extends e.c.b.b.a.a_2 {

    public final StickerPackListFragment fragment;

    public AdMobInterstitialListener(StickerPackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int error) {

        fragment.setupFacebookInterstitial();
    }

    @Override
    public void a() {

        // onItemClick stores clickedPosition before it calls adMobInterstitial.a.b(), so this
        // opens the pack the user tapped.
        StickerPackListFragment.openPackAtPosition(fragment, fragment.clickedPosition);

        Utils utils = new Utils(fragment.context);
        if (utils.getAdMobInterstitialId() != null)
            StickerPackListFragment.reloadAdMobInterstitial(fragment);
    }

    @Override
    public void b() {

        Utils utils = new Utils(fragment.context);
        utils.recordAdMobInterstitialClick();

        StickerPackListFragment.getAdMobInterstitial(fragment);
    }

}
