// Stands in for Google Mobile Ads' MediationExtrasReceiver (not served here): the type of a mediation adapter
// that takes network extras.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
