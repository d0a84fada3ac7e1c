// Stands in for the Google Mobile Ads AppLovin adapter (not served here); it is only named as the key of its
// network extras.
package com.applovin.mediation;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class ApplovinAdapter implements MediationExtrasReceiver {
}
