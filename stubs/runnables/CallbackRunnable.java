// Stand-in for an SDK runnable of unknown origin (not served here): it hands a fetch result to its callback.
package runnables;

import fetch.FetchCallback;
import fetch.FetchResult;

public final class CallbackRunnable implements Runnable {
    private final int kind;
    private final FetchCallback callback;
    private final FetchResult result;

    public CallbackRunnable(int kind, FetchCallback callback, FetchResult result) {
        this.kind = kind;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
