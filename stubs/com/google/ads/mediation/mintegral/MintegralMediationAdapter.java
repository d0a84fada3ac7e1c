// Stands in for the Google Mobile Ads Mintegral adapter's MintegralMediationAdapter (not served here): a() is its
// initialisation callback, which here always succeeds.
package com.google.ads.mediation.mintegral;

import android.content.Context;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

import java.util.Map;

public final class MintegralMediationAdapter implements MediationExtrasReceiver {
    public static void a(MintegralMediationAdapter adapter, Map<?, ?> serverParameters, Context context,
            InitializationCompleteCallback callback) {
        callback.onInitializationSucceeded();
    }
}
