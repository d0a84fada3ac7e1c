// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class F7_2 {
    public static boolean a(android.view.View view, android.view.MotionEvent event) { return false; }
}
