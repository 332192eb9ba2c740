// Stand-in for Fresco's start-up: SimpleDraweeView is a plain ImageView here, so there is nothing
// to start.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    public static void initialize(Context context) {
    }
}
