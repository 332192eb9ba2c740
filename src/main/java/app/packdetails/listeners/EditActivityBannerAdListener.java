/*
 * Implements com.facebook.ads.c_2 for the edit screen's Facebook banner: a(ad, adError) logs and
 * calls refreshAdsOnCreate, c(ad) logs, d(ad) shows a toast, reveals the overlay image and records
 * a Facebook banner click, and e(ad) does nothing.
 */
package app.packdetails.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zenrerel.festivalsticker.stickermaker.StickerPackEditActivity;
import com.zenrerel.festivalsticker.utils.Utils;

public class EditActivityBannerAdListener implements com.facebook.ads.c_2 {

    public final StickerPackEditActivity activity;

    public EditActivityBannerAdListener(StickerPackEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 adError) {

        // Only the activity's current Facebook banner is logged; refreshAdsOnCreate runs for every
        // ad passed in.
        if (ad == StickerPackEditActivity.getFacebookBanner(activity))
            Log.e("FBDEMO", "Ad failed to load: " + adError.e);

        activity.refreshAdsOnCreate();
    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {


        if (ad == StickerPackEditActivity.getFacebookBanner(activity))
            Log.e("FBDEMO", "onAdLoaded");
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
        // The toast and the Utils instance both use hostActivity as their Context.
        Toast.makeText(activity.hostActivity, "Ad Clicked", Toast.LENGTH_SHORT).show();

        StickerPackEditActivity.getOverlayImage(activity).setVisibility(View.VISIBLE);
        Utils utils = new Utils(activity.hostActivity);
        utils.recordFacebookBannerClick();

    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
    }
}
