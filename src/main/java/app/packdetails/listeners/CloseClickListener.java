/*
 * Closes the details screen: a click on the attached view calls finish on the activity passed to
 * the constructor.
 */
package app.packdetails.listeners;

import android.view.View;

import com.zenrerel.festivalsticker.stickermaker.CreateStickerPackDetailsActivity;

public class CloseClickListener implements View.OnClickListener {
    public final CreateStickerPackDetailsActivity activity;

    public CloseClickListener(CreateStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
