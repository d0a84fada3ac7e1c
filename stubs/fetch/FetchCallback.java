// Stand-in for an SDK fetch callback of unknown origin (not served here).
package fetch;

public interface FetchCallback {
    void onSuccess(FetchResult result);
}
