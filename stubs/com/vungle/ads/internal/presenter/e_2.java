// Stand-in for a Vungle SDK internal class; Vungle is not served here. Only the members the app's code calls; they do nothing.
package com.vungle.ads.internal.presenter;

public class e_2 {
    public static void b(e_2 owner, long timestamp) {}
}
