// Stands in for the Five ad SDK (not served here): an ad's load listener (the called member only).
package callback;

public interface DownloadRequest {
    void notifyLoadError(String slotId, int adType, adcore.AdError error);
}
