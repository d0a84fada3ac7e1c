// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adview;

public class IconWebViewClient extends android.webkit.WebViewClient {

}
