// Stands in for the Liftoff (Vungle) SDK's BaseAdListener (not served here).
package com.vungle.ads;

public interface f_2 {
    void onAdClicked(g_2 baseAd);

    void onAdEnd(g_2 baseAd);

    void onAdFailedToLoad(g_2 baseAd, VungleError error);

    void onAdFailedToPlay(g_2 baseAd, VungleError error);

    void onAdImpression(g_2 baseAd);

    void onAdLeftApplication(g_2 baseAd);

    void onAdLoaded(g_2 baseAd);

    void onAdStart(g_2 baseAd);
}
