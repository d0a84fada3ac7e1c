// Stand-in for androidx.webkit's boundary interface (webkit is not served here): the provider's objects come
// back as InvocationHandlers.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;
import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webView);

    InvocationHandler getWebkitToCompatConverter();

    InvocationHandler getStatics();

    String[] getSupportedFeatures();

    InvocationHandler getProfileStore();

    void startUpWebView(InvocationHandler config, InvocationHandler listener);
}
