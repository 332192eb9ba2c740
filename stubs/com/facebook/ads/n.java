// Stand-in for Facebook Audience Network's interstitial listener. A plain stand-in that never
// loads an ad: nothing ever calls these back.
package com.facebook.ads;

public interface n extends c_2 {
    /**
     * The interstitial was displayed.
     */
    void a(a_2 ad);

    /**
     * The interstitial was dismissed.
     */
    void b(a_2 ad);
}
