// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl;

public class q2_2 {
    public static void j(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad, com.applovin.adview.AppLovinAdView adView, com.applovin.adview.AppLovinAdViewDisplayErrorCode code) {}
}
