package app.packdetails.whatsapp;

import android.view.View;

import com.zenrerel.festivalsticker.stickerstore.StickerPackDetailsActivity;
import com.zenrerel.festivalsticker.utils.Utils;

/**
 * AdMob banner callbacks for the store pack screen.
 */
public class StickerPackAdMobListener extends e.c.b.b.a.a_2 {
    public final StickerPackDetailsActivity activity;

    public StickerPackAdMobListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int error) {
        // A failed AdMob banner falls back to the Facebook-first order.
        activity.loadPreferredAd();
    }

    @Override
    public void b() {
        StickerPackDetailsActivity.getOverlayImage(activity).setVisibility(View.VISIBLE);
        new Utils(activity).recordAdMobBannerClick();
    }
}
