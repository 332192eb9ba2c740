/*
 * Handles banner events for the store details screen. On a failure, a() logs when the failing ad
 * is the screen's own banner and always asks the activity for its fallback ad. d() shows the
 * overlay image, records a Facebook banner click through Utils and shows a toast. c() and e() do
 * nothing.
 */
package app.packdetails.whatsapp;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zenrerel.festivalsticker.stickerstore.StickerPackDetailsActivity;
import com.zenrerel.festivalsticker.utils.Utils;

/**
 * Facebook banner callbacks for the store pack screen.
 */
public class StickerPackAdListener implements com.facebook.ads.c_2 {
    public final StickerPackDetailsActivity activity;

    public StickerPackAdListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 adError) {
        // The identity check limits the log to the screen's own banner, but the fallback below
        // runs for any ad that is passed in.
        if (ad == StickerPackDetailsActivity.getFbBannerAd(activity)) {
            Log.e("FBDEMO", "Ad failed to load: " + adError.e);
        }
        // A failed Facebook banner falls back to the AdMob-first order.
        activity.loadFallbackAd();
    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
        Toast.makeText(activity, "Ad Clicked", Toast.LENGTH_SHORT).show();
        StickerPackDetailsActivity.getOverlayImage(activity).setVisibility(View.VISIBLE);
        new Utils(activity).recordFacebookBannerClick();
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
    }
}
