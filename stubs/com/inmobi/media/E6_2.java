// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class E6_2 {
    public static void a(E6_2 owner) {}
    public static void b(E6_2 owner) {}
}
