// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class q2_2 {
    public static void a(q2_2 owner, l2_2 first, android.os.Handler handler, r2_2 second, android.webkit.WebView webView) {}
}
