/*
 * Closes the sticker pack edit screen by finishing its activity when the attached view is clicked.
 */
package app.packdetails.listeners;

import android.view.View;

import com.zenrerel.festivalsticker.stickermaker.StickerPackEditActivity;

public class StickerPackFinishClickListener implements View.OnClickListener {

    public final StickerPackEditActivity activity;

    public StickerPackFinishClickListener(StickerPackEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
