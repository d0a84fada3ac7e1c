// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class e9_2 {
    public static void a(e9_2 owner, android.view.View view) {}
}
