package app.packdetails.helpers;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Text values kept in the app's default preferences (version, update_type, msg, package_name).
 */
public class PrefsHelper {
    /**
     * The stored value, or "" when none is stored.
     */
    public static String getValue(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
