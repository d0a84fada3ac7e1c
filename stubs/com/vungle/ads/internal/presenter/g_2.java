// Stand-in for a Vungle SDK internal class; Vungle is not served here. Only the members the app's code calls; they do nothing.
package com.vungle.ads.internal.presenter;

public class g_2 {
    public static void a(g_2 owner, android.content.DialogInterface dialog, int which) {}
}
