// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package webview;

public class IconWebView extends android.webkit.WebView {
    public IconWebView(android.content.Context context) { super(context); }
}
