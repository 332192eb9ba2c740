// Stand-in for Facebook Audience Network's AdError. A plain stand-in that never loads an ad, so
// no error is ever made.
package com.facebook.ads;

public class b_2 {
    /**
     * The error message.
     */
    public String e;
}
