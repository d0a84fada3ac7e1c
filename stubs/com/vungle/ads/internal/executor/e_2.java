// Stand-in for a Vungle SDK internal class; Vungle is not served here. Only the members the app's code calls; they do nothing.
package com.vungle.ads.internal.executor;

public class e_2 {
    public static class a_2 {
        public static Object a(java.util.concurrent.Callable callable, kotlin.jvm.functions.Function0 onError) { return null; }
    }
}
