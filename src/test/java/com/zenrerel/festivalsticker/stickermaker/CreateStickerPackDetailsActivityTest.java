/*
 * Tests the screen that shows one maker pack. start builds a pack named shown with the given
 * number of stickers, adds it to the static registry, and opens CreateStickerPackDetailsActivity
 * with the pack's identifier in the sticker_pack extra. Each test then drives the screen's buttons
 * and menu and checks the intents it starts, the dialogs it shows and the registry.
 * FakeWhatsApp.install, where used, makes WhatsApp look installed and the pack look already added.
 */
package com.zenrerel.festivalsticker.stickermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrerel.festivalsticker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.packdetails.listeners.FakeWhatsApp;
import app.packdetails.listeners.MakerPacksTest;
import app.packdetails.listeners.StickerPack2;
import app.packdetails.listeners.StickerPackRegistry;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CreateStickerPackDetailsActivityTest {
    Context context;
    StickerPack2 pack;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StickerPackRegistry.stickerPacks = new ArrayList<>();
        // AsyncTasks run on the calling thread, so tasks started by the screen finish before the
        // next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    CreateStickerPackDetailsActivity start(int stickers) throws Exception {
        pack = MakerPacksTest.makePack(context, "shown", stickers);
        StickerPackRegistry.addPack(pack);
        Intent intent = new Intent(context, CreateStickerPackDetailsActivity.class).putExtra("sticker_pack", "shown");
        CreateStickerPackDetailsActivity activity = Robolectric.buildActivity(CreateStickerPackDetailsActivity.class, intent).setup().visible().get();
        // Lets the main thread finish layout and posted work before the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsThePackInAGridSizedByTheListWidthAndEditOpensTheEditor() throws Exception {
        CreateStickerPackDetailsActivity activity = start(4);

        assertEquals("Party", ((TextView) activity.findViewById(R.id.pack_name)).getText().toString());
        assertEquals("Me", ((TextView) activity.findViewById(R.id.author)).getText().toString());
        // Expected columns are the list width divided by the sticker image size, rounded down; for
        // example, 1080 px over 250 px gives 4.
        int columns = activity.stickerList.getWidth() / activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size1);
        assertTrue(columns > 1);
        assertEquals(columns, activity.currentSpanCount);
        assertEquals(4, activity.stickerPackAdapter.getItemCount());
        // Position 3 is laid out, so all four stickers fit on screen.
        assertTrue(activity.stickerList.findViewHolderForAdapterPosition(3) != null);

        activity.findViewById(R.id.edit).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("shown", editor.getStringExtra("sticker_pack"));
        // Opening the editor also closes this screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addAsksWhatsAppWithThreeStickersElseExplains() throws Exception {
        CreateStickerPackDetailsActivity activity = start(3);
        activity.addToWhatsAppButton.performClick();
        // Even with no WhatsApp package installed, the screen still asks WhatsApp to add the pack,
        // naming the maker provider's authority.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", asked.intent.getAction());
        assertEquals("com.zenrerel.festivalsticker.stickermaker.stickercontentprovider", asked.intent.getStringExtra("sticker_pack_authority"));
        assertEquals(200, asked.requestCode);

        // Two stickers are below the three the add button needs, so a dialog titled Invalid Action
        // appears.
        pack.removeSticker(pack.getSticker(0));
        activity.addToWhatsAppButton.performClick();
        assertEquals("Invalid Action", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void packAlreadyAddedShowsTheAddedText() throws Exception {
        // Installed before start, so the check made while the screen opens already sees WhatsApp
        // report the pack as added.
        FakeWhatsApp.install();
        CreateStickerPackDetailsActivity activity = start(3);

        assertEquals(View.GONE, activity.addToWhatsAppButton.getVisibility());
        assertEquals(View.VISIBLE, activity.alreadyAddedText.getVisibility());
    }

    @Test
    public void shareExportsTheZipOnlyWhenWhatsAppIsInstalled() throws Exception {
        CreateStickerPackDetailsActivity activity = start(3);
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // Without WhatsApp, sharing only shows a toast.
        assertEquals("You can't share this sticker pack..", ShadowToast.getTextOfLatestToast());

        FakeWhatsApp.install();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // The export task has run synchronously; idling runs its completion, which starts the
        // chooser.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri zip = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The zip lies in the pack's own folder and is named after the pack.
        assertTrue(zip.getPath().endsWith("/shown/shown.zip"));
    }

    @Test
    public void deleteAsksThenRemovesThePackAndCloses() throws Exception {
        CreateStickerPackDetailsActivity activity = start(3);
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure?", shadowOf(confirm).getTitle().toString());

        // Confirming removes the pack from the registry and finishes the screen.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StickerPackRegistry.stickerPacks.isEmpty());
        assertTrue(activity.isFinishing());
        // The pack's folder goes with it, files and all.
        assertTrue(!new File(context.getFilesDir(), "shown").exists());
    }

    /**
     * Reports whether an intro hint view is anywhere in the window.
     */
    static boolean hintShown(CreateStickerPackDetailsActivity activity) {
        return findHint((ViewGroup) activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search of the view tree for a MaterialIntroView; returns at the first match.
     */
    static boolean findHint(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof co.mobiwise.materialintro.view.MaterialIntroView || (child instanceof ViewGroup && findHint((ViewGroup) child))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstRunHintPointsAtEditOnlyOnce() throws Exception {
        CreateStickerPackDetailsActivity first = start(3);
        // One second of looper time lets delayed work on the main thread run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(hintShown(first));

        // A second screen in the same test gets no hint, so having shown it once is remembered.
        CreateStickerPackDetailsActivity second = start(3);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(!hintShown(second));
    }

    @Test
    public void adAreaShowsABannerOnlyOnlineWithAnId() throws Exception {
        // No banner id is saved yet, so the ad area stays gone.
        assertEquals(View.GONE, start(3).findViewById(R.id.adLAyout).getVisibility());

        // Stores a banner id in the myprefadmob preferences the screen reads; commit writes it
        // before the next start.
        context.getSharedPreferences("myprefadmob", 0).edit().putString("admob_banner_id", "banner-1").commit();
        CreateStickerPackDetailsActivity online = start(3);
        assertEquals(View.VISIBLE, online.findViewById(R.id.adLAyout).getVisibility());
        // One child: the banner view added to the container.
        assertEquals(1, online.adViewContainer.getChildCount());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the ad area is hidden again, even though the id is still stored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, start(3).findViewById(R.id.adLAyout).getVisibility());
    }
}
