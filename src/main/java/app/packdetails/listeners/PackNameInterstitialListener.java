package app.packdetails.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.zenrerel.festivalsticker.stickermaker.NewStickerPackNameActivity;
import com.zenrerel.festivalsticker.utils.Utils;

/**
 * Facebook interstitial callbacks for the pack-name screen.
 */
public class PackNameInterstitialListener implements InterstitialAdListener {
    public final NewStickerPackNameActivity activity;

    public PackNameInterstitialListener(NewStickerPackNameActivity activity) {
        this.activity = activity;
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
        activity.loadFacebookInterstitial();
    }

    /**
     * Dismissal continues to pendingTarget. Another Facebook interstitial is then preloaded only
     * when its ID is configured.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Ad dismissed callback
        NewStickerPackNameActivity.openStickerEditorFor(activity,activity.pendingTarget);
        if (new Utils(activity.context).getFacebookInterstitialId()!=null)
            activity.loadFacebookInterstitial();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.e("FBDEMO", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        new Utils(activity.context).recordFacebookInterstitialClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
