/*
 * Interstitial callbacks for the details activity. b records an AdMob interstitial click, the
 * int-argument a falls back to loading a Facebook interstitial, and the no-argument a opens the
 * edit screen through openEditIfPending.
 */
package app.packdetails.listeners;

import com.zenrerel.festivalsticker.stickermaker.CreateStickerPackDetailsActivity;
import com.zenrerel.festivalsticker.utils.Utils;

import e.c.b.b.a.a_2;

public class PackInterstitialAdAdapter extends a_2 {
    public final CreateStickerPackDetailsActivity activity;

    public PackInterstitialAdAdapter(CreateStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        new Utils(activity.activityContext).recordAdMobInterstitialClick();
        CreateStickerPackDetailsActivity.getAdMobInterstitial(activity);
    }

    @Override
    public void a(int i) {
        activity.loadFacebookInterstitial();
    }

    @Override
    public void a() {
        CreateStickerPackDetailsActivity.openEditIfPending(activity);
        // showInterstitial runs only when Utils returns a non-null AdMob interstitial id;
        // otherwise nothing follows the edit-screen step.
        if (new Utils(activity.activityContext).getAdMobInterstitialId() != null) {
            CreateStickerPackDetailsActivity.showInterstitial(activity);
        }
    }
}
