// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class D8_2 {
    public static void a(D8_2 owner, d8_2 extra, android.view.View view) {}
}
