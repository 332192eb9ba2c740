// Stand-in for Facebook Audience Network's ad settings. A plain stand-in that never loads an ad,
// so test devices change nothing.
package com.facebook.ads;

public class d_2 {
    /**
     * Adds a test device.
     */
    public static void a(String deviceHash) {
    }
}
