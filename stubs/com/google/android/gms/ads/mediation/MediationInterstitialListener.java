// Stands in for Google Mobile Ads' MediationInterstitialListener (not served here).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * Unlike the SDK's listener, this one has no onAdClosed callback.
 */
public interface MediationInterstitialListener {
    void onAdLoaded(MediationInterstitialAdapter adapter);

    void onAdFailedToLoad(MediationInterstitialAdapter adapter, AdError adError);

    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClicked(MediationInterstitialAdapter adapter);

    void onAdLeftApplication(MediationInterstitialAdapter adapter);
}
