/*
 * Exercises the sticker maker's own packs end to end. makePack writes a tray image and sticker
 * files the way the maker does, and the tests push them through StickerPackRegistry, the maker
 * content provider, and the export and import tasks of StickerDialogs. The registry's pack list is
 * static, so setUp replaces it before each test, and tests clear it again to force a reload from
 * storage. Asynchronous tasks are awaited with get, and their main-thread completion runs only
 * when the main looper is idled.
 */
package app.packdetails.listeners;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import e.c.b.b.g.StickerPackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MakerPacksTest {
    /**
     * Base URI of the maker content provider; the paths metadata/, stickers/ and stickers_asset/
     * are appended to it.
     */
    static final String AUTHORITY = "content://com.zenrerel.festivalsticker.stickermaker.stickercontentprovider/";
    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A fresh list, so packs added by an earlier test do not leak into this one.
        StickerPackRegistry.stickerPacks = new ArrayList<>();
    }

    static final String[] ART = {"1/diya.webp", "1/rangoli.webp", "1/rocket.webp"};

    /**
     * A pack as the maker builds it: tray image picked from a file, stickers in files/id/ (copies
     * of the store's art).
     */
    public static StickerPack2 makePack(Context context, String id, int stickers) throws IOException {
        // The tray image is copied from the bundled asset into the cache, standing for a file the
        // user picked.
        File picked = new File(context.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), read(context.getAssets().open("1/tray.png")));
        StickerPack2 pack = new StickerPack2(id, "Party", "Me", Uri.fromFile(picked), "", "", "", "", context, "store-link");
        for (int i = 0; i < stickers; i++) {
            // Writing here works only if the folder files/<id>/ already exists, since
            // FileOutputStream does not create it and this method does not either. Names run id-0,
            // id-1 and so on.
            File file = new File(context.getFilesDir(), id + "/" + id + "-" + i + ".webp");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The art cycles through the three assets: sticker 3 gets ART[0] and sticker 4
                // gets ART[1].
                out.write(read(context.getAssets().open(ART[i % ART.length])));
            }
            pack.stickers.add(new StickerPack(String.valueOf(i), Uri.fromFile(file), Arrays.asList("😀", "🎉")));
            // The count is kept in step with the list by hand.
            pack.stickerCount++;
        }
        return pack;
    }

    public static byte[] read(InputStream in) throws IOException {
        // Closes the stream even when reading throws.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void savedPacksLoadBack() throws IOException {
        StickerPack2 pack = makePack(context, "p1", 3);
        StickerPackRegistry.addPack(pack);
        // Besides showing the dialog, this call is what stores the pack list: the reload below
        // finds p1 only after it.
        StickerDialogs.showAddedDialog(StickerPackRegistry.stickerPacks, context);
        StickerPackRegistry.stickerPacks = new ArrayList<>();

        // Rebuilds the list from storage, so each assertion checks a field that survived the round
        // trip.
        StickerPackRegistry.loadPacks(context);

        StickerPack2 loaded = StickerPackRegistry.findPack("p1");
        assertEquals("Party", loaded.name);
        assertEquals("Me", loaded.publisher);
        assertEquals(pack.trayImageUri, loaded.trayImageUri);
        assertEquals(3, loaded.stickers.size());
        assertEquals(pack.getSticker(2).trayIcon, loaded.getSticker(2).trayIcon);
        assertEquals(Arrays.asList("😀", "🎉"), loaded.getSticker(2).stickerFileNames);
        assertTrue(new File(loaded.file.getPath()).isFile());
    }

    @Test
    public void makerProviderServesMetadataStickersAndFiles() throws IOException {
        StickerPackRegistry.addPack(makePack(context, "p2", 3));

        try (Cursor packs = context.getContentResolver().query(Uri.parse(AUTHORITY + "metadata/p2"), null, null, null, null)) {
            assertTrue(packs.moveToFirst());
            assertEquals("Party", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_name")));
            // The icon column holds the fixed asset name trayimage, not the picked file's name.
            assertEquals("trayimage", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor stickers = context.getContentResolver().query(Uri.parse(AUTHORITY + "stickers/p2"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
            stickers.moveToFirst();
            // The first column is the sticker's identifier and the second its emojis joined by a
            // comma.
            assertEquals("0", stickers.getString(0));
            assertEquals("😀,🎉", stickers.getString(1));
        }
        // Asset name 1 resolves to the file p2-1.webp, which holds ART[1].
        byte[] served = read(context.getContentResolver().openInputStream(Uri.parse(AUTHORITY + "stickers_asset/p2/1")));
        assertArrayEquals(read(context.getAssets().open(ART[1])), served);

        // After a removal the file names no longer match list positions.
        StickerPack2 pack = StickerPackRegistry.findPack("p2");
        pack.removeSticker(pack.getSticker(0));
        // Identifier 2 now sits at list position 1, yet the bytes expected are those of ART[2], so
        // the provider has to find stickers by identifier rather than by index.
        served = read(context.getContentResolver().openInputStream(Uri.parse(AUTHORITY + "stickers_asset/p2/2")));
        assertArrayEquals(read(context.getAssets().open(ART[2])), served);
    }

    @Test
    public void exportThenImportGivesThePackBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StickerPack2 pack = makePack(context, "p3", 3);
        StickerPackRegistry.addPack(pack);

        StickerDialogs.ExportPackTask export = new StickerDialogs.ExportPackTask(activity, pack);
        export.execute();
        File zip = export.get();
        // Runs the task's main-thread completion, which starts the share chooser.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The zip is shared through the maker provider rather than as a file URI.
        assertEquals(Uri.parse(AUTHORITY + "stickers_asset/p3/p3.zip"), shared);
        // What a receiving app reads through the maker provider is the zip written.
        String received = StickerPackHelper.copyToFile(context.getContentResolver().openInputStream(shared), context, "received.zip");
        assertArrayEquals(Files.readAllBytes(zip.toPath()), Files.readAllBytes(new File(received).toPath()));

        StickerDialogs.ImportStickerPackTask importTask = new StickerDialogs.ImportStickerPackTask(activity, received);
        importTask.execute();
        StickerPack2 imported = importTask.get();
        shadowOf(Looper.getMainLooper()).idle();

        // The original p3 stays, and the import is added beside it under a fresh identifier.
        assertEquals(2, StickerPackRegistry.stickerPacks.size());
        assertNotEquals("p3", imported.identifier);
        assertEquals("Party", imported.name);
        assertEquals(3, imported.stickers.size());
        assertArrayEquals(read(context.getAssets().open(ART[2])), read(context.getContentResolver().openInputStream(imported.getSticker(2).trayIcon)));
        assertTrue(new File(imported.trayImageUri.getPath()).isFile());
        // The provider, started before the import, knows the new pack's files.
        String importedFiles = AUTHORITY + "stickers_asset/" + imported.identifier + "/";
        // Numeric asset names are served as webp and the tray as png.
        assertEquals("image/webp", context.getContentResolver().getType(Uri.parse(importedFiles + "2")));
        assertEquals("image/png", context.getContentResolver().getType(Uri.parse(importedFiles + "trayimage")));
        assertEquals("Sticker pack imported", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The import is saved: it is there after a fresh load.
        StickerPackRegistry.stickerPacks = new ArrayList<>();
        StickerPackRegistry.loadPacks(context);
        assertNotNull(StickerPackRegistry.findPack(imported.identifier));
    }

    @Test
    public void importOfAFileThatIsNoPackShowsTheError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File notAZip = new File(context.getCacheDir(), "broken.zip");
        // Bytes that cannot be read as a zip archive.
        Files.write(notAZip.toPath(), "not a zip".getBytes());

        StickerDialogs.ImportStickerPackTask importTask = new StickerDialogs.ImportStickerPackTask(activity, notAZip.getPath());
        importTask.execute();
        importTask.get();
        shadowOf(Looper.getMainLooper()).idle();

        // A failed import adds nothing to the registry.
        assertEquals(0, StickerPackRegistry.stickerPacks.size());
        assertEquals("Import failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
