/*
 * Static helpers for the store packs and sticker files. loadStorePacks parses the assets'
 * contents.json into StickerPack objects, which StickerContentProvider caches and serves.
 * checkStorePack and assetMustExist test a pack against the sticker rules and the real asset
 * files. saveWebp and copyToFile write sticker images and copied streams to disk.
 * getStickerAssetUri builds the provider Uri that StickerPreviewAdapter loads images from. Apart
 * from the authority constant, no state is held.
 */
package e.c.b.b.g;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.packdetails.listeners.StickerDialogs;
import app.packdetails.whatsapp.StickerPack;
import app.packdetails.whatsapp.StickerPackParcel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers of the app: the store packs in the assets, their checks, and sticker files.
 */
public final class StickerPackHelper {
    /**
     * Must match StickerContentProvider.AUTHORITY, or Uris built here resolve to no provider.
     */
    public static final String STORE_AUTHORITY = "com.zenrerel.festivalsticker.stickercontentprovider";

    /**
     * The store packs listed in assets/contents.json.
     */
    public static ArrayList<StickerPack> loadStorePacks(Context context) throws IOException, JSONException {
        // The whole file is read into memory first and then decoded as UTF-8 text.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open("contents.json")) {
            StickerDialogs.copy(in, bytes);
        }
        JSONObject contents = new JSONObject(bytes.toString("UTF-8"));
        JSONArray packs = contents.getJSONArray("sticker_packs");
        ArrayList<StickerPack> stickerPacks = new ArrayList<>();
        for (int p = 0; p < packs.length(); p++) {
            JSONObject pack = packs.getJSONObject(p);
            // optString gives an empty string for a missing key, so absent fields become empty
            // rather than null; checkStorePack later rejects an empty identifier, name, publisher
            // or tray file.
            StickerPack stickerPack = new StickerPack(pack.optString("identifier"), pack.optString("name"),
                    pack.optString("publisher"), pack.optString("tray_image_file"), pack.optString("publisher_email"),
                    pack.optString("publisher_website"), pack.optString("privacy_policy_website"),
                    pack.optString("license_agreement_website"));
            // Both store links come from the top level of contents.json, not from the pack, so
            // every pack gets the same two links.
            stickerPack.androidPlayStoreLink = contents.optString("android_play_store_link");
            stickerPack.iosAppStoreLink = contents.optString("ios_app_store_link");
            List<StickerPackParcel> stickers = new ArrayList<>();
            JSONArray stickerArray = pack.optJSONArray("stickers");
            // A pack without a stickers array gets an empty list, and a sticker without emojis
            // gets an empty emoji list. An array entry that is not an object makes getJSONObject
            // throw JSONException.
            for (int s = 0; stickerArray != null && s < stickerArray.length(); s++) {
                JSONObject sticker = stickerArray.getJSONObject(s);
                List<String> emojis = new ArrayList<>();
                JSONArray emojiArray = sticker.optJSONArray("emojis");
                for (int e = 0; emojiArray != null && e < emojiArray.length(); e++) {
                    emojis.add(emojiArray.getString(e));
                }
                // The image file name becomes the sticker's identifier, which the provider later
                // uses as its file name.
                stickers.add(new StickerPackParcel(sticker.optString("image_file"), emojis));
            }
            stickerPack.stickers = stickers;
            stickerPacks.add(stickerPack);
        }
        return stickerPacks;
    }

    /**
     * Checks a store pack; each broken rule throws with a message for the user.
     */
    public static void checkStorePack(Context context, StickerPack stickerPack) {
        // Checks run in this order and stop at the first failure, so each message names only the
        // first broken rule.
        if (TextUtils.isEmpty(stickerPack.identifier)) {
            throw new IllegalStateException("sticker pack identifier is empty");
        }
        if (TextUtils.isEmpty(stickerPack.name)) {
            throw new IllegalStateException("sticker pack name is empty, sticker pack identifier: " + stickerPack.identifier);
        }
        if (TextUtils.isEmpty(stickerPack.author)) {
            throw new IllegalStateException("sticker pack publisher is empty, sticker pack identifier: " + stickerPack.identifier);
        }
        if (TextUtils.isEmpty(stickerPack.trayImageFile)) {
            throw new IllegalStateException("sticker pack tray image is empty, sticker pack identifier: " + stickerPack.identifier);
        }
        assetMustExist(context, stickerPack.identifier, stickerPack.trayImageFile);
        // A null list counts as zero stickers and fails here, so the loop below never sees null.
        // For example, 2 or 31 stickers both throw.
        int count = stickerPack.stickers == null ? 0 : stickerPack.stickers.size();
        if (count < 3 || count > 30) {
            throw new IllegalStateException("sticker pack must have 3 to 30 stickers, it has " + count
                    + ", sticker pack identifier: " + stickerPack.identifier);
        }
        for (StickerPackParcel sticker : stickerPack.stickers) {
            if (TextUtils.isEmpty(sticker.identifier)) {
                throw new IllegalStateException("sticker file name is empty, sticker pack identifier: " + stickerPack.identifier);
            }
            assetMustExist(context, stickerPack.identifier, sticker.identifier);
        }
    }

    public static void assetMustExist(Context context, String packIdentifier, String fileName) {
        try (InputStream in = context.getAssets().open(packIdentifier + "/" + fileName)) {
            in.read();
        } catch (IOException e) {
            throw new IllegalStateException("cannot open " + fileName + " in the assets, sticker pack identifier: " + packIdentifier);
        }
    }

    /**
     * Makes the folder (and its parents).
     */
    public static void makeFolder(String dir) {
        // mkdirs also creates missing parents, and a folder that already exists is left as it is.
        new File(dir).mkdirs();
    }

    /**
     * Writes the bitmap as a 512x512 WebP, scaled to fit and centred on a transparent square.
     */
    public static void saveWebp(String path, Bitmap bitmap) throws IOException {
        Bitmap sticker = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        // Taking the smaller ratio keeps the whole picture inside the square with its aspect
        // ratio. For example, a 1024x512 bitmap gives scale 0.5, size 512x256, left 0 and top 128.
        float scale = Math.min(512f / bitmap.getWidth(), 512f / bitmap.getHeight());
        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);
        int left = (512 - width) / 2;
        int top = (512 - height) / 2;
        // A null source rectangle draws the whole bitmap, and the filter flag smooths the scaling.
        new Canvas(sticker).drawBitmap(bitmap, null, new Rect(left, top, left + width, top + height), new Paint(Paint.FILTER_BITMAP_FLAG));
        try (OutputStream out = new FileOutputStream(path)) {
            // 80 is the quality on the 0–100 scale of Bitmap.compress, and the try block closes
            // the file stream.
            sticker.compress(Bitmap.CompressFormat.WEBP, 80, out);
        }
    }

    /**
     * Copies the stream into a file of that name in the app's cache folder and returns its path.
     */
    public static String copyToFile(InputStream inputStream, Context context, String name) throws FileNotFoundException {
        // A file of that name already in the cache folder is overwritten.
        File target = new File(context.getCacheDir(), name);
        // Both streams are closed whatever happens, including the input stream the caller passed
        // in.
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(target)) {
            StickerDialogs.copy(in, out);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            FileNotFoundException failed = new FileNotFoundException("could not copy to " + target);
            failed.initCause(e);
            throw failed;
        }
        return target.getPath();
    }

    /**
     * The store provider's Uri of a file of a store pack.
     */
    public static Uri getStickerAssetUri(String packIdentifier, String fileName) {
        return new Uri.Builder().scheme("content").authority(STORE_AUTHORITY)
                .appendPath("stickers_asset").appendPath(packIdentifier).appendPath(fileName).build();
    }
}
