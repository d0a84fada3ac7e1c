// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class A2_2 {
    public static void a(A2_2 owner, android.view.View view) {}
}
