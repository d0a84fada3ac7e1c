// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class f7_2 {
    public static void a(f7_2 owner, android.content.Context context, String value, Y6_2 extra) {}
}
