// Stands in for the Google Mobile Ads Liftoff (Vungle) rewarded adapter (not served here); it is only named as
// the key of its network extras.
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class VungleAdapter implements MediationExtrasReceiver {
}
