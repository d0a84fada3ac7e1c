// Stand-in for the AppLovin SDK's public type of this name; AppLovin is not served here. Only what the app's code uses.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {

}
