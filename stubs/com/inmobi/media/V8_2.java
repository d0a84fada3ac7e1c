// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class V8_2 {
    public static void B(V8_2 owner, boolean flag) {}
    public static void x(V8_2 owner, com.inmobi.ads.AdMetaInfo info) {}
    public static void C(V8_2 owner, com.inmobi.ads.AdMetaInfo info) {}
    public static void y(V8_2 owner) {}
    public static void z(V8_2 owner) {}
    public static void A(V8_2 owner) {}
}
