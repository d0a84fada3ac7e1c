// Stands in for the Google Mobile Ads Liftoff (Vungle) adapter's VungleMediationAdapter (not served here).
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;
import com.vungle.ads.VungleError;

public final class VungleMediationAdapter implements MediationExtrasReceiver {
    public static final String TAG = "VungleMediationAdapter";

    public static AdError getAdError(VungleError error) {
        return new AdError(0, error.getMessage(), "com.vungle.ads");
    }
}
