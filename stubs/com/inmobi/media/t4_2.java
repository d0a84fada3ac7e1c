// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class t4_2 {
    public static void a(t4_2 owner, Object extra, boolean flag) {}
}
