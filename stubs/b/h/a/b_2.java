// Stand-in for AndroidX core's ActivityCompat (shrunk name b.h.a.b_2): a(...) asks for
// permissions through the platform Activity.requestPermissions.
package b.h.a;

import android.app.Activity;

public class b_2 {

    private b_2() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
