/*
 * Banner callbacks for the details activity. The int-argument a calls refreshAdContainers, and b
 * shows the overlay image and records an AdMob banner click through Utils. Callbacks c and the
 * no-argument a do nothing.
 */
package app.packdetails.listeners;

import android.view.View;

import com.zenrerel.festivalsticker.stickermaker.CreateStickerPackDetailsActivity;
import com.zenrerel.festivalsticker.utils.Utils;

import e.c.b.b.a.a_2;

public class PackBannerAdAdapter extends a_2 {
    public final CreateStickerPackDetailsActivity activity;

    public PackBannerAdAdapter(CreateStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        activity.refreshAdContainers();
    }

    @Override
    public void c() {
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        CreateStickerPackDetailsActivity.getOverlayImage(activity).setVisibility(View.VISIBLE);
        new Utils(activity.activityContext).recordAdMobBannerClick();
    }
}
