// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static void h(MediationServiceImpl owner, com.applovin.impl.z2_2 ad, h_2 parameters, android.app.Activity activity, com.applovin.impl.mediation.ads.a_2.a_3 listener) {}
}
