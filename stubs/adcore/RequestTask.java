// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adcore;

public class RequestTask implements Runnable {
    public RequestTask(RequestClient client, adselect.RequestParams params, adrequest.RequestCallback callback, adcallback.CallbackTask task, int kind) {}
    @Override public void run() {}
}
