// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class O4_2 {
    public static Thread a(Runnable runnable) { return new Thread(runnable); }
    public static Thread b(Runnable runnable) { return new Thread(runnable); }
    public static void a(O4_2 owner, long timestamp) {}
}
