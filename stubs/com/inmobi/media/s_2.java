// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class s_2 {
    public static void b(z5_2 owner, Ib extra) {}
    public static void d(z5_2 owner, Ib extra) {}
}
