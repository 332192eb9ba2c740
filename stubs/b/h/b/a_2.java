// Stand-in for AndroidX core's ContextCompat (shrunk name b.h.b.a_2): a(...) checks one
// permission through the platform Context.checkSelfPermission (0 = granted).
package b.h.b;

import android.content.Context;

public class a_2 {

    private a_2() {
    }

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
