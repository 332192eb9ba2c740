package app.packdetails.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks WhatsApp whether a pack of this app is already added.
 */
public class StickerPackIconLoader {
    public static final String[] AUTHORITIES = {
            "com.zenrerel.festivalsticker.stickermaker.stickercontentprovider",
            "com.zenrerel.festivalsticker.stickercontentprovider"};

    /**
     * False when WhatsApp is not installed or gives no answer. Maker and store packs are served
     * under two authorities, so both are asked.
     */
    public static boolean isPackAdded(Context context, String identifier) {
        if (!isWhatsAppInstalled(context)) {
            return false;
        }
        for (String authority : AUTHORITIES) {
            Uri uri = new Uri.Builder().scheme("content").authority("com.whatsapp.provider.sticker_whitelist_check")
                    .appendPath("is_whitelisted").appendQueryParameter("authority", authority)
                    .appendQueryParameter("identifier", identifier).build();
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1) {
                    return true;
                }
            } catch (Exception e) {
                // No answer from WhatsApp counts as not added.
            }
        }
        return false;
    }

    public static boolean isWhatsAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.whatsapp", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
