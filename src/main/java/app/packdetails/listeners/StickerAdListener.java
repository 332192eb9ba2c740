/*
 * Handles ad events for the sticker pack details activity. Method a logs a load error when the ad
 * is the activity's banner, then falls back to showPrimaryAd. Method c logs a load for that
 * banner. Method d shows a toast, makes the overlay image visible and records a banner click
 * through Utils. Method e is left empty.
 */
package app.packdetails.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zenrerel.festivalsticker.stickermaker.CreateStickerPackDetailsActivity;
import com.zenrerel.festivalsticker.utils.Utils;

public class StickerAdListener implements com.facebook.ads.c_2 {
    public final CreateStickerPackDetailsActivity activity;

    public StickerAdListener(CreateStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 adError) {
        if (ad == CreateStickerPackDetailsActivity.getBannerAd(activity)) {
            Log.e("FBDEMO", "Ad failed to load: " + adError.e);
        }
        // Runs even when the failing ad is not the banner; only the log line depends on the check
        // above.
        activity.showPrimaryAd();
    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {
        if (ad == CreateStickerPackDetailsActivity.getBannerAd(activity)) {
            Log.e("FBDEMO", "onAdLoaded");
        }
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
        Toast.makeText(activity.activityContext, "Ad Clicked", Toast.LENGTH_SHORT).show();
        CreateStickerPackDetailsActivity.getOverlayImage(activity).setVisibility(View.VISIBLE);
        new Utils(activity.activityContext).recordFacebookBannerClick();
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {

    }
}
