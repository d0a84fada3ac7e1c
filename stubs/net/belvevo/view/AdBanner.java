// Stands in for the VAST ad SDK's banner view: a plain view with its status and front web view.
package net.belvevo.view;

import android.content.Context;
import android.widget.FrameLayout;

public class AdBanner extends FrameLayout {
    public BannerStatus status;
    public IBelvevoWebView currentFrontWebView;

    public AdBanner(Context context) {
        super(context);
    }
}
