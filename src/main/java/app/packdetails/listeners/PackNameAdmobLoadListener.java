package app.packdetails.listeners;

import android.view.View;

import app.vendor.mobile.services.ads.AdEventListener;

import com.zenrerel.festivalsticker.stickermaker.NewStickerPackNameActivity;
import com.zenrerel.festivalsticker.utils.Utils;

/**
 * AdMob banner callbacks for the pack-name screen.
 */
public class PackNameAdmobLoadListener extends AdEventListener {
    public final NewStickerPackNameActivity activity;

    public PackNameAdmobLoadListener(NewStickerPackNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onFailedToLoad(int i) {
        // A failed AdMob load switches to the Facebook banner.
        activity.loadFacebookBanner();
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClicked() {
        // A click reveals the overlay view and records an AdMob banner click.
        NewStickerPackNameActivity.getOverlayAdView(activity).setVisibility(View.VISIBLE);
        new Utils(activity.context).recordAdMobBannerClick();
    }
}
