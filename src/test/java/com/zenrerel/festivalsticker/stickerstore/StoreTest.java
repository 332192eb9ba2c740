/*
 * Exercises the bundled store packs from list to provider: the list fragment's rows and their add
 * and open actions, the install prompt when WhatsApp is absent, and the details screen. It also
 * covers the content provider at STORE, which serves pack metadata, sticker rows and raw asset
 * bytes. setUp loads the packs through StickerPackHelper.loadStorePacks and makes AsyncTasks run
 * inline. Idling the main looper after a screen starts then delivers their results before any
 * assertions run.
 */
package com.zenrerel.festivalsticker.stickerstore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenrerel.festivalsticker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.packdetails.listeners.FakeWhatsApp;
import app.packdetails.listeners.MakerPacksTest;
import app.packdetails.whatsapp.StickerPack;
import app.packdetails.whatsapp.StickerPackActions;
import app.packdetails.whatsapp.StickerPackListFragment;
import e.c.b.b.g.StickerPackHelper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    static final String STORE = "content://com.zenrerel.festivalsticker.stickercontentprovider/";
    Context context;
    ArrayList<StickerPack> packs;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        packs = StickerPackHelper.loadStorePacks(context);
        // With the executor replaced by Runnable::run, background work runs on the calling thread,
        // so loading is finished by the time the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * A plain Activity hosts the fragment, with the packs passed under "sticker_pack_list".
     * commitNow attaches it at once, and idling the looper runs the work it posted.
     */
    StickerPackListFragment startList() {
        Activity host = Robolectric.buildActivity(Activity.class, new Intent().putParcelableArrayListExtra("sticker_pack_list", packs)).setup().get();
        StickerPackListFragment fragment = new StickerPackListFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void storeListShowsThePacksAddsOneAndOpensOneOnTap() {
        FakeWhatsApp.install();
        StickerPackListFragment fragment = startList();
        // Position 1 is the second store pack, "Holi Colours", whose id is "2"; its row shows
        // three preview images.
        StickerPackActions.PackViewHolder row = (StickerPackActions.PackViewHolder) fragment.packList.findViewHolderForAdapterPosition(1);
        assertEquals("Holi Colours", row.titleView.getText().toString());
        assertEquals("Festival Stickers", row.publisherView.getText().toString());
        assertEquals(3, row.previewContainer.getChildCount());
        assertNotNull(((android.widget.ImageView) row.previewContainer.getChildAt(2)).getDrawable());
        // With FakeWhatsApp installed, no "whatsapp_update" dialog is added.
        assertNull(fragment.getActivity().getFragmentManager().findFragmentByTag("whatsapp_update"));

        // The row's add button asks WhatsApp to enable the pack through ENABLE_STICKER_PACK for a
        // result, passing the pack id and this app's provider authority.
        row.addButton.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", asked.intent.getAction());
        assertEquals("2", asked.intent.getStringExtra("sticker_pack_id"));
        assertEquals("com.zenrerel.festivalsticker.stickercontentprovider", asked.intent.getStringExtra("sticker_pack_authority"));

        // Tapping the row itself opens the details screen with the pack as a parcelable extra.
        row.itemView.performClick();
        Intent opened = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Holi Colours", opened.<StickerPack>getParcelableExtra("sticker_pack").name);
    }

    @Test
    public void withoutWhatsAppTheStoreOffersToInstallIt() {
        // Without FakeWhatsApp.install(), the list shows a "whatsapp_update" dialog right away.
        StickerPackListFragment fragment = startList();
        DialogFragment dialog = (DialogFragment) fragment.getActivity().getFragmentManager().findFragmentByTag("whatsapp_update");
        assertTrue(dialog.getDialog().isShowing());

        ((android.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's click is followed by an idle so that the started market intent is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.whatsapp", shadowOf(fragment.getActivity()).getNextStartedActivity().getDataString());
    }

    /**
     * Opens the details screen for the first pack, "Diwali Lights" with the id "1". visible() and
     * the idle give the sticker list a laid-out width for the span count.
     */
    ActivityController<StickerPackDetailsActivity> details() {
        Intent intent = new Intent(context, StickerPackDetailsActivity.class).putExtra("sticker_pack", packs.get(0));
        ActivityController<StickerPackDetailsActivity> controller = Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void detailsShowThePackAndAskWhatsAppToAddIt() {
        StickerPackDetailsActivity activity = details().get();
        assertEquals("Diwali Lights", ((TextView) activity.findViewById(R.id.pack_name)).getText().toString());
        assertEquals("Festival Stickers", ((TextView) activity.findViewById(R.id.author)).getText().toString());
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.tray_image)).getDrawable());
        // The span count is the list width divided by the image size in integer pixels; for
        // example, a 1000-pixel list with 100-pixel images gives 10.
        assertEquals(activity.stickerList.getWidth() / activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size), activity.spanCount);
        assertEquals(3, activity.adapter.getItemCount());
        // The ad layout stays hidden on this screen.
        assertEquals(View.GONE, activity.findViewById(R.id.adLAyout).getVisibility());

        activity.addButton.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("1", asked.intent.getStringExtra("sticker_pack_id"));
        assertEquals("com.zenrerel.festivalsticker.stickercontentprovider", asked.intent.getStringExtra("sticker_pack_authority"));
        // The details screen's add request uses request code 200, carrying the pack id "1" and the
        // provider authority.
        assertEquals(200, asked.requestCode);
    }

    @Test
    public void detailsOfAnAddedPackShowTheAddedTextAndBackOrUpLeave() {
        // With FakeWhatsApp installed, the pack counts as added: the add button is gone and the
        // already-added text shows.
        FakeWhatsApp.install();
        StickerPackDetailsActivity activity = details().get();
        assertEquals(View.GONE, activity.addButton.getVisibility());
        assertEquals(View.VISIBLE, activity.alreadyAddedText.getVisibility());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // A second details screen checks the Up path: onNavigateUp reports it handled the event
        // and the screen finishes.
        StickerPackDetailsActivity up = details().get();
        assertTrue(up.onNavigateUp());
        assertTrue(up.isFinishing());
    }

    @Test
    public void storeProviderServesMetadataStickersAndAssetFiles() throws Exception {
        // metadata returns one row per store pack, 2 here, and the first row names tray.png as its
        // icon.
        try (Cursor all = context.getContentResolver().query(Uri.parse(STORE + "metadata"), null, null, null, null)) {
            assertEquals(2, all.getCount());
            all.moveToFirst();
            assertEquals("tray.png", all.getString(all.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        // stickers/2 lists the three stickers of pack 2; in the last row, column 0 is the file
        // name and column 1 its emoji.
        try (Cursor stickers = context.getContentResolver().query(Uri.parse(STORE + "stickers/2"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
            stickers.moveToLast();
            assertEquals("pichkari.webp", stickers.getString(0));
            assertEquals("💦", stickers.getString(1));
        }
        // stickers_asset streams the same bytes as the bundled asset file.
        byte[] served = MakerPacksTest.read(context.getContentResolver().openInputStream(Uri.parse(STORE + "stickers_asset/2/pichkari.webp")));
        assertArrayEquals(MakerPacksTest.read(context.getAssets().open("2/pichkari.webp")), served);
        // diya.webp is a sticker of the first pack, and asked for under pack 2's path, the
        // provider answers null.
        assertNull(context.getContentResolver().openAssetFileDescriptor(Uri.parse(STORE + "stickers_asset/2/diya.webp"), "r"));
    }
}
