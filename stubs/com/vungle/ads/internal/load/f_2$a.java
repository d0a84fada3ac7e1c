// Stand-in for a Vungle SDK internal class; Vungle is not served here. Only the members the app's code calls; they do nothing.
package com.vungle.ads.internal.load;

public class f_2$a {
    public static void b(java.io.File first, java.io.File second, logging.EventLogger logger, java.io.File third) {}
    public static void a(com.vungle.ads.internal.downloader.a_2 asset, com.vungle.ads.internal.downloader.i_2 request, logging.EventLogger logger, java.io.File file) {}
}
