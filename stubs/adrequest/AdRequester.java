// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adrequest;

public class AdRequester {
    public adcore.RequestClient client;
    public void reportError(com.five_corp.ad.internal.adselector.b_2 callback, adcore.AdError error) {}
}
