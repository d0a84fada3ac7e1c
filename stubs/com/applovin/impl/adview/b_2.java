// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl.adview;

public class b_2 {
    public static boolean c(android.view.View view, android.view.MotionEvent event) { return false; }
}
