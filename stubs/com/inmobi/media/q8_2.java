// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class q8_2 {
    public static void a(q8_2 owner, int index, android.view.ViewGroup parent, android.view.ViewGroup child, h8_2 extra) {}
}
