// Stand-in for a Vungle SDK internal class; Vungle is not served here. Only the members the app's code calls; they do nothing.
package com.vungle.ads.internal.load;

public class c_2$b {
    public static void a(java.io.File file, c_2$b owner, com.vungle.ads.internal.downloader.i_2 request, c_2 notifier) {}
}
