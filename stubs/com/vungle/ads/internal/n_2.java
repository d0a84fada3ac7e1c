// Stand-in for a Vungle SDK internal class; Vungle is not served here. Only the members the app's code calls; they do nothing.
package com.vungle.ads.internal;

public class n_2 {
    public static void a(android.content.Context context, String settingsJson, n_2 owner, initcallback.InitCallback callback) {}
}
