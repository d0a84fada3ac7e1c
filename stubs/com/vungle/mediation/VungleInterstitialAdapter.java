// Stands in for the Google Mobile Ads Liftoff (Vungle) interstitial adapter (not served here); i() reads the
// listener a mediated request would have set (none here).
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class VungleInterstitialAdapter implements MediationInterstitialAdapter {
    MediationInterstitialListener mediationInterstitialListener;

    public static MediationInterstitialListener i(VungleInterstitialAdapter adapter) {
        return adapter.mediationInterstitialListener;
    }
}
