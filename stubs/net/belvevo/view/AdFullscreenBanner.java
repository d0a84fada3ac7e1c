// Stands in for the VAST ad SDK's full-screen banner view: a plain view with its status and web view.
package net.belvevo.view;

import android.content.Context;
import android.widget.FrameLayout;

public class AdFullscreenBanner extends FrameLayout {
    public BannerStatus status;
    public IBelvevoWebView webView;

    public AdFullscreenBanner(Context context) {
        super(context);
    }
}
