package app.packdetails.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.zenrerel.festivalsticker.utils.Utils;

/**
 * Facebook interstitial callbacks for the pack list fragment.
 */
public class FragmentInterstitialListener implements InterstitialAdListener {
    public final StickerPackListFragment fragment;

    public FragmentInterstitialListener(StickerPackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
        Log.e("FBDEMO", "Interstitial ad displayed.");
    }

    /**
     * Any error requests another Facebook interstitial load.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        fragment.loadFacebookInterstitial();
    }

    /**
     * Dismissal opens the pack at clickedPosition. Another ad is then preloaded only when a
     * Facebook interstitial ID is configured.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Ad dismissed callback
        StickerPackListFragment.openPackAtPosition(fragment,fragment.clickedPosition);
        if (new Utils(fragment.context).getFacebookInterstitialId()!=null)
            fragment.loadFacebookInterstitial();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.e("FBDEMO", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        new Utils(fragment.context).recordFacebookInterstitialClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
