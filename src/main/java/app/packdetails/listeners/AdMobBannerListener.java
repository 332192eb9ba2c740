/*
 * Relays an e.c.b.b.a.a_2 subclass's callbacks to StickerPackListFragment: a(int) rebuilds the
 * banner through setupBanner, which tries the Facebook banner ID first, and b() makes the overlay
 * image visible and records an AdMob banner click; a() and c() do nothing.
 */
package app.packdetails.listeners;

import android.view.View;

import com.zenrerel.festivalsticker.utils.Utils;

public class AdMobBannerListener extends e.c.b.b.a.a_2 {

    public final StickerPackListFragment fragment;

    public AdMobBannerListener(StickerPackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int error) {

        fragment.setupBanner();
    }

    @Override
    public void b() {

        StickerPackListFragment.getOverlayImage(fragment).setVisibility(View.VISIBLE);
        Utils utils = new Utils(fragment.context);
        utils.recordAdMobBannerClick();
    }

    @Override
    public void c() {

    }
}
