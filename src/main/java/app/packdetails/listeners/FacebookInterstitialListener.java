/*
 * Reacts to Facebook interstitial events for the details activity. Callbacks c and the
 * one-argument a only log, and d records a Facebook interstitial click through Utils. The
 * two-argument a requests a new ad, and b opens the edit screen and then loads the next ad.
 */
package app.packdetails.listeners;

import android.util.Log;

import com.facebook.ads.a_2;
import com.zenrerel.festivalsticker.stickermaker.CreateStickerPackDetailsActivity;
import com.zenrerel.festivalsticker.utils.Utils;

public class FacebookInterstitialListener implements com.facebook.ads.n {
    public final CreateStickerPackDetailsActivity activity;

    public FacebookInterstitialListener(CreateStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(a_2 ad) {
        Log.e("FBDEMO", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void d(a_2 ad) {
        new Utils(activity.activityContext).recordFacebookInterstitialClick();
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.b_2 adError) {
        activity.loadFacebookInterstitial();
    }

    @Override
    public void a(a_2 ad) {
        Log.e("FBDEMO", "Interstitial ad displayed.");
    }

    @Override
    public void b(a_2 ad) {
        CreateStickerPackDetailsActivity.openEditIfPending(activity);
        // The reload is skipped when Utils returns a null Facebook interstitial id; the edit
        // screen has already been opened either way.
        if (new Utils(activity.activityContext).getFacebookInterstitialId() != null) {
            activity.loadFacebookInterstitial();
        }
    }

    @Override
    public void e(a_2 ad) {
    }
}
