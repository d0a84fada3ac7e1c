// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class x2_2 {
    public static void a(String url, java.util.Map headers, boolean flag, z5_2 holder, Z1_2 extra) {}
    public static void a(String url, boolean flag, z5_2 holder, Z1_2 extra) {}
    public static void b(String url, boolean flag, z5_2 holder, Z1_2 extra) {}
}
