// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class Qa {
    public static void a(kotlin.jvm.internal.u_2 result, Qa owner, int code) {}
}
