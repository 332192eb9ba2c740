/*
 * Facebook interstitial callbacks for the list fragment. c and the one-argument a only log, and d
 * records a Facebook interstitial click. The two-argument a requests another ad, and b opens the
 * pack details and then reloads.
 */
package app.packdetails.whatsapp;

import android.util.Log;

import com.facebook.ads.a_2;
import com.zenrerel.festivalsticker.utils.Utils;

public class FacebookInterstitialLoader implements com.facebook.ads.n {
    public final StickerPackListFragment owner;

    public FacebookInterstitialLoader(StickerPackListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void c(a_2 ad) {
        Log.e("FBDEMO", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void d(a_2 ad) {
        new Utils(owner.appContext).recordFacebookInterstitialClick();
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.b_2 adError) {
        owner.loadFbInterstitial();
    }

    @Override
    public void a(a_2 ad) {
        Log.e("FBDEMO", "Interstitial ad displayed.");
    }

    @Override
    public void b(a_2 ad) {
        // Reads clickedPosition when the callback fires, so the position must already be stored
        // before the ad is shown.
        StickerPackListFragment.showPackDetailsAt(owner, owner.clickedPosition);
        if (new Utils(owner.appContext).getFacebookInterstitialId() != null) {
            owner.loadFbInterstitial();
        }
    }

    @Override
    public void e(a_2 ad) {
    }
}
