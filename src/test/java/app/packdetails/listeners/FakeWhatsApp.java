/*
 * Fakes WhatsApp for Robolectric tests. install must run before the code under test checks for
 * WhatsApp, because it both adds a package named com.whatsapp to the shadow package manager and
 * registers this provider under the whitelist-check authority.
 */
package app.packdetails.listeners;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: WhatsApp installed, its whitelist check answering that every pack is added. Other
 * test providers extend it for its empty write methods.
 */
public class FakeWhatsApp extends ContentProvider {
    public static void install() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        Robolectric.setupContentProvider(FakeWhatsApp.class, "com.whatsapp.provider.sticker_whitelist_check");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // One column named result with one row holding 1, whatever the URI, projection or
        // selection, so every pack asked about reads as already added.
        MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
        cursor.addRow(new Object[]{1});
        return cursor;
    }

    @Override
    public boolean onCreate() {
        // Returns true to report a successful start; nothing needs setting up.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
