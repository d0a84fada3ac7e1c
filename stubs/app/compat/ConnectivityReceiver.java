// Stand-in for the private Receiver of Media3's NetworkTypeObserver (one class holds such receivers
// and picks one by kind): on a connectivity change it reads the network type from the
// ConnectivityManager and hands it to the monitor. On API 31+ a 4G type is checked against the
// telephony display info first, which tells 5G NSA from 4G.
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class ConnectivityReceiver extends BroadcastReceiver {
    private final ConnectivityMonitor monitor;
    private final int kind;

    public ConnectivityReceiver(ConnectivityMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int networkType = networkType(context);
        if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                DisplayInfoCallback callback = new DisplayInfoCallback(monitor, kind);
                // Registering reports the current display info once; later changes are not needed.
                telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                telephonyManager.unregisterTelephonyCallback(callback);
                return;
            } catch (RuntimeException e) {
                // Without the display info the type stays 4G.
            }
        }
        ConnectivityMonitor.updateState(monitor, networkType);
    }

    // 0 unknown, 1 offline, 2 Wi-Fi, 3 2G, 4 3G, 5 4G, 6 other cellular, 7 Ethernet, 8 other, 9 5G SA.
    private static int networkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return 0;
        NetworkInfo info;
        try {
            info = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return 0;
        }
        if (info == null || !info.isConnected()) return 1;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_WIMAX:
                return 5;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                break;
            default:
                return 8;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return 3;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 4;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 5;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 9;
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 2;
            default:
                return 6;
        }
    }
}
