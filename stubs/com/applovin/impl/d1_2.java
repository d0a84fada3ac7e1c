// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl;

public class d1_2 {
    public static void b(d1_2 owner, android.view.View view, android.widget.FrameLayout frame, android.view.ViewTreeObserver observer, app.dispatch.GlobalLayoutListener listener) {}
}
