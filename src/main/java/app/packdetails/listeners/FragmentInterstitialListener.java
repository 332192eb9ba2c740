/*
 * Reacts to Facebook interstitial events for the sticker pack list: it reloads the ad after an
 * error, opens the clicked pack after dismissal and records clicks.
 */
package app.packdetails.listeners;

import android.util.Log;

import com.zenrerel.festivalsticker.utils.Utils;

public class FragmentInterstitialListener implements com.facebook.ads.n {
    public final StickerPackListFragment fragment;

    public FragmentInterstitialListener(StickerPackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        // Interstitial displayed callback
        Log.e("FBDEMO", "Interstitial ad displayed.");
    }

    /**
     * Any error at once requests a fresh ad through setupFacebookInterstitial.
     */
    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 adError) {
        // Ad error callback
        fragment.setupFacebookInterstitial();
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {
        // Ad dismissed callback
        StickerPackListFragment.openPackAtPosition(fragment,fragment.clickedPosition);
        // The pack opens first in every case; the next ad is preloaded only when a Facebook
        // interstitial ID is configured.
        if (new Utils(fragment.context).getFacebookInterstitialId()!=null)
            fragment.setupFacebookInterstitial();
    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.e("FBDEMO", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
        // Ad clicked callback
        new Utils(fragment.context).recordFacebookInterstitialClick();
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
        // Ad impression logged callback
    }
}
