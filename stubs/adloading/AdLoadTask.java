// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adloading;

public class AdLoadTask {
    public transport.AdLoader loader;
    public void deliver(com.five_corp.ad.internal.adselector.b_2 callback, adstate.AdError error) {}
}
