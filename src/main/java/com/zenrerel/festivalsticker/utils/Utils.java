package com.zenrerel.festivalsticker.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad unit ids and recorded ad clicks, kept in the "myprefadmob" preferences. An id that was never
 * stored reads as null, and the screens then show no ad of that kind.
 */
public class Utils {
    public final SharedPreferences prefs;

    public Utils(Context context) {
        this.prefs = context.getSharedPreferences("myprefadmob", Context.MODE_PRIVATE);
    }

    public String getAdMobBannerId() {
        return prefs.getString("admob_banner_id", null);
    }

    public String getAdMobInterstitialId() {
        return prefs.getString("admob_interstitial_id", null);
    }

    public String getFacebookBannerId() {
        return prefs.getString("facebook_banner_id", null);
    }

    public String getFacebookInterstitialId() {
        return prefs.getString("facebook_interstitial_id", null);
    }

    public void recordAdMobBannerClick() {
        prefs.edit().putBoolean("admob_banner_clicked", true).apply();
    }

    public void recordAdMobInterstitialClick() {
        prefs.edit().putBoolean("admob_interstitial_clicked", true).apply();
    }

    public void recordFacebookBannerClick() {
        prefs.edit().putBoolean("facebook_banner_clicked", true).apply();
    }

    public void recordFacebookInterstitialClick() {
        prefs.edit().putBoolean("facebook_interstitial_clicked", true).apply();
    }

    public boolean isAdMobBannerClicked() {
        return prefs.getBoolean("admob_banner_clicked", false);
    }

    public boolean isFacebookBannerClicked() {
        return prefs.getBoolean("facebook_banner_clicked", false);
    }
}
