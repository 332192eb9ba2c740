/*
 * Facebook banner callbacks for the list fragment. The two-argument a and c log only when the ad
 * is the fragment's own banner, compared by reference. d shows a toast, reveals the overlay image
 * and records a Facebook banner click.
 */
package app.packdetails.whatsapp;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.a_2;
import com.zenrerel.festivalsticker.utils.Utils;

public class FacebookBannerListener implements com.facebook.ads.c_2 {
    public final StickerPackListFragment owner;

    public FacebookBannerListener(StickerPackListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.b_2 adError) {
        if (ad == StickerPackListFragment.getFbBanner(owner)) {
            Log.e("FBDEMO", "Ad failed to load: " + adError.e);
        }
        // Called for every ad that reaches this callback, not only the fragment's own banner; the
        // reference check above limits only the log.
        owner.onFacebookBannerError();
    }

    @Override
    public void c(a_2 ad) {
        if (ad == StickerPackListFragment.getFbBanner(owner)) {
            Log.e("FBDEMO", "onAdLoaded");
        }
    }

    @Override
    public void d(a_2 ad) {
        Toast.makeText(owner.appContext, "Ad Clicked", Toast.LENGTH_SHORT).show();
        StickerPackListFragment.getOverlayImage(owner).setVisibility(View.VISIBLE);
        new Utils(owner.appContext).recordFacebookBannerClick();
    }

    @Override
    public void e(a_2 ad) {
    }
}
