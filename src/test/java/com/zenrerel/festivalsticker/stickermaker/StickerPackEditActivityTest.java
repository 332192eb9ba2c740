/*
 * Tests the sticker editor screen: its 30-slot grid and the gallery, erase and save path that adds
 * a sticker. It also covers refusal when the sticker file can't be written, removal behind a
 * confirm dialog, the three-sticker rule for saving, and leaving by back or the toolbar arrow.
 * start() builds a pack with the id "edit" through MakerPacksTest.makePack, registers it and
 * launches the editor with that id in the "sticker_pack" extra. slot() then fetches a bound view
 * holder by position. Gallery stands in for the media provider, so a picked content Uri resolves
 * to a real file path.
 */
package com.zenrerel.festivalsticker.stickermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.zenrerel.festivalsticker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.packdetails.listeners.FakeWhatsApp;
import app.packdetails.listeners.MakerPacksTest;
import app.packdetails.listeners.StickerEditAdapter;
import app.packdetails.listeners.StickerPack2;
import app.packdetails.listeners.StickerPackRegistry;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StickerPackEditActivityTest {
    Context context;
    StickerPack2 pack;

    /** The gallery: answers the picked image's file path as MediaStore does. */
    public static class Gallery extends FakeWhatsApp {
        /**
         * Static, so the test sets it before the provider is registered and the provider instance
         * the resolver creates reads the same value.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StickerPackRegistry.stickerPacks = new ArrayList<>();
    }

    /**
     * visible() attaches the window, so the RecyclerView is laid out and
     * findViewHolderForAdapterPosition can return holders for the slots.
     */
    StickerPackEditActivity start(int stickers) throws Exception {
        pack = MakerPacksTest.makePack(context, "edit", stickers);
        StickerPackRegistry.addPack(pack);
        Intent intent = new Intent(context, StickerPackEditActivity.class).putExtra("sticker_pack", "edit");
        return Robolectric.buildActivity(StickerPackEditActivity.class, intent).setup().visible().get();
    }

    StickerEditAdapter.StickerEditViewHolder slot(StickerPackEditActivity activity, int position) {
        return (StickerEditAdapter.StickerEditViewHolder) activity.stickerList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void thirtySlotsWithThePackStickersFirst() throws Exception {
        StickerPackEditActivity activity = start(2);

        // The grid always has 30 slots. With 2 stickers, slot 1 shows a sticker with its remove
        // button, slot 2 is the add slot without one, and slot 29 is captioned "30".
        assertEquals(30, activity.stickerAdapter.getItemCount());
        assertEquals(View.GONE, slot(activity, 1).addTrayView.getVisibility());
        assertEquals(View.VISIBLE, slot(activity, 1).removeButton.getVisibility());
        assertEquals(View.VISIBLE, slot(activity, 2).addTrayView.getVisibility());
        assertEquals(View.GONE, slot(activity, 2).removeButton.getVisibility());
        assertEquals("30", slot(activity, 29).captionView.getText().toString());

        // A sticker at what was the add slot, and the list bound again: it can be removed.
        pack.stickers.add(pack.getSticker(0));
        // Rebinding after the list grows to 3 turns slot 2 into a sticker slot that shows its
        // remove button.
        activity.stickerAdapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, slot(activity, 2).removeButton.getVisibility());
    }

    @Test
    public void pickedPictureGoesThroughEraseAndIsSavedAsTheNextSticker() throws Exception {
        StickerPackEditActivity activity = start(2);
        File picture = new File(context.getCacheDir(), "photo.png");
        Files.write(picture.toPath(), MakerPacksTest.read(context.getAssets().open("2/tray.png")));
        Gallery.path = picture.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");

        // Tapping slot 5, an empty slot, starts an ACTION_PICK gallery request with code 3000.
        slot(activity, 5).itemView.performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(3000, gallery.requestCode);
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        // The picked image goes on to EraseActivity with request code 106 before anything is
        // saved.
        ShadowActivity.IntentForResult erase = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EraseActivity.class.getName(), erase.intent.getComponent().getClassName());
        assertEquals(106, erase.requestCode);
        // An empty RESULT_OK from the erase step is enough for the sticker to be saved.
        shadowOf(activity).receiveResult(erase.intent, Activity.RESULT_OK, new Intent());

        // The file name ends in 2, the sticker count before the add: with stickers 0 and 1
        // present, the new one is edit-2.webp in the pack's folder.
        File saved = new File(context.getFilesDir(), "edit/edit-2.webp");
        Bitmap sticker = BitmapFactory.decodeFile(saved.getPath());
        // The saved sticker is 512 by 512 pixels.
        assertEquals(512, sticker.getWidth());
        assertEquals(512, sticker.getHeight());
        assertEquals(3, pack.stickers.size());
        assertEquals(Uri.fromFile(saved), pack.getSticker(2).trayIcon);
        // stickerCount is kept equal to the list size after the add.
        assertEquals(3, pack.stickerCount);
        // After saving, the editor finishes and starts a fresh StickerPackEditActivity.
        assertTrue(activity.isFinishing());
        assertEquals(StickerPackEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStickerWhoseFileCannotBeWrittenIsNotAdded() throws Exception {
        StickerPackEditActivity activity = start(2);
        // A folder in the way of the next sticker's file makes its write fail.
        new File(context.getFilesDir(), "edit/edit-2.webp").mkdirs();
        // pending_bitmap is static and set directly, which skips the gallery and erase steps that
        // would normally fill it.
        StickerPackEditActivity.pending_bitmap = BitmapFactory.decodeStream(context.getAssets().open("2/tray.png"));

        // Calling onActivityResult with code 106 runs the save just as the erase result does; the
        // folder blocks the write.
        activity.onActivityResult(106, Activity.RESULT_OK, new Intent());

        // Because the write failed, neither the list nor stickerCount moves from 2.
        assertEquals(2, pack.stickers.size());
        assertEquals(2, pack.stickerCount);
    }

    @Test
    public void removingAStickerAsksFirstAndIsRefusedForASmallAddedPack() throws Exception {
        // Uses four stickers so that one removal still leaves the three that the later refusal
        // case needs.
        StickerPackEditActivity activity = start(4);
        slot(activity, 0).removeButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling the confirm dialog leaves all four stickers.
        confirm.findViewById(R.id.cancel_button).performClick();
        assertEquals(4, pack.stickers.size());

        slot(activity, 0).removeButton.performClick();
        // Confirming removes the first sticker, so the sticker with identifier "1" is now at index
        // 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(3, pack.stickers.size());
        assertEquals("1", pack.getSticker(0).identifier);

        // Once FakeWhatsApp is installed, confirming removal on the three-sticker pack is refused
        // with an "Invalid Action" alert, and the list stays at 3.
        FakeWhatsApp.install();
        slot(activity, 0).removeButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(3, pack.stickers.size());
        assertEquals("Invalid Action", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void saveOpensThePackScreenOnlyWithThreeStickers() throws Exception {
        StickerPackEditActivity small = start(2);
        // With 2 stickers, Save shows the "Invalid Action" alert instead of moving on.
        small.saveButton.performClick();
        assertEquals("Invalid Action", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // At 3 stickers, Save opens CreateStickerPackDetailsActivity with the pack id "edit" and
        // finishes the editor.
        pack.stickers.add(pack.getSticker(0));
        small.saveButton.performClick();
        Intent details = shadowOf(small).getNextStartedActivity();
        assertEquals(CreateStickerPackDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("edit", details.getStringExtra("sticker_pack"));
        assertTrue(small.isFinishing());
    }

    @Test
    public void backAndTheToolbarArrowLeave() throws Exception {
        StickerPackEditActivity byBack = start(1);
        byBack.onBackPressed();
        assertTrue(byBack.isFinishing());

        // A second editor is built for the same pack, which is still registered from start(1).
        ActivityController<StickerPackEditActivity> controller = Robolectric.buildActivity(StickerPackEditActivity.class,
                new Intent(context, StickerPackEditActivity.class).putExtra("sticker_pack", "edit")).setup();
        androidx.appcompat.widget.Toolbar toolbar = controller.get().findViewById(R.id.toolbar);
        // The toolbar's Up arrow exists only as an ImageButton child of the toolbar, so its
        // children are searched and each ImageButton is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(controller.get().isFinishing());
    }
}
