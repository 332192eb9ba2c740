package app.packdetails.listeners;

import app.vendor.mobile.services.ads.AdEventListener;

import com.zenrerel.festivalsticker.stickermaker.NewStickerPackNameActivity;
import com.zenrerel.festivalsticker.utils.Utils;

/**
 * AdMob interstitial callbacks for the pack-name screen.
 */
public class PackNameAdmobCloseListener extends AdEventListener {
    public final NewStickerPackNameActivity activity;

    public PackNameAdmobCloseListener(NewStickerPackNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        // Closing the ad first continues to pendingTarget. The next AdMob interstitial is then
        // loaded only when an AdMob ID is configured.
        NewStickerPackNameActivity.openStickerEditorFor(activity,activity.pendingTarget);
        if (new Utils(activity.context).getAdMobInterstitialId()!=null)
            NewStickerPackNameActivity.loadInterstitialAdFor(activity);
    }

    @Override
    public void onFailedToLoad(int i) {
        // A failed load switches to the Facebook interstitial.
        activity.loadFacebookInterstitial();
    }

    @Override
    public void onClicked() {
        new Utils(activity.context).recordAdMobInterstitialClick();
        NewStickerPackNameActivity.getInterstitialAd(activity);
    }
}
