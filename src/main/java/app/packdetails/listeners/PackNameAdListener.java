/*
 * Drives the Facebook banner on the pack-name screen. On an error it falls back to loading the
 * AdMob banner, and on a click it shows the overlay view and records the click.
 */
package app.packdetails.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zenrerel.festivalsticker.stickermaker.NewStickerPackNameActivity;
import com.zenrerel.festivalsticker.utils.Utils;

public class PackNameAdListener implements com.facebook.ads.c_2 {
    public final NewStickerPackNameActivity activity;

    public PackNameAdListener(NewStickerPackNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 adError) {
        // Ad error callback
        if (ad == NewStickerPackNameActivity.getFacebookBannerAd(activity)) {
            // The error is logged only when the event comes from the activity's own banner, but
            // the AdMob fallback below runs for any ad.
            Log.e("FBDEMO", "Ad failed to load: " + adError.e);
        }
        activity.loadAdMobBanner();
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
        // Ad clicked callback
        Toast.makeText(activity.hostActivity, "Ad Clicked", Toast.LENGTH_SHORT).show();
        // The overlay is only made visible here; nothing in this listener hides it again.
        NewStickerPackNameActivity.getOverlayAdView(activity).setVisibility(View.VISIBLE);
        new Utils(activity.hostActivity).recordFacebookBannerClick();
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
        // Ad impression logged callback
    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {
        // Ad loaded callback
        if (ad == NewStickerPackNameActivity.getFacebookBannerAd(activity)) {
            Log.e("FBDEMO", "onAdLoaded");
        }
    }
}
