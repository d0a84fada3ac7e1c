/*
 * Receives telephony display-info updates and turns the override network type into a state value
 * for ConnectivityMonitor.updateState, which stores it and notifies listeners only when it differs
 * from the stored one.
 */
package app.compat;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    /**
     * Selects a branch in onDisplayInfoChanged; the default branch maps override types the same
     * way as case 0.
     */
    public final int kind;
    public final Object connectivityMonitor;

    /**
     * connectivityMonitor must be a ConnectivityMonitor, or the cast in onDisplayInfoChanged
     * throws.
     */
    public DisplayInfoCallback(final Object connectivityMonitor, final int kind){
        super();

        this.kind = kind;
        this.connectivityMonitor = connectivityMonitor;
    }

    public final void onDisplayInfoChanged(final TelephonyDisplayInfo telephonyDisplayInfo){
        switch (kind) {
            case 0: {
                // Example: OVERRIDE_NETWORK_TYPE_NR_ADVANCED gives 10, while
                // OVERRIDE_NETWORK_TYPE_LTE_CA or OVERRIDE_NETWORK_TYPE_NONE gives 5, so two
                // LTE_CA reports in a row notify listeners at most once.
                final int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
                final boolean is5G = overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
                        overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE ||
                        overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;

                // 5G override types report 10, everything else 5.
                ConnectivityMonitor.updateState((ConnectivityMonitor) connectivityMonitor, is5G ? 10 : 5);
                return;
            }
            default: {
                final int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
                final boolean is5G = overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
                        overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE ||
                        overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;

                ConnectivityMonitor.updateState((ConnectivityMonitor) connectivityMonitor, is5G ? 10 : 5);
                return;
            }
        }
    }
}
