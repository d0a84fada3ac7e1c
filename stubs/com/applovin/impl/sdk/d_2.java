// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. The
// static member the app's code calls; it does nothing.
package com.applovin.impl.sdk;

public class d_2 {
    public static void b(d_2 owner, c_2.a_2 response) {}
}
