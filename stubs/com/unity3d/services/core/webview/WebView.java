// Stand-in for the Unity Ads SDK's core WebView (not served here): its insets handler leaves the insets as
// they are.
package com.unity3d.services.core.webview;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public class WebView {
    public static WindowInsetsCompat a(WebView webView, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
