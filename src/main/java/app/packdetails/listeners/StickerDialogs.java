/*
 * Saves the maker's packs as JSON in private preferences, and moves one pack into and out of a zip
 * archive on background threads. Both tasks use the Gson built by gson(), whose UriAdapter stores
 * each Uri as its string, so JSON written by ExportPackTask reads back in ImportStickerPackTask.
 * Export writes pack.json first, then each image file the pack's Uris point to, under its bare
 * file name. Import copies those files into a fresh folder, rewrites the Uris to point there, adds
 * the pack to StickerPackRegistry and saves the whole registry list again through showAddedDialog.
 */
package app.packdetails.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Saving the maker's pack list, and moving a pack in and out of a zip file (its JSON as
 * "pack.json" beside its image files).
 */
public class StickerDialogs {
    /**
     * Import matches this name against each entry's last path segment, so a zip that holds it
     * inside a folder is still read.
     */
    public static final String PACK_JSON = "pack.json";

    /**
     * A new Gson on each call; the Uri adapter lets the Uri fields of StickerPack2 and its
     * stickers pass through JSON as plain strings.
     */
    public static Gson gson() {
        return new GsonBuilder().registerTypeAdapter(Uri.class, new UriAdapter()).create();
    }

    /**
     * Saves the list where StickerPackRegistry.loadPacks reads it.
     */
    public static void showAddedDialog(List<StickerPack2> stickerPacks, Context context) {
        String json = gson().toJson(stickerPacks, new SavedStickerPackListToken().getType());
        // The whole list replaces the previous "stickerbook" string, so a pack missing from the
        // list passed in is dropped from storage. commit() writes synchronously and its result is
        // ignored.
        context.getSharedPreferences("StickerMaker", Context.MODE_PRIVATE).edit().putString("stickerbook", json).commit();
    }

    /**
     * Writes a Uri as its string form and reads it back with Uri.parse.
     */
    public static class UriAdapter implements JsonSerializer<Uri>, JsonDeserializer<Uri> {
        @Override
        public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }

        @Override
        public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return Uri.parse(json.getAsString());
        }
    }

    /**
     * Zips the pack into files/identifier/identifier.zip and offers it to other apps through the
     * maker provider, which serves that file.
     */
    public static class ExportPackTask extends AsyncTask<Void, Void, File> {
        public final Activity activity;
        public final StickerPack2 stickerPack;

        public ExportPackTask(Activity activity, StickerPack2 stickerPack) {
            this.activity = activity;
            this.stickerPack = stickerPack;
        }

        @Override
        public File doInBackground(Void... params) {
            // Example: identifier "abc" gives files/abc/abc.zip, in the same folder as the pack's
            // images; an earlier export at that path is overwritten.
            File zipFile = new File(new File(activity.getFilesDir(), stickerPack.identifier), stickerPack.identifier + ".zip");
            zipFile.getParentFile().mkdirs();
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
                // pack.json is written as UTF-8, the charset import decodes it with.
                zip.putNextEntry(new ZipEntry(PACK_JSON));
                zip.write(gson().toJson(stickerPack).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                // Entries take the bare file name, so two Uris whose files share a name give a
                // duplicate entry; ZipOutputStream throws on it and the whole export returns null.
                addFile(zip, stickerPack.trayImageUri);
                for (StickerPack sticker : stickerPack.stickers) {
                    addFile(zip, sticker.trayIcon);
                }
                return zipFile;
            } catch (Exception e) {
                // Any failure, a null stickers list included, yields null, which onPostExecute
                // treats as nothing to share; a partly written zip stays on disk.
                e.printStackTrace();
                return null;
            }
        }

        public static void addFile(ZipOutputStream zip, Uri uri) throws java.io.IOException {
            // Null Uris, Uris without a path and paths that are not existing files are skipped
            // rather than failing the export. Only the path is read, so any scheme is treated as a
            // local file path.
            if (uri == null || uri.getPath() == null || !new File(uri.getPath()).isFile()) {
                return;
            }
            File source = new File(uri.getPath());
            zip.putNextEntry(new ZipEntry(source.getName()));
            try (InputStream in = new FileInputStream(source)) {
                copy(in, zip);
            }
            zip.closeEntry();
        }

        @Override
        public void onPostExecute(File zipFile) {
            if (zipFile == null) {
                return;
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("application/zip");
            // The shared Uri names the zip as identifier/filename under the provider's
            // stickers_asset path, matching where doInBackground wrote it.
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.zenrerel.festivalsticker.stickermaker.stickercontentprovider/stickers_asset/"
                    + stickerPack.identifier + "/" + zipFile.getName()));
            // Lets the receiving app read the content Uri without holding a permission of its own.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(share, "Share sticker pack"));
        }
    }

    /**
     * Turns a zip made by ExportPackTask into a new pack (with a new identifier, so it never
     * clashes with a pack already here), registers and saves it, then tells the user the outcome.
     */
    public static class ImportStickerPackTask extends AsyncTask<Void, Void, StickerPack2> {
        public final Context context;
        public final String path;

        public ImportStickerPackTask(Context context, String path) {
            this.context = context;
            this.path = path;
        }

        @Override
        public StickerPack2 doInBackground(Void... params) {
            // A fresh random identifier means an import never overwrites the files of an existing
            // pack, even one the same zip was exported from.
            String identifier = UUID.randomUUID().toString();
            File folder = new File(context.getFilesDir(), identifier);
            folder.mkdirs();
            // Stays null when no pack.json entry appears; the import then fails after the images
            // have already been copied.
            String json = null;
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(path))) {
                for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                    // Only the last name segment is kept, so "x/a.webp" and "a.webp" both land in
                    // folder/a.webp, and the later entry overwrites the earlier one.
                    String name = new File(entry.getName()).getName();
                    if (PACK_JSON.equals(name)) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // copy stops at the end of the current entry, because ZipInputStream.read
                        // returns -1 there.
                        copy(zip, bytes);
                        json = bytes.toString("UTF-8");
                    } else if (!entry.isDirectory()) {
                        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
                            copy(zip, out);
                        }
                    }
                }
                StickerPack2 pack = json == null ? null : gson().fromJson(json, StickerPack2.class);
                // A pack without a stickers list is rejected; the copied files stay in the new
                // folder either way.
                if (pack == null || pack.stickers == null) {
                    return null;
                }
                pack.identifier = identifier;
                // The new identifier has not been added anywhere yet, so a flag carried over in
                // the JSON would be wrong.
                pack.isAdded = false;
                // Example: an exported Uri ending in trayimage.png becomes folder/trayimage.png,
                // the name addFile gave its entry.
                pack.trayImageUri = localUri(folder, pack.trayImageUri);
                pack.file = pack.trayImageUri;
                for (StickerPack sticker : pack.stickers) {
                    sticker.trayIcon = localUri(folder, sticker.trayIcon);
                }
                return pack;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public static Uri localUri(File folder, Uri exported) {
            // Rests on the Uri's last segment matching the entry name addFile wrote; a null Uri
            // stays null.
            return exported == null ? null : Uri.fromFile(new File(folder, exported.getLastPathSegment()));
        }

        @Override
        public void onPostExecute(StickerPack2 pack) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (pack == null) {
                builder.setTitle("Import failed").setMessage("This file is not a sticker pack.")
                        .setPositiveButton("OK", new ErrorDismissListener(this));
            } else {
                // Registering comes first because showAddedDialog saves
                // StickerPackRegistry.stickerPacks, and the saved list has to include the new
                // pack.
                StickerPackRegistry.addPack(pack);
                showAddedDialog(StickerPackRegistry.stickerPacks, context);
                builder.setTitle("Sticker pack imported").setMessage(pack.name + " was added to your packs.")
                        .setPositiveButton("OK", new SecondDismissListener(this));
            }
            builder.create().show();
        }
    }

    /**
     * Copies in 8 KB chunks until read returns -1. Neither stream is closed, so a zip stream stays
     * open for its next entry.
     */
    public static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
            out.write(buffer, 0, read);
        }
    }
}
