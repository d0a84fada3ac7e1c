// Stands in for the ad SDK's task that delivers a player error to its dispatcher. Plain: it holds the
// error for the dispatcher's thread and does nothing more.
package app.playback;

import actions.ActionContext;

import errors.CacheEntry;

public final class ErrorEventTask implements Runnable {
    public final ActionContext dispatcher;
    public final CacheEntry entry;

    public ErrorEventTask(ActionContext dispatcher, CacheEntry entry) {
        this.dispatcher = dispatcher;
        this.entry = entry;
    }

    @Override
    public void run() {
    }
}
