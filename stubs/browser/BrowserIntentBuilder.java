// Stand-in for androidx.browser's CustomTabsIntent builder (not served here): opens the link in a plain ACTION_VIEW activity.
package browser;

public class BrowserIntentBuilder {
    public static class BrowserIntent {
        public void launch(android.app.Activity activity, android.net.Uri uri) {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, uri));
        }
    }
    public BrowserIntent build() { return new BrowserIntent(); }
}
