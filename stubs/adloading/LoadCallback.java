// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adloading;

public class LoadCallback {
    public LoadCallback(AdLoadTask task, com.five_corp.ad.internal.adselector.b_2 callback, int kind) {}
}
