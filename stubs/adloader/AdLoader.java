// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adloader;

public class AdLoader {
    public static class Config { public String id; }
    public android.os.Handler mainHandler;
    public Config config;
    public adselect.SelectorQueue selectorQueue;
}
