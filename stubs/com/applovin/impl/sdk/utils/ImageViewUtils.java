// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void e(String url, com.applovin.impl.sdk.k_2 sdk, android.widget.ImageView view, android.net.Uri uri) {}
}
