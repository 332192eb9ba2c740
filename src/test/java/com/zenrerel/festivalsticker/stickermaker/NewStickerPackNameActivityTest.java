/*
 * Drives the new-pack naming screen under Robolectric. The tests check that the screen asks for
 * the storage permissions as it starts, and that Done reports each missing field. They also check
 * that, once an icon is picked and the name and creator are filled in, Done registers a pack and
 * hands it to the editor. setUp empties the shared static StickerPackRegistry.stickerPacks before
 * it builds the activity, so each test sees only the packs it made.
 */
package com.zenrerel.festivalsticker.stickermaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zenrerel.festivalsticker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.packdetails.listeners.MakerPacksTest;
import app.packdetails.listeners.StickerPack2;
import app.packdetails.listeners.StickerPackRegistry;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NewStickerPackNameActivityTest {
    Context context;
    NewStickerPackNameActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The registry list is static, so it is replaced before the activity is built; packs left
        // over from an earlier test would otherwise break the isEmpty and get(0) checks.
        StickerPackRegistry.stickerPacks = new ArrayList<>();
        // setup() runs the activity through create, start and resume, so whatever the screen does
        // on startup, such as the permission request, is already recorded when a test begins.
        activity = Robolectric.buildActivity(NewStickerPackNameActivity.class).setup().get();
    }

    @Test
    public void asksForTheStoragePermissionsAndToastsWhenDenied() {
        // No click comes before this line, so the request must have been made during setUp's
        // lifecycle calls; it asks for write and read storage with request code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);

        // Denying both permissions under the same code 1 makes the screen show a toast instead of
        // going on.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied, Please allow to proceed !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doneFlagsEveryMissingFieldThenCreatesThePackAndOpensTheEditor() throws Exception {
        // With nothing filled in, one click on Done raises the icon toast and sets errors on both
        // text fields together, and no pack is registered.
        activity.findViewById(R.id.new_sticker_pack_done).performClick();
        assertEquals("Please set sticker pack icon..!!", ShadowToast.getTextOfLatestToast());
        assertEquals("Package name is required!", activity.packNameInput.getError().toString());
        assertEquals("Creator is required!", activity.creatorNameInput.getError().toString());
        assertTrue(StickerPackRegistry.stickerPacks.isEmpty());

        // Tapping the icon opens an ACTION_PICK picker with request code 2319, and the test then
        // answers it as the gallery would.
        activity.findViewById(R.id.pack_image).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(2319, picker.requestCode);
        // A bundled asset is copied into the cache dir so that the file Uri returned as the pick
        // points at real image bytes.
        File picked = new File(context.getCacheDir(), "gallery.png");
        Files.write(picked.toPath(), MakerPacksTest.read(context.getAssets().open("2/tray.png")));
        // receiveResult delivers RESULT_OK and the file Uri to the activity's onActivityResult for
        // the 2319 request, which loads the image into packImageView.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertNotNull(activity.packImageView.getDrawable());

        activity.packNameInput.setText("Weekend");
        activity.creatorNameInput.setText("Asha");
        activity.findViewById(R.id.new_sticker_pack_done).performClick();

        // Index 0 is the new pack, since setUp left the registry empty.
        StickerPack2 pack = StickerPackRegistry.stickerPacks.get(0);
        assertEquals("Weekend", pack.name);
        assertEquals("Asha", pack.publisher);
        // The chosen icon was written out as a non-empty file, and the pack's tray Uri points to
        // it.
        assertTrue(new File(pack.trayImageUri.getPath()).length() > 0);
        // The editor is opened with the new pack's identifier under the "sticker_pack" extra, and
        // the naming screen finishes itself.
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(pack.identifier, editor.getStringExtra("sticker_pack"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnImageNoPackIsMade() {
        activity.packNameInput.setText("Weekend");
        activity.creatorNameInput.setText("Asha");
        // Both text fields are filled but no icon is set, so nothing is registered and the name
        // field carries no error: only the icon check stopped it.
        activity.findViewById(R.id.new_sticker_pack_done).performClick();

        assertTrue(StickerPackRegistry.stickerPacks.isEmpty());
        assertNull(activity.packNameInput.getError());
    }
}
