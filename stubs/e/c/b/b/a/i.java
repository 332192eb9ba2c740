// Stand-in for AdMob's interstitial ad. A plain stand-in that never loads an ad: it is never
// loaded and never calls its listener.
package e.c.b.b.a;

import android.content.Context;

public class i {
    public final InterstitialLoader a = new InterstitialLoader();
    public String adUnitId;
    public a_2 adListener;

    public i(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 adListener) {
        this.adListener = adListener;
    }

    /**
     * Whether an ad is loaded: never.
     */
    public boolean a() {
        return false;
    }
}
