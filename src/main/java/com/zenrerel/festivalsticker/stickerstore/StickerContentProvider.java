/*
 * A read-only content provider that publishes the packs listed in the assets' contents.json. query
 * answers pack metadata, for all packs or for one pack by identifier, and also the sticker list of
 * a pack. openAssetFile streams tray and sticker images out of the assets folder named after the
 * pack, and getType gives MIME types for the same four routes. The pack list is loaded on first
 * use and then kept in stickerPacks. Insert, update and delete always throw.
 */
package com.zenrerel.festivalsticker.stickerstore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import app.packdetails.whatsapp.StickerPack;
import app.packdetails.whatsapp.StickerPackParcel;
import e.c.b.b.g.StickerPackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the store packs shipped in the assets to WhatsApp: the same routes and columns as the
 * maker's CreateStickerContentProvider.
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * Equals StickerPackHelper.STORE_AUTHORITY; Uris built from that constant reach this provider
     * only while the two strings match.
     */
    public static final String AUTHORITY = "com.zenrerel.festivalsticker.stickercontentprovider";
    public final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    public List<StickerPack> stickerPacks;

    @Override
    public boolean onCreate() {
        uriMatcher.addURI(AUTHORITY, "metadata", 1);
        uriMatcher.addURI(AUTHORITY, "metadata/*", 2);
        uriMatcher.addURI(AUTHORITY, "stickers/*", 3);
        uriMatcher.addURI(AUTHORITY, "stickers_asset/*/*", 4);
        return true;
    }

    public List<StickerPack> getStickerPacks() {
        // The packs are loaded only on the first call. A failed load throws and leaves the field
        // null, so the next call tries again.
        if (stickerPacks == null) {
            try {
                stickerPacks = StickerPackHelper.loadStorePacks(getContext());
            } catch (Exception e) {
                throw new IllegalStateException("could not read the store packs", e);
            }
        }
        return stickerPacks;
    }

    /**
     * Does a linear search by exact identifier and returns null when nothing matches, including
     * for a null identifier.
     */
    public StickerPack findPack(String identifier) {
        for (StickerPack pack : getStickerPacks()) {
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = uriMatcher.match(uri);
        MatrixCursor cursor;
        if (match == 1 || match == 2) {
            cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher",
                    "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
                    "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website"});
            for (StickerPack pack : getStickerPacks()) {
                // Route 1 takes every pack. Route 2 keeps only the pack named by the last path
                // segment, so an unknown identifier gives an empty cursor, not an error.
                if (match == 1 || pack.identifier.equals(uri.getLastPathSegment())) {
                    // Values must follow the header's column order: the publisher column carries
                    // author and the icon column carries the tray file name.
                    cursor.addRow(new Object[]{pack.identifier, pack.name, pack.author, pack.trayImageFile, pack.androidPlayStoreLink,
                            pack.iosAppStoreLink, pack.publisherEmail, pack.publisherWebsite, pack.privacyPolicyWebsite,
                            pack.licenseAgreementWebsite});
                }
            }
        } else if (match == 3) {
            cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            // A missing pack yields a cursor with the header only, because the loop condition
            // checks pack for null.
            StickerPack pack = findPack(uri.getLastPathSegment());
            for (int i = 0; pack != null && i < pack.stickers.size(); i++) {
                StickerPackParcel sticker = pack.stickers.get(i);
                // The sticker's identifier is its file name, and its emojis are joined into one
                // text column, so ["a","b"] becomes "a,b".
                cursor.addRow(new Object[]{sticker.identifier, TextUtils.join(",", sticker.imageFiles)});
            }
        } else {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Opens a file of a listed pack from the assets; a pack or file not listed gives null.
     */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) {
        // Only route 4 may open files. Its path has exactly three segments, so index 1 is the pack
        // and index 2 is the file.
        if (uriMatcher.match(uri) != 4) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        String fileName = segments.get(2);
        StickerPack pack = findPack(segments.get(1));
        if (pack == null) {
            return null;
        }
        // The file must be the tray image or one of the pack's sticker files. The flag is OR-ed
        // over all stickers, so a match anywhere makes it listed.
        boolean listed = fileName.equals(pack.trayImageFile);
        for (StickerPackParcel sticker : pack.stickers) {
            listed |= fileName.equals(sticker.identifier);
        }
        try {
            // openFd works only for assets stored uncompressed in the APK. Its IOException ends in
            // null, the same as an unlisted file.
            return listed ? getContext().getAssets().openFd(pack.identifier + "/" + fileName) : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case 1:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata";
            case 2:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case 3:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case 4:
                // The type depends on the suffix alone: a.png gives image/png, and anything else,
                // such as a.webp, gives image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
