// Stands in for the ad SDK's deferred tasks (lambdas picked by an int kind). Kind 5 is the
// playback error reporter's stall re-check, the only kind used here.
package tasks;

import app.playback.PlaybackErrorReporter;

import timing.StallCheck;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((PlaybackErrorReporter) target).scheduleStallCheck((StallCheck) argument);
        }
    }
}
