// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl.privacy.cmp;

public class a_2 {
    public static class a_3 {}
    public static void d(com.applovin.impl.k0_2 controller, a_3 type, a_2 owner, com.google.android.ump.FormError error) {}
}
