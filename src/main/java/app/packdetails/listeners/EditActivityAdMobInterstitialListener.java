/*
 * Relays AdMob interstitial callbacks to StickerPackEditActivity: a(int) calls
 * loadFacebookInterstitial, a() calls openDetailsIfPending and then loadAdMobInterstitialFor when
 * an AdMob interstitial ID is configured, and b() records an AdMob interstitial click.
 */
package app.packdetails.listeners;

import com.zenrerel.festivalsticker.stickermaker.StickerPackEditActivity;
import com.zenrerel.festivalsticker.utils.Utils;

public class EditActivityAdMobInterstitialListener extends e.c.b.b.a.a_2 {

    public final StickerPackEditActivity activity;

    public EditActivityAdMobInterstitialListener(StickerPackEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int error) {

        activity.loadFacebookInterstitial();
    }

    @Override
    public void a() {

        StickerPackEditActivity.openDetailsIfPending(activity);

        Utils utils = new Utils(activity.hostActivity);
        // Without a configured ID, loadAdMobInterstitialFor is not called from here.
        if (utils.getAdMobInterstitialId() != null)
            StickerPackEditActivity.loadAdMobInterstitialFor(activity);

    }

    @Override
    public void b() {

        Utils utils = new Utils(activity.hostActivity);
        utils.recordAdMobInterstitialClick();

        StickerPackEditActivity.getInterstitialAd(activity);
    }
}
