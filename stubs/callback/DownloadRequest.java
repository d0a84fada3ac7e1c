// Stands in for the Five ad SDK (not served here; renamed in the app's build): an ad's load listener (the called member only).
package callback;

public interface DownloadRequest {
    void notifyLoadError(String slotId, int adType, adcore.CacheEntry error);
}
