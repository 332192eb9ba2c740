// Stand-in for Facebook Audience Network's Ad: the type of every ad. A plain stand-in that never
// loads an ad.
package com.facebook.ads;

public interface a_2 {
}
