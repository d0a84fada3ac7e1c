// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static class b_2 {
        public static void f(b_2 owner, com.applovin.mediation.MaxAd ad, boolean flag, com.applovin.impl.z2_2 extra, com.applovin.mediation.MaxError error) {}
    }
    public static void p(MaxFullscreenAdImpl owner, android.app.Activity activity, android.content.Context context, com.applovin.impl.i_2 listener) {}
    public static void d(MaxFullscreenAdImpl owner, String first, String second, android.app.Activity activity) {}
}
