// Stand-in for the Unity Ads SDK's AndroidWebViewContainer (not served here): its insets handler leaves the
// insets as they are.
package com.unity3d.ads.adplayer;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public class AndroidWebViewContainer {
    public static WindowInsetsCompat b(AndroidWebViewContainer container, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
