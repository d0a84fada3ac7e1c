// Stand-in for a Vungle SDK internal class; Vungle is not served here. Only the members the app's code calls; they do nothing.
package com.vungle.ads.internal.load;

public class f_2 {
    public static void a(e_2 owner, app.adload.AdLoadModel model, com.vungle.ads.internal.util.m_2 pathProvider, com.vungle.ads.internal.downloader.j downloader, com.vungle.ads.internal.executor.e_2 executor) {}
}
