// Stand-in for AdMob's banner view. A plain stand-in that never loads an ad: it stays empty and
// never calls its listener.
package e.c.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
    public e_2 adSize;
    public String adUnitId;
    public a_2 adListener;

    public f_2(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(a_2 adListener) {
        this.adListener = adListener;
    }

    /**
     * Load: nothing is loaded.
     */
    public void a(d_2 request) {
    }

    /**
     * Destroy: nothing to free.
     */
    public void a() {
    }
}
