// Stand-in for androidx.webkit's internal WebViewProviderFactory (webkit is not served here): what the WebView
// provider offers through its boundary interfaces.
package webkit;

import android.webkit.WebView;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebkitBridge {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    StaticsBoundaryInterface getStatics();

    String[] getWebViewFeatures();

    ProfileStoreBoundaryInterface getProfileStore();

    void startUpWebView(shared.WebViewStartUpConfig config, model.StartUpListener listener);
}
