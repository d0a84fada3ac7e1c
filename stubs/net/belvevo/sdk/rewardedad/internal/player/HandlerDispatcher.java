// Stands in for the VAST ad SDK's dispatcher of progress-tracker work: posts each task on the handler
// after a short delay, which sets the tracker's polling period.
package net.belvevo.sdk.rewardedad.internal.player;

import android.os.Handler;

import androidx.annotation.NonNull;

public class HandlerDispatcher implements VastProgressTracker.Dispatcher {
    static final long DELAY_MS = 100;

    @NonNull
    private final Handler handler;

    public HandlerDispatcher(@NonNull Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(Runnable runnable) {
        handler.postDelayed(runnable, DELAY_MS);
    }
}
