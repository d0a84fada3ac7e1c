// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adselect;

public class SelectionTask implements Runnable {
    public SelectionTask(SelectorQueue queue, adloader.BidLoadFallback fallback, shared.TaggedPair key, adloader.BidAdLoader loader, long startedAt, long timeoutMs) {}
    @Override public void run() {}
}
