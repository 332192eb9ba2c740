/*
 * Applies the edited pack when it has at least 3 stickers, first showing an interstitial when one
 * is available; with fewer it shows a blocking notice instead.
 */
package app.packdetails.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.zenrerel.festivalsticker.stickermaker.StickerPackEditActivity;

public class StickerPackApplyClickListener implements View.OnClickListener {

    public final StickerPackEditActivity activity;

    public StickerPackApplyClickListener(StickerPackEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // pendingAdd is set to 1 before any ad is shown, and openDetailsIfPending is called
        // directly only when no ad is shown.
        if (StickerPackEditActivity.getStickerPack(activity).stickers.size() >= 3) {
            activity.pendingAdd = 1;
            // When whichAdFirst is 1, AdMob is tried first; otherwise Facebook is. No ad
            // shows while isAdsPaused is set.
            if (activity.whichAdFirst == 1) {
                // Each network's ad is shown only if its object exists, passes its check and ads
                // are not paused; otherwise the other network is tried, then openDetailsIfPending.
                if (StickerPackEditActivity.getInterstitialAd(activity) != null && StickerPackEditActivity.getInterstitialAd(activity).a() && !activity.isAdsPaused)
                    StickerPackEditActivity.getInterstitialAd(activity).a.b();
                else if (StickerPackEditActivity.getFacebookInterstitialAd(activity) != null && StickerPackEditActivity.getFacebookInterstitialAd(activity).e && !activity.isAdsPaused)
                    StickerPackEditActivity.getFacebookInterstitialAd(activity).b();
                else
                    StickerPackEditActivity.openDetailsIfPending(activity);
            } else {
                if (StickerPackEditActivity.getFacebookInterstitialAd(activity) != null && StickerPackEditActivity.getFacebookInterstitialAd(activity).e && !activity.isAdsPaused)
                    StickerPackEditActivity.getFacebookInterstitialAd(activity).b();
                else if (StickerPackEditActivity.getInterstitialAd(activity) != null && StickerPackEditActivity.getInterstitialAd(activity).a() && !activity.isAdsPaused)
                    StickerPackEditActivity.getInterstitialAd(activity).a.b();
                else
                    StickerPackEditActivity.openDetailsIfPending(activity);
            }
        }
        // For the same size this check and the one above exclude each other: 2 stickers skip the
        // ad path and show this dialog, while 3 take the ad path only.
        if (StickerPackEditActivity.getStickerPack(activity).stickers.size() < 3) {
            // The dialog is not cancelable, so the Ok button, which only dismisses, is the sole
            // way out.
            AlertDialog alertDialog = new AlertDialog.Builder(activity).setNegativeButton("Ok", new AddStickersDialogDismissListener(this)).create();
            alertDialog.setTitle("Invalid Action");
            alertDialog.setMessage("In order to be applied to WhatsApp, the sticker pack must have at least 3 stickers. Please add more stickers first.");
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }
}
