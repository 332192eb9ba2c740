package app.sticker.core.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Ads need the network: they are enabled only while a connection is up.
 */
public class AdConfig {
    public final Context context;

    public AdConfig(Context context) {
        this.context = context;
    }

    public boolean isAdsEnabled() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
