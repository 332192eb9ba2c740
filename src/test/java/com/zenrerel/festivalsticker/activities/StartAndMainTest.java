/*
 * Checks the splash screen and the main screen. The splash tests either let the splash run its
 * loading or call its SplashLoadCallback directly with a pair of error text and pack list. The
 * main tests build MainActivity from an intent carrying the store packs and drive its tabs, menu,
 * back button and an incoming shared zip. setUp makes AsyncTasks run on the calling thread, so
 * their work is done when execute returns.
 */
package com.zenrerel.festivalsticker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Pair;
import android.widget.TextView;

import com.zenrerel.festivalsticker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.packdetails.listeners.MakerPacksTest;
import app.packdetails.listeners.StickerDialogs;
import app.packdetails.listeners.StickerPackRegistry;
import app.packdetails.whatsapp.StickerPack;
import e.c.b.b.g.StickerPackHelper;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartAndMainTest {
    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    MainActivity startMain() throws Exception {
        // Passes the store packs as a parcelable list under sticker_pack_list, the same extra the
        // splash sends.
        Intent intent = new Intent().putParcelableArrayListExtra("sticker_pack_list", StickerPackHelper.loadStorePacks(RuntimeEnvironment.getApplication()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        // Lets posted main-thread work run before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void splashLoadsAndChecksTheStorePacksThenOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the paused looper by 20 ms is enough for the splash to finish and start the
        // main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));

        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ArrayList<StickerPack> packs = main.getParcelableArrayListExtra("sticker_pack_list");
        // The bundled store holds two packs; the second has three stickers.
        assertEquals(2, packs.size());
        assertEquals("Holi Colours", packs.get(1).name);
        assertEquals(3, packs.get(1).stickers.size());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashShowsTheReasonWhenLoadingFails() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // An error text with a null list; the callback has to show the text instead of going on.
        new SplashActivity.SplashLoadCallback(splash).onPostExecute(new Pair<>("sticker pack name is empty", null));

        String shown = ((TextView) splash.findViewById(R.id.error_message)).getText().toString();
        assertEquals(splash.getString(R.string.error_message, "sticker pack name is empty"), shown);
        // On error the splash stays open so the message can be read.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void splashOpensTheMainScreenWithASinglePackToo() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // A copy of the first store pack only, to check that one pack is enough to move on.
        ArrayList<StickerPack> onePack = new ArrayList<>(StickerPackHelper.loadStorePacks(splash).subList(0, 1));
        new SplashActivity.SplashLoadCallback(splash).onPostExecute(new Pair<>(null, onePack));

        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getParcelableArrayListExtra("sticker_pack_list").size());
    }

    @Test
    public void tabsAndPagesMoveTogether() throws Exception {
        MainActivity main = startMain();
        // Two pages: the store list first, then the create page.
        assertEquals(2, main.pagerAdapter.getCount());
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.findViewById(R.id.store_pack_list).isShown());

        // A click on the create tab must turn the pager to page 1.
        main.findViewById(R.id.tabCreate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.findViewById(R.id.new_sticker_pack).isShown());

        // Moving the pager must move the selected tab back too.
        main.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.tabLayout.getSelectedTabPosition());
        assertTrue(main.findViewById(R.id.store_pack_list).isShown());
    }

    @Test
    public void zipSharedToTheAppIsImportedByTheCreateTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StickerPackRegistry.stickerPacks = new ArrayList<>();
        Activity sender = Robolectric.buildActivity(Activity.class).setup().get();
        // Exports a three-sticker pack to a zip file, to act as what another app would send.
        StickerDialogs.ExportPackTask export = new StickerDialogs.ExportPackTask(sender, MakerPacksTest.makePack(context, "shared", 3));
        export.execute();
        // Shared as a plain file URI with type application/zip under EXTRA_STREAM.
        Intent shared = new Intent(Intent.ACTION_SEND).setType("application/zip").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(export.get()));

        // No store list is passed; the import from the send intent runs when MainActivity starts.
        Robolectric.buildActivity(MainActivity.class, shared).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();

        // The registry was emptied above, so the only pack is the imported one.
        assertEquals(1, StickerPackRegistry.stickerPacks.size());
        assertEquals(3, StickerPackRegistry.stickerPacks.get(0).stickers.size());
        assertEquals("Sticker pack imported", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void menuSharesRatesAndOpensLinks() throws Exception {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_share);
        // Share opens a chooser; the text intent is inside its EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.zenrerel.festivalsticker"));

        shadowOf(main).clickMenuItem(R.id.action_rate);
        // Rate opens the store page for this package directly, with no chooser.
        assertEquals("https://play.google.com/store/apps/details?id=com.zenrerel.festivalsticker",
                shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.action_more);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("/store/apps/developer"));
        shadowOf(main).clickMenuItem(R.id.action_privacy);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("privacy"));
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainActivity main = startMain();
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(exit).getTitle().toString());
        // The negative button closes the dialog and keeps the activity.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
