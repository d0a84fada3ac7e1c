// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class R1_2 {
    public static void y(R1_2 owner, com.inmobi.ads.AdMetaInfo info) {}
    public static void z(R1_2 owner, com.inmobi.ads.AdMetaInfo info) {}
}
