/*
 * Implements com.facebook.ads.n for the edit screen's Facebook interstitial. a(ad, adError) calls
 * loadFacebookInterstitial without checks, while b(ad) first calls openDetailsIfPending and calls
 * loadFacebookInterstitial only when a Facebook interstitial ID is configured. d(ad) records a
 * Facebook interstitial click, and the remaining callbacks only log or do nothing.
 */
package app.packdetails.listeners;

import android.util.Log;

import com.zenrerel.festivalsticker.stickermaker.StickerPackEditActivity;
import com.zenrerel.festivalsticker.utils.Utils;

public class EditActivityInterstitialAdListener implements com.facebook.ads.n {

    public final StickerPackEditActivity activity;

    public EditActivityInterstitialAdListener(StickerPackEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        Log.e("FBDEMO", "Interstitial ad displayed.");
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 adError) {

        // There is no ID check here, unlike b(ad), so this callback always leads to another
        // loadFacebookInterstitial call.
        activity.loadFacebookInterstitial();
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {

        StickerPackEditActivity.openDetailsIfPending(activity);

        Utils utils = new Utils(activity.hostActivity);
        if (utils.getFacebookInterstitialId() != null)
            activity.loadFacebookInterstitial();

    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {
        Log.e("FBDEMO", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
        // Interstitial ad clicked
        Utils utils = new Utils(activity.hostActivity);
        utils.recordFacebookInterstitialClick();
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
    }
}
