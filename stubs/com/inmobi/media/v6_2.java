// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class v6_2 {
    public static void a(v6_2 owner) {}
    public static void b(v6_2 owner) {}
    public static void c(v6_2 owner) {}
    public static void a(v6_2 owner, String value) {}
    public static void b(v6_2 owner, String value) {}
    public static void c(v6_2 owner, String value) {}
    public static void a(v6_2 owner, String first, String second) {}
    public static void b(v6_2 owner, String first, String second) {}
    public static void c(v6_2 owner, String first, String second) {}
    public static void d(v6_2 owner, String first, String second) {}
    public static void e(v6_2 owner, String first, String second) {}
    public static void f(v6_2 owner, String first, String second) {}
    public static void a(ec owner, boolean flag, v6_2 holder, String value) {}
    public static void b(ec owner, boolean flag, v6_2 holder, String value) {}
}
