// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl;

public class m2_2 {
    public static void e(m2_2 owner, android.app.Activity activity, com.applovin.adview.AppLovinFullscreenAdViewObserver observer, android.view.ViewGroup container) {}
    public static void d(m2_2 owner, androidx.lifecycle.Lifecycle lifecycle, com.applovin.sdk.AppLovinAd ad, android.view.ViewGroup container, android.app.Activity activity) {}
}
