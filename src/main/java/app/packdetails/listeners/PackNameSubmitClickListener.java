/*
 * Reads the pack name, creator and icon from the pack-name screen, flags each missing input, and
 * creates the pack only when all three are present.
 */
package app.packdetails.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenrerel.festivalsticker.stickermaker.NewStickerPackNameActivity;

public class PackNameSubmitClickListener implements View.OnClickListener {
    public final NewStickerPackNameActivity activity;

    public PackNameSubmitClickListener(NewStickerPackNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed before they are stored on the activity; the checks below read
        // the fields' text again rather than these stored values.
        NewStickerPackNameActivity.setCreatorName(activity,NewStickerPackNameActivity.getPackNameInput(activity).getText().toString().trim());
        NewStickerPackNameActivity.setPackName(activity,NewStickerPackNameActivity.getCreatorNameInput(activity).getText().toString().trim());
        // The three checks are independent, so one tap reports every missing input at once: for
        // example, with no icon and an empty creator field, the toast appears and the creator
        // field shows its error.
        if (NewStickerPackNameActivity.getPackImageUri(activity) == null)
            Toast.makeText(activity,"Please set sticker pack icon..!!",Toast.LENGTH_SHORT).show();

        if (TextUtils.isEmpty(NewStickerPackNameActivity.getPackNameInput(activity).getText())) {
            NewStickerPackNameActivity.getPackNameInput(activity).setError("Package name is required!");
        }

        if (TextUtils.isEmpty(NewStickerPackNameActivity.getCreatorNameInput(activity).getText())) {
            NewStickerPackNameActivity.getCreatorNameInput(activity).setError("Creator is required!");
        }

        // addStickerPack receives the stored trimmed values and the icon URI; if any check above
        // failed, nothing is created on this tap.
        if (NewStickerPackNameActivity.getPackImageUri(activity) != null && !TextUtils.isEmpty(NewStickerPackNameActivity.getPackNameInput(activity).getText()) && !TextUtils.isEmpty(NewStickerPackNameActivity.getCreatorNameInput(activity).getText())) {
            NewStickerPackNameActivity.addStickerPack(activity,NewStickerPackNameActivity.getCreatorName(activity),NewStickerPackNameActivity.getPackName(activity),NewStickerPackNameActivity.getPackImageUri(activity));
        }
    }
}
