/*
 * Banner callbacks for the sticker pack list fragment. The int-argument a requests banners again
 * through loadBannerAds, and b shows the overlay image and records an AdMob banner click.
 * Callbacks c and the no-argument a do nothing.
 */
package app.packdetails.whatsapp;

import android.view.View;

import com.zenrerel.festivalsticker.utils.Utils;

import e.c.b.b.a.a_2;

public class BannerAdAdapter extends a_2 {
    public final StickerPackListFragment owner;

    public BannerAdAdapter(StickerPackListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(int errorCode) {
        owner.loadBannerAds();
    }

    @Override
    public void c() {
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        StickerPackListFragment.getOverlayImage(owner).setVisibility(View.VISIBLE);
        new Utils(owner.appContext).recordAdMobBannerClick();
    }
}
