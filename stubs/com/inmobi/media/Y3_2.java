// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class Y3_2 {
    public static boolean a(Y3_2 owner, android.view.View view, android.view.MotionEvent event) { return false; }
    public static boolean b(Y3_2 owner, android.view.View view, android.view.MotionEvent event) { return false; }
    public static boolean c(Y3_2 owner, android.view.View view, android.view.MotionEvent event) { return false; }
    public static boolean d(Y3_2 owner, android.view.View view, android.view.MotionEvent event) { return false; }
}
