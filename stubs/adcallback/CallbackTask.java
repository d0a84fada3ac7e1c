// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adcallback;

public class CallbackTask implements Runnable {
    public CallbackTask(adrequest.AdRequester requester, adselect.RequestParams params, com.five_corp.ad.internal.adselector.b_2 callback, int kind) {}
    @Override public void run() {}
}
