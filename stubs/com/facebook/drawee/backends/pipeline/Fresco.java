// Stand-in for Fresco's start-up: SimpleDraweeView is a plain ImageView here, so there is nothing
// to start.
package com.facebook.drawee.a.a;

import android.content.Context;

public class b_2 {
    public static void a(Context context) {
    }
}
