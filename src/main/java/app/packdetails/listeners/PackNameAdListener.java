package app.packdetails.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.zenrerel.festivalsticker.stickermaker.NewStickerPackNameActivity;
import com.zenrerel.festivalsticker.utils.Utils;

/**
 * Facebook banner callbacks for the pack-name screen.
 */
public class PackNameAdListener implements AdListener {
    public final NewStickerPackNameActivity activity;

    public PackNameAdListener(NewStickerPackNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        if (ad == NewStickerPackNameActivity.getFacebookBannerAd(activity)) {
            Log.e("FBDEMO", "Ad failed to load: " + adError.e);
        }
        // Falls back to the AdMob banner on any error, not only when the ad is the activity's own
        // banner.
        activity.loadAdMobBanner();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Toast.makeText(activity.context, "Ad Clicked", Toast.LENGTH_SHORT).show();
        // A click reveals the overlay view and records a Facebook banner click.
        NewStickerPackNameActivity.getOverlayAdView(activity).setVisibility(View.VISIBLE);
        new Utils(activity.context).recordFacebookBannerClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ad loaded callback
        if (ad == NewStickerPackNameActivity.getFacebookBannerAd(activity)) {
            Log.e("FBDEMO", "onAdLoaded");
        }
    }
}
