/*
 * Implements com.facebook.ads.c_2 for the list fragment's Facebook banner: a(ad, error) logs and
 * hands off to setupAds, which tries the AdMob banner ID first, d(ad) shows a toast, reveals the
 * overlay image and records a Facebook banner click, c(ad) only logs and e(ad) does nothing.
 */
package app.packdetails.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zenrerel.festivalsticker.utils.Utils;

public class BannerAdListener implements com.facebook.ads.c_2 {

    public final StickerPackListFragment fragment;

    public BannerAdListener(StickerPackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 error) {

        // The identity check limits the log to the fragment's current fbBanner, but setupAds runs
        // for any ad passed in.
        if (ad == StickerPackListFragment.getFacebookBanner(fragment))
            Log.e("FBDEMO", "Ad failed to load: " + error.e);

        fragment.setupAds();
    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {
        if (ad == StickerPackListFragment.getFacebookBanner(fragment))
            Log.e("FBDEMO", "onAdLoaded");
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
        Toast.makeText(fragment.context, "Ad Clicked", Toast.LENGTH_SHORT).show();

        StickerPackListFragment.getOverlayImage(fragment).setVisibility(View.VISIBLE);
        Utils utils = new Utils(fragment.context);
        utils.recordFacebookBannerClick();
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {

    }
}
