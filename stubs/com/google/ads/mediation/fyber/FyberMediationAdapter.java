// Stands in for the Google Mobile Ads mediation adapter for DT Exchange (not served here); it is only named
// as the key of its network extras.
package com.google.ads.mediation.fyber;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class FyberMediationAdapter implements MediationExtrasReceiver {
}
