/*
 * Handles a tap on the add button by trying to show an interstitial before the edit screen opens.
 * firstAdMode sets the order: 1 tries the AdMob interstitial and then the Facebook one, and any
 * other value tries Facebook first. A successful show attempt returns at once and leaves
 * openEditIfPending to the ad callbacks. The edit screen opens directly only when neither ad is
 * shown.
 */
package app.packdetails.listeners;

import android.view.View;

import com.zenrerel.festivalsticker.stickermaker.CreateStickerPackDetailsActivity;

public class AddToWhatsAppClickListener implements View.OnClickListener {
    public final CreateStickerPackDetailsActivity activity;

    public AddToWhatsAppClickListener(CreateStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored before any branch, so the value is in place on every path, including the later ad
        // callbacks that call openEditIfPending.
        activity.pendingAction = 1;
        if (activity.firstAdMode == 1) {
            // Each attempt also needs isPaused to be false, so a paused activity never shows an ad
            // and falls through to the next option.
            if (CreateStickerPackDetailsActivity.getAdMobInterstitial(activity) != null && CreateStickerPackDetailsActivity.getAdMobInterstitial(activity).a() && !activity.isPaused) {
                CreateStickerPackDetailsActivity.getAdMobInterstitial(activity).a.b();
                return;
            } else if (CreateStickerPackDetailsActivity.getFacebookInterstitial(activity) != null && CreateStickerPackDetailsActivity.getFacebookInterstitial(activity).e && !activity.isPaused) {
                CreateStickerPackDetailsActivity.getFacebookInterstitial(activity).b();
                return;
            }
        } else if (CreateStickerPackDetailsActivity.getFacebookInterstitial(activity) != null && CreateStickerPackDetailsActivity.getFacebookInterstitial(activity).e && !activity.isPaused) {
            CreateStickerPackDetailsActivity.getFacebookInterstitial(activity).b();
            return;
        } else if (CreateStickerPackDetailsActivity.getAdMobInterstitial(activity) != null && CreateStickerPackDetailsActivity.getAdMobInterstitial(activity).a() && !activity.isPaused) {
            CreateStickerPackDetailsActivity.getAdMobInterstitial(activity).a.b();
            return;
        }
        // If no ad can be shown just open the editing screen
        CreateStickerPackDetailsActivity.openEditIfPending(activity);
    }
}
