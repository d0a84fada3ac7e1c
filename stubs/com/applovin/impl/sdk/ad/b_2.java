// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. The
// static member the app's code calls; it maps nothing and answers null.
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object I(e_2 owner, com.applovin.impl.f5_2 value) {
        return null;
    }
}
