// Stand-in for androidx.webkit's boundary interface (webkit is not served here); no member is called.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
