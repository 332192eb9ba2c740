package app.packdetails.listeners;

import android.view.View;

import com.zenrerel.festivalsticker.stickermaker.NewStickerPackNameActivity;

/**
 * Click handler that passes every tap to openImagePicker on the given activity.
 */
public class PackNameActionClickListener implements View.OnClickListener {

    public final NewStickerPackNameActivity activity;

    public PackNameActionClickListener(NewStickerPackNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NewStickerPackNameActivity.openImagePicker(activity);
    }
}
