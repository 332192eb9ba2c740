package app.packdetails.listeners;

import android.util.Log;

import com.zenrerel.festivalsticker.stickermaker.NewStickerPackNameActivity;
import com.zenrerel.festivalsticker.utils.Utils;

/**
 * Facebook interstitial callbacks for the pack-name screen.
 */
public class PackNameInterstitialListener implements com.facebook.ads.n {
    public final NewStickerPackNameActivity activity;

    public PackNameInterstitialListener(NewStickerPackNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        // Interstitial displayed callback
        Log.e("FBDEMO", "Interstitial ad displayed.");
    }

    /**
     * Any error requests another Facebook interstitial load.
     */
    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 adError) {
        // Ad error callback
        activity.loadFacebookInterstitial();
    }

    /**
     * Dismissal continues to packId. Another Facebook interstitial is then preloaded only
     * when its ID is configured.
     */
    @Override
    public void b(com.facebook.ads.a_2 ad) {
        // Ad dismissed callback
        NewStickerPackNameActivity.openEditor(activity,activity.packId);
        if (new Utils(activity.hostActivity).getFacebookInterstitialId()!=null)
            activity.loadFacebookInterstitial();
    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.e("FBDEMO", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
        // Ad clicked callback
        new Utils(activity.hostActivity).recordFacebookInterstitialClick();
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
        // Ad impression logged callback
    }
}
