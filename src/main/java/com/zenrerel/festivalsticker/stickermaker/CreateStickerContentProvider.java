/*
 * Serves sticker pack data to other apps through content URIs: a cursor of all packs, one pack by
 * identifier, the stickers of a pack, and read-only descriptors for tray images, stickers and a
 * per-pack zip. Pack data is the static StickerPackRegistry list, which query, openAssetFile and
 * getType load first when it is empty. The static UriMatcher gets its routes in onCreate and again
 * on each getType call. Files come from content URIs stored on packs and stickers, from the app's
 * files folder, or from bundled assets when no registry pack has the requested identifier.
 */
package com.zenrerel.festivalsticker.stickermaker;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import app.packdetails.listeners.StickerPack;
import app.packdetails.listeners.StickerPack2;
import app.packdetails.listeners.StickerPackRegistry;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CreateStickerContentProvider extends ContentProvider {


    /**
     * Static, so routes added by any instance or any onCreate call pile up on one matcher; -1 is
     * the root's code, the same value match gives for no match.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(-1);

    public List<StickerPack2> stickerPacks;

    /**
     * Loads nothing: it re-reads StickerPackRegistry.stickerPacks on each call, so a list the
     * registry has replaced is picked up next time.
     */
    public List<StickerPack2> loadStickerPacks() {
        this.stickerPacks = StickerPackRegistry.stickerPacks;
        return this.stickerPacks;
    }

    public boolean onCreate() {
        String authority = "com.zenrerel.festivalsticker.stickermaker.stickercontentprovider";
        // When this fixed authority does not begin with the installed package name, onCreate
        // throws and the provider cannot start.
        if (authority.startsWith(getContext().getPackageName())) {
            // Codes: 1 is every pack, 2 the one pack whose identifier is the last segment, 3 the
            // stickers of one pack; * matches a single segment.
            uriMatcher.addURI(authority, "metadata", 1);
            uriMatcher.addURI(authority, "metadata/*", 2);
            uriMatcher.addURI(authority, "stickers/*", 3);
            // Asset routes are registered for the packs present when this runs. getType runs it
            // again, so packs loaded or made later get their code 4 and 5 routes too.
            for (StickerPack2 pack : loadStickerPacks()) {
                // Code 5 is a pack's tray image and code 4 each sticker, both as
                // stickers_asset/<pack id>/<name>; getType maps them to image/png and image/webp.
                uriMatcher.addURI(authority, "stickers_asset/" + pack.identifier + "/" + pack.trayImageFileName, 5);

                List<StickerPack> stickers = pack.stickers;
                for (StickerPack sticker : stickers) {
                    uriMatcher.addURI(authority, "stickers_asset/" + pack.identifier + "/" + sticker.identifier, 4);
                }
            }

            return true;
        }


        throw new IllegalStateException("your authority (com.zenrerel.festivalsticker.WhatsAppLicensedCode.CreateStickerContentProvider) for the content provider should start with your package name: " + getContext().getPackageName());
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = uriMatcher.match(uri);

        // Loading an empty registry here lets a query answer even when nothing else in the process
        // has filled it yet.
        if (StickerPackRegistry.stickerPacks.isEmpty()) {
            StickerPackRegistry.loadPacks(getContext());
        }

        if (match == 1) {
            return buildPackCursor(uri, loadStickerPacks());
        }
        if (match == 2) {
            // An id no pack has gives a cursor with the usual columns and no rows, not an error;
            // the first pack with that id wins.
            String identifier = uri.getLastPathSegment();
            Iterator it = loadStickerPacks().iterator();
            while (true) {
                if (!it.hasNext()) {
                    List arrayList = new ArrayList();
                    return buildPackCursor(uri, arrayList);
                }
                StickerPack2 stickerPack = (StickerPack2) it.next();
                if (identifier.equals(stickerPack.identifier)) {
                    return buildPackCursor(uri, Collections.singletonList(stickerPack));
                }
            }
        } else if (match != 3) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        } else {
            String packIdentifier = uri.getLastPathSegment();
            // The file-name column gets each sticker's identifier, the name openAssetFile looks
            // up, and the emoji column its stickerFileNames joined by commas, so [a, b] becomes
            // "a,b". Every pack with that id adds rows, and none gives an empty cursor.
            MatrixCursor matrixCursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (StickerPack2 pack : loadStickerPacks()) {
                if (packIdentifier.equals(pack.identifier)) {
                    for (StickerPack sticker : pack.stickers) {
                        matrixCursor.addRow(new Object[]{sticker.identifier, TextUtils.join(",", sticker.stickerFileNames)});
                    }
                }
            }
            Context context = getContext();

            // The cursor watches this URI, so a change notified on it reaches whoever holds the
            // cursor.
            matrixCursor.setNotificationUri(context.getContentResolver(), uri);
            return matrixCursor;
        }
    }

    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The base implementation is used, which throws FileNotFoundException; readers asking for
        // asset descriptors go through openAssetFile instead.
        return super.openFile(uri, mode);
    }

    public AssetFileDescriptor openAssetFile(Uri uri, String mode) {
        AssetFileDescriptor assetFileDescriptor=null;
        uriMatcher.match(uri);
        List<String> list = uri.getPathSegments();
        // The last two path segments are the pack id and the file name, so stickers_asset/7/3
        // gives pack 7 and name 3; a URI with fewer than two segments throws
        // IndexOutOfBoundsException here.
        String IDstickPack = list.get(list.size() - 2);

        Context context = getContext();
        if (StickerPackRegistry.stickerPacks.isEmpty()) {
            StickerPackRegistry.loadPacks(context);
        }
        StickerPack2 stickerPack = null;
        // Registry packs are searched first, and the bundled-asset branch runs only when none has
        // the id.
        for (StickerPack2 candidatePack : StickerPackRegistry.stickerPacks) {
            if (candidatePack.identifier.equals(IDstickPack)) {
                stickerPack = candidatePack;
                break;
            }
        }
        if (stickerPack != null) {
            String StickerName = list.get(list.size() - 1);

            try {
                // The name "trayimage" is served from the pack's trayImageUri when one is set, and
                // "<identifier>.zip" is the pack's shared zip in its folder. Any other name is a
                // sticker's identifier, the sticker_file_name that query gives.
                if (StickerName.equals(stickerPack.identifier + ".zip")) {
                    // For pack 7 this opens 7/7.zip under the app's files folder, read only;
                    // UNKNOWN_LENGTH lets the reader read to the end.
                    File zip = new File(new File(getContext().getFilesDir(), stickerPack.identifier), StickerName);
                    return new AssetFileDescriptor(ParcelFileDescriptor.open(zip, ParcelFileDescriptor.MODE_READ_ONLY), 0, (long) AssetFileDescriptor.UNKNOWN_LENGTH);
                }
                if (StickerName.equals("trayimage") && stickerPack.trayImageUri != null) {
                    Context mContext = getContext();
                    Uri uriTRayImage = stickerPack.trayImageUri;
                    ContentResolver contentResolver = mContext.getContentResolver();
                    return new AssetFileDescriptor(contentResolver.openFileDescriptor(uriTRayImage, "r"), 0, (long) AssetFileDescriptor.UNKNOWN_LENGTH);
                }

                ParcelFileDescriptor fileDescriptor = null;
                try {
                    // Identifiers are the numbers stickers got when added, so after a removal they
                    // are no longer list indexes. A name no sticker has leaves fileDescriptor null.
                    for (StickerPack sticker : stickerPack.stickers) {
                        if (sticker.identifier.equals(StickerName)) {
                            // Opens the sticker's trayIcon URI through the resolver; the loop does
                            // not stop at a match, so with duplicate identifiers the last match is
                            // returned, and a NullPointerException inside it keeps whatever
                            // descriptor was already found.
                            fileDescriptor = getContext().getContentResolver().openFileDescriptor(sticker.trayIcon, "r");
                        }
                    }
                } catch (NullPointerException ignored) {
                }
                return new AssetFileDescriptor(fileDescriptor, 0, (long) AssetFileDescriptor.UNKNOWN_LENGTH);
            } catch (Exception e) {
                // A file that cannot be opened, or a name no sticker has, gives null, as the asset
                // branch below does.
                e.printStackTrace();
                return null;
            }

        } else {
            Context appContext = getContext();
            AssetManager assetManager = appContext.getAssets();
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments.size() != 3) {
                throw new IllegalArgumentException("path segments should be 3, uri is: " + uri);
            }
            String nameOfFile = pathSegments.get(pathSegments.size() - 1);
            String stickerPackID = pathSegments.get(pathSegments.size() - 2);

            // An empty pack id or an empty file name throws rather than returning null.
            if (!TextUtils.isEmpty(stickerPackID)) {
                if (TextUtils.isEmpty(nameOfFile)) {
                    throw new IllegalArgumentException("file name is empty, uri: " + uri);
                }
                for (StickerPack2 assetPack : loadStickerPacks()) {
                    if (stickerPackID.equals(assetPack.identifier)) {
                        // Only the matching pack's tray file name or one of its sticker
                        // identifiers opens an asset, read from the folder named after the pack;
                        // any other name falls through to the null return.
                        if (nameOfFile.equals(assetPack.trayImageFileName)) {
                            return openAssetFromManager(uri,assetManager,nameOfFile,stickerPackID);
                        }

                        for (StickerPack assetSticker : assetPack.stickers) {
                            if (nameOfFile.equals(assetSticker.identifier)) {


                                return openAssetFromManager(uri,assetManager,nameOfFile,stickerPackID);

                            }
                        }
                    }
                }
                return assetFileDescriptor;
            }
            throw new IllegalArgumentException("identifier is empty, uri: " + uri);
        }
    }

    public final AssetFileDescriptor openAssetFromManager(Uri uri, AssetManager assetManager, String nameOfFile, String stickerPackID) {
        try {
            return assetManager.openFd(stickerPackID + "/" + nameOfFile);
        } catch (Throwable unused) {
            return null;
        }
    }

    public final Cursor buildPackCursor(Uri uri, List<StickerPack2> list) {
        // The row below adds values in this column order, and the icon column carries the tray
        // image file name; an empty list gives these columns with no rows.
        String[] columns = {"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website"};

        MatrixCursor matrixCursor = new MatrixCursor(columns);

        for (StickerPack2 stickerPack : list) {
            MatrixCursor.RowBuilder newRow = matrixCursor.newRow();
            newRow.add(stickerPack.identifier);
            newRow.add(stickerPack.name);
            newRow.add(stickerPack.publisher);
            newRow.add(stickerPack.trayImageFileName);
            newRow.add(stickerPack.playStoreLink);
            newRow.add(stickerPack.iosAppDownloadLink);
            newRow.add(stickerPack.publisherEmail);
            newRow.add(stickerPack.publisherWebsite);
            newRow.add(stickerPack.privacyPolicyWebsite);
            newRow.add(stickerPack.licenseAgreementWebsite);
        }

        Context context = getContext();

        matrixCursor.setNotificationUri(context.getContentResolver(), uri);
        return matrixCursor;
    }


    /**
     * The registry is loaded before onCreate re-runs, so routes come from the full list. Codes 1
     * and 3 give directory types, 2 an item type, 4 image/webp and 5 image/png; any other URI
     * throws.
     */
    public String getType(Uri uri) {
        if (StickerPackRegistry.stickerPacks.isEmpty()) {
            StickerPackRegistry.loadPacks(getContext());
        }
        onCreate();
        int match = uriMatcher.match(uri);
        if (match == 1) {
            return "vnd.android.cursor.dir/vnd.com.zenrerel.festivalsticker.stickermaker.stickercontentprovider.metadata";
        }
        if (match == 2) {
            return "vnd.android.cursor.item/vnd.com.zenrerel.festivalsticker.stickermaker.stickercontentprovider.metadata";
        }
        if (match == 3) {
            return "vnd.android.cursor.dir/vnd.com.zenrerel.festivalsticker.stickermaker.stickercontentprovider.stickers";
        }
        if (match == 4) {
            return "image/webp";
        }
        if (match != 5) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return "image/png";
    }

    /**
     * The provider is read-only: insert, update and delete each throw
     * UnsupportedOperationException.
     */
    public Uri insert(Uri uri, ContentValues contentValues) {
        throw new UnsupportedOperationException("Not supported");
    }

    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
