// Stand-in for Facebook Audience Network's banner size. A plain stand-in that never loads an ad.
package com.facebook.ads;

public class e_2 {
    /**
     * The 50dp high banner.
     */
    public static final e_2 b = new e_2(50);

    public final int height;

    public e_2(int height) {
        this.height = height;
    }
}
