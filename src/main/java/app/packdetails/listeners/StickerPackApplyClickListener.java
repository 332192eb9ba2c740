package app.packdetails.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.zenrerel.festivalsticker.stickermaker.StickerPackEditActivity;

/**
 * Apply button. With 3 or more stickers it shows a ready interstitial or opens details directly.
 * With fewer, it shows an alert.
 */
public class StickerPackApplyClickListener implements View.OnClickListener {

    public final StickerPackEditActivity activity;

    public StickerPackApplyClickListener(StickerPackEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (StickerPackEditActivity.getStickerPack(activity).stickers.size() >= 3) {
            // Set before any branch, so it holds whether an ad shows or details open directly.
            activity.pendingDetailsMode = 1;
            // When adFirstPreference is 1, AdMob is tried first; otherwise Facebook is. No ad
            // shows while adsPaused is set.
            if (activity.adFirstPreference == 1) {
                if (StickerPackEditActivity.getInterstitialAd(activity) != null && StickerPackEditActivity.getInterstitialAd(activity).isLoaded() && !activity.adsPaused)
                    StickerPackEditActivity.getInterstitialAd(activity).delegate.show();
                else if (StickerPackEditActivity.getFacebookInterstitialAd(activity) != null && StickerPackEditActivity.getFacebookInterstitialAd(activity).loaded && !activity.adsPaused)
                    StickerPackEditActivity.getFacebookInterstitialAd(activity).show();
                else
                    StickerPackEditActivity.openDetailsIfPending(activity);
            } else {
                if (StickerPackEditActivity.getFacebookInterstitialAd(activity) != null && StickerPackEditActivity.getFacebookInterstitialAd(activity).loaded && !activity.adsPaused)
                    StickerPackEditActivity.getFacebookInterstitialAd(activity).show();
                else if (StickerPackEditActivity.getInterstitialAd(activity) != null && StickerPackEditActivity.getInterstitialAd(activity).isLoaded() && !activity.adsPaused)
                    StickerPackEditActivity.getInterstitialAd(activity).delegate.show();
                else
                    StickerPackEditActivity.openDetailsIfPending(activity);
            }
        }
        // This check is exclusive with the one above. The alert can only be closed with Ok.
        if (StickerPackEditActivity.getStickerPack(activity).stickers.size() < 3) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity).setNegativeButton("Ok", new AddStickersDialogDismissListener(this)).create();
            alertDialog.setTitle("Invalid Action");
            alertDialog.setMessage("In order to be applied to WhatsApp, the sticker pack must have at least 3 stickers. Please add more stickers first.");
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }
}
