// Stands in for Google Mobile Ads' MediationInterstitialAdapter (not served here).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter extends MediationExtrasReceiver {
}
