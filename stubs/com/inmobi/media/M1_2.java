// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class M1_2 {
    public static void c(M1_2 owner) {}
    public static void d(M1_2 owner) {}
    public static void e(M1_2 owner) {}
    public static void f(M1_2 owner) {}
    public static void g(M1_2 owner) {}
}
