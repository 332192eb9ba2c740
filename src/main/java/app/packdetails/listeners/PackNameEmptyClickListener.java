/*
 * Click handler that swallows taps with no effect; the activity passed in is not kept.
 */
package app.packdetails.listeners;

import android.view.View;

import com.zenrerel.festivalsticker.stickermaker.NewStickerPackNameActivity;

public class PackNameEmptyClickListener implements View.OnClickListener {
    public PackNameEmptyClickListener(NewStickerPackNameActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
