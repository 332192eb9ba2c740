// Stand-in for AndroidX core's ContextCompat: checkSelfPermission checks one permission through
// the platform Context.checkSelfPermission (0 = granted).
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
