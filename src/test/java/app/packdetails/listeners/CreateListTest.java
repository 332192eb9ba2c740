/*
 * Robolectric tests for the create tab's pack list fragment. Each test resets the static
 * StickerPackRegistry and makes AsyncTask work run at once on the calling thread. Where a test
 * needs packs, it passes them to StickerDialogs.showAddedDialog before the list starts. It then
 * hosts a StickerPackListFragment in a bare Activity and idles the main looper so the rows exist.
 * Checks then tap views and read the intents the host recorded, the dialogs shown and the
 * preferences written.
 */
package app.packdetails.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.zenrerel.festivalsticker.R;
import com.zenrerel.festivalsticker.stickermaker.CreateStickerPackDetailsActivity;
import com.zenrerel.festivalsticker.stickermaker.NewStickerPackNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

/**
 * The create tab's list, started inside a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateListTest {
    Context context;
    ActivityController<Activity> controller;
    StickerPackListFragment fragment;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The registry is static, so it is replaced before every test; otherwise packs from one
        // test would show up in the next.
        StickerPackRegistry.stickerPacks = new ArrayList<>();
        // Runs AsyncTask work on the calling thread, so work done in tasks has finished by the
        // time the call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    void startList(Intent hostIntent) {
        // setup() takes the host through create, start and resume before the fragment is added.
        controller = Robolectric.buildActivity(Activity.class, hostIntent).setup();
        fragment = new StickerPackListFragment();
        // The platform fragment manager is used, so the fragment is an android.app one, and
        // commitNow attaches it synchronously.
        controller.get().getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling runs the posted work, such as list layout, so rows exist for
        // findViewHolderForAdapterPosition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void savePacks(StickerPack2... packs) {
        ArrayList<StickerPack2> list = new ArrayList<>(java.util.Arrays.asList(packs));
        StickerDialogs.showAddedDialog(list, context);
    }

    StickerPacksAdapter.StickerPackViewHolder row(int position) {
        // Gives null for a position that is not laid out, so tests use only the first rows.
        return (StickerPacksAdapter.StickerPackViewHolder) fragment.stickerPackList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listShowsTheSavedPacksAndOpensOneOnTap() throws Exception {
        savePacks(MakerPacksTest.makePack(context, "a", 3));
        startList(new Intent());

        // A GONE message shows that the list is not treated as empty.
        assertEquals(View.GONE, fragment.messageText.getVisibility());
        assertEquals("Party", row(0).titleView.getText().toString());
        assertEquals("Me", row(0).publisherView.getText().toString());
        assertEquals(3, row(0).previewContainer.getChildCount());
        // A pack not yet added shows the add icon; addedPacksShowTheAddedMark checks the added
        // icon instead.
        assertEquals(R.drawable.ic_add, shadowOf(row(0).addButton.getDrawable()).getCreatedFromResId());

        row(0).itemView.performClick();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CreateStickerPackDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The details screen gets the pack identifier in the sticker_pack extra.
        assertEquals("a", opened.getStringExtra("sticker_pack"));
    }

    @Test
    public void emptyListShowsTheMessageAndNewPackOpensTheNamingScreen() {
        startList(new Intent());

        assertEquals(View.VISIBLE, fragment.messageText.getVisibility());
        fragment.newPackButton.performClick();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NewStickerPackNameActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void addButtonAsksWhatsAppOrExplainsTheMinimum() throws Exception {
        savePacks(MakerPacksTest.makePack(context, "full", 3), MakerPacksTest.makePack(context, "small", 2));
        startList(new Intent());

        row(0).addButton.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(controller.get()).getNextStartedActivityForResult();
        // The add button asks WhatsApp to enable the pack, naming it by id and by the maker
        // provider's authority, which differs from the store authority.
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", asked.intent.getAction());
        assertEquals("full", asked.intent.getStringExtra("sticker_pack_id"));
        assertEquals("com.zenrerel.festivalsticker.stickermaker.stickercontentprovider", asked.intent.getStringExtra("sticker_pack_authority"));
        // Only the low 16 bits are compared, so the check holds whatever the upper bits of the
        // request code contain; 200 is also the code that
        // listIsSavedOnPauseAndAfterWhatsAppAnswers feeds back.
        assertEquals(200, asked.requestCode & 0xffff);

        row(1).addButton.performClick();
        // The pack with two stickers starts no WhatsApp request and shows a dialog titled Invalid
        // Action instead.
        assertEquals("Invalid Action", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void addedPacksShowTheAddedMark() throws Exception {
        // FakeWhatsApp is installed before the list starts; the pack then ends up marked added,
        // and its button shows the added icon.
        FakeWhatsApp.install();
        savePacks(MakerPacksTest.makePack(context, "a", 3));
        startList(new Intent());

        assertTrue(StickerPackRegistry.findPack("a").isAdded);
        assertEquals(R.drawable.ic_added, shadowOf(row(0).addButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void listIsSavedOnPauseAndAfterWhatsAppAnswers() throws Exception {
        startList(new Intent());
        StickerPackRegistry.addPack(MakerPacksTest.makePack(context, "later", 3));
        // Request code 200 with RESULT_OK makes the fragment write the registry under the
        // stickerbook key of the StickerMaker preferences, so a pack registered after start is
        // saved.
        fragment.onActivityResult(200, Activity.RESULT_OK, null);
        assertTrue(context.getSharedPreferences("StickerMaker", 0).getString("stickerbook", "").contains("later"));

        StickerPackRegistry.addPack(MakerPacksTest.makePack(context, "paused", 3));
        // Pausing the host also saves the list, which now holds the second pack as well.
        controller.pause();
        assertTrue(context.getSharedPreferences("StickerMaker", 0).getString("stickerbook", "").contains("paused"));
    }

    @Test
    public void updateDialogShowsWithoutTheAppFailing() {
        // commit, not apply, writes the values at once, before the list starts and reads them.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("version", "1.0")
                .putString("update_type", "update").putString("msg", "A new version is out").commit();
        startList(new Intent());
        // The pause and resume run the fragment's resume path again, and the test checks only that
        // the update message reaches a dialog without a crash.
        controller.pause().resume();

        assertEquals("A new version is out", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
