// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl;

public class e1_2 {
    public static void c(e1_2 owner, com.applovin.impl.adview.a_2 adView, android.app.Activity activity, String value) {}
}
