// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class Xb {
    public static void a(android.webkit.JsResult result, android.content.DialogInterface dialog, int which) {}
    public static void b(android.webkit.JsResult result, android.content.DialogInterface dialog, int which) {}
    public static void c(android.webkit.JsResult result, android.content.DialogInterface dialog, int which) {}
    public static void a(android.webkit.GeolocationPermissions.Callback callback, String origin, android.content.DialogInterface dialog, int which) {}
    public static void b(android.webkit.GeolocationPermissions.Callback callback, String origin, android.content.DialogInterface dialog, int which) {}
    public static boolean a(android.view.View view, android.view.MotionEvent event) { return false; }
}
