// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class T7_2 {
    public static void a(T7_2 owner) {}
    public static void b(T7_2 owner) {}
    public static void d(T7_2 owner) {}
}
