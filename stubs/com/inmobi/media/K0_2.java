// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class K0_2 {
    public static void a(S0_2 owner) {}
    public static void b(S0_2 owner) {}
}
