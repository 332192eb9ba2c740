/*
 * Handles AdMob banner events on the pack-name screen; the no-argument a() and c() do nothing.
 */
package app.packdetails.listeners;

import android.view.View;

import com.zenrerel.festivalsticker.stickermaker.NewStickerPackNameActivity;
import com.zenrerel.festivalsticker.utils.Utils;

public class PackNameAdmobLoadListener extends e.c.b.b.a.a_2 {
    public final NewStickerPackNameActivity activity;

    public PackNameAdmobLoadListener(NewStickerPackNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int i) {
        // a(int) switches to loading the Facebook banner instead.
        activity.loadFacebookBanner();
    }

    @Override
    public void c() {
    }

    @Override
    public void b() {
        // b() reveals the same overlay view as a Facebook banner click and records an AdMob banner
        // click.
        NewStickerPackNameActivity.getOverlayAdView(activity).setVisibility(View.VISIBLE);
        new Utils(activity.hostActivity).recordAdMobBannerClick();
    }
}
