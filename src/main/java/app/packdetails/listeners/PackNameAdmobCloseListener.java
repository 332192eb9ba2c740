package app.packdetails.listeners;

import com.zenrerel.festivalsticker.stickermaker.NewStickerPackNameActivity;
import com.zenrerel.festivalsticker.utils.Utils;

/**
 * AdMob interstitial callbacks for the pack-name screen.
 */
public class PackNameAdmobCloseListener extends e.c.b.b.a.a_2 {
    public final NewStickerPackNameActivity activity;

    public PackNameAdmobCloseListener(NewStickerPackNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Closing the ad first continues to packId. The next AdMob interstitial is then
        // loaded only when an AdMob ID is configured.
        NewStickerPackNameActivity.openEditor(activity,activity.packId);
        if (new Utils(activity.hostActivity).getAdMobInterstitialId()!=null)
            NewStickerPackNameActivity.reloadAdMobInterstitial(activity);
    }

    @Override
    public void a(int i) {
        // A failed load switches to the Facebook interstitial.
        activity.loadFacebookInterstitial();
    }

    @Override
    public void b() {
        new Utils(activity.hostActivity).recordAdMobInterstitialClick();
        NewStickerPackNameActivity.getInterstitialAd(activity);
    }
}
