// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package transport;

public class AdLoader {
    public void load(adentry.AdEntry ad, Object extra, adrequest.AdRequest.Spec spec, int index, adloading.LoadCallback onSuccess, adloading.LoadCallback onFailure) {}
}
