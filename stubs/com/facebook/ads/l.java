// Stand-in for Facebook Audience Network's interstitial ad. A plain stand-in that never loads an
// ad: it is never loaded and never calls its listener.
package com.facebook.ads;

import android.content.Context;

public class l implements a_2 {
    public final String placementId;
    public n g_3;
    /**
     * Whether an ad is loaded: never.
     */
    public boolean e = false;

    public l(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * Load: nothing is loaded.
     */
    public void a() {
    }

    /**
     * Show: there is no ad to show.
     */
    public void b() {
    }
}
