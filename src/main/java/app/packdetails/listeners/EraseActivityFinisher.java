/*
 * Finishes the stored activity when the view this listener is attached to is clicked, closing that
 * screen.
 */
package app.packdetails.listeners;

import android.view.View;

import com.zenrerel.festivalsticker.stickermaker.EraseActivity;

public class EraseActivityFinisher implements View.OnClickListener {
    public final EraseActivity activity;

    public EraseActivityFinisher(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view2) {
        activity.finish();
    }
}
