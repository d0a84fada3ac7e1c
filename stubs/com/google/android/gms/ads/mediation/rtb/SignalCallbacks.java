// Stands in for Google Mobile Ads' bidding SignalCallbacks (not served here).
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
