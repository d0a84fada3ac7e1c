// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class E1_2 {
    public static void a(E1_2 owner, com.inmobi.ads.AdMetaInfo info) {}
    public static void b(E1_2 owner, com.inmobi.ads.AdMetaInfo info) {}
}
