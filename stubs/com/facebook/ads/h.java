// Stand-in for Facebook Audience Network's banner view. A plain stand-in that never loads an ad:
// it stays empty and never calls its listener.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class h extends FrameLayout implements a_2 {
    public final String placementId;
    public final e_2 adSize;
    public c_2 adListener;

    public h(Context context, String placementId, e_2 adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /**
     * Destroy: nothing to free.
     */
    public void a() {
    }

    /**
     * Load: nothing is loaded.
     */
    public void b() {
    }
}
