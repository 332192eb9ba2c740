/*
 * Relays an e.c.b.b.a.a_2 subclass's callbacks to StickerPackEditActivity: a(int) calls
 * refreshBannerAds, b() makes the activity's overlay image visible and records an AdMob banner
 * click through a Utils built on hostActivity, and a() and c() do nothing.
 */
package app.packdetails.listeners;

import android.view.View;

import com.zenrerel.festivalsticker.stickermaker.StickerPackEditActivity;
import com.zenrerel.festivalsticker.utils.Utils;

public class EditActivityAdMobBannerListener extends e.c.b.b.a.a_2 {

    public final StickerPackEditActivity activity;

    public EditActivityAdMobBannerListener(StickerPackEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int error) {
        activity.refreshBannerAds();
    }

    @Override
    public void b() {
        StickerPackEditActivity.getOverlayImage(activity).setVisibility(View.VISIBLE);
        Utils utils = new Utils(activity.hostActivity);
        utils.recordAdMobBannerClick();
    }

    @Override
    public void c() {

    }
}
