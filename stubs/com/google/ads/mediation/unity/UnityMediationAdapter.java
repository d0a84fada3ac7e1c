// Stands in for the Google Mobile Ads Unity adapter's UnityMediationAdapter (not served here): a() is its token
// callback, which hands the token on as the bidding signal.
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

public final class UnityMediationAdapter implements MediationExtrasReceiver {
    public static void a(SignalCallbacks signalCallbacks, String token) {
        signalCallbacks.onSuccess(token);
    }
}
