// Stand-in for the part of AdMob's interstitial that loads and shows it. A plain stand-in that
// never loads an ad, so there is never one to show.
package e.c.b.b.a;

public class InterstitialLoader {
    /**
     * Load: nothing is loaded.
     */
    public void a(AdRequestData request) {
    }

    /**
     * Show: there is no ad to show.
     */
    public void b() {
    }
}
