/*
 * After the delete is confirmed, closes the dialog, finds the activity's pack in the registry by
 * identifier and deletes the folder holding the pack file along with that folder's direct
 * children. It then removes the pack from the registry list, finishes the activity and shows a
 * toast.
 */
package app.packdetails.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zenrerel.festivalsticker.stickermaker.CreateStickerPackDetailsActivity;

import java.io.File;

public class DeletePackConfirmListener implements DialogInterface.OnClickListener {
    public final CreateStickerPackDetailsActivity activity;

    public DeletePackConfirmListener(CreateStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The pack must be in the registry, because the result of findPack is used with no null
        // check.
        StickerPack2 l = StickerPackRegistry.findPack(CreateStickerPackDetailsActivity.getStickerPack(activity).identifier);
        File file = new File(l.file.getPath());
        File folder = file.getParentFile();
        // Deletes the folder holding the pack file, its files first: File.delete removes a
        // directory only when it is empty.
        File[] files = folder.listFiles();
        // listFiles returns null when the folder can't be listed, and then only the folder delete
        // is tried.
        if (files != null) {
            for (File child : files) {
                child.delete();
            }
        }
        folder.delete();
        StickerPackRegistry.stickerPacks.remove(l);
        activity.finish();
        Toast.makeText(activity, "CreateSticker Pack deleted", Toast.LENGTH_SHORT).show();
    }
}
