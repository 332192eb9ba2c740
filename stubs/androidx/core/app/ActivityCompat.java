// Stand-in for AndroidX core's ActivityCompat: requestPermissions asks for permissions through
// the platform Activity.requestPermissions.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
