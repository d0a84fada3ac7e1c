// Stands in for the VAST ad SDK's network type check: the type of the active network.
package net.belvevo.sdk.rewardedad.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Maps the active network to a type: NONE without a connected active network, OTHER for unlisted
 * kinds.
 */
public class NetworkTypeResolver {
    public enum NetworkType {
        WIFI,
        ETHERNET,
        MOBILE,
        OTHER,
        NONE
    }

    public NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.MOBILE;
            default:
                return NetworkType.OTHER;
        }
    }
}
