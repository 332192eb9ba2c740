// Stand-in for Facebook Audience Network's ad listener. A plain stand-in that never loads an ad:
// nothing ever calls these back.
package com.facebook.ads;

public interface c_2 {
    /**
     * The ad failed.
     */
    void a(a_2 ad, b_2 error);

    /**
     * The ad loaded.
     */
    void c(a_2 ad);

    /**
     * The ad was clicked.
     */
    void d(a_2 ad);

    /**
     * The ad's impression was logged.
     */
    void e(a_2 ad);
}
