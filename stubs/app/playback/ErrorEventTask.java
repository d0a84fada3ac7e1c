// Stands in for the ad SDK's task that delivers a player error to its dispatcher. Plain: it holds the
// error for the dispatcher's thread and does nothing more.
package app.playback;

import actions.EventDispatcher;

import errors.AdError;

public final class ErrorEventTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final AdError entry;

    public ErrorEventTask(EventDispatcher dispatcher, AdError entry) {
        this.dispatcher = dispatcher;
        this.entry = entry;
    }

    @Override
    public void run() {
    }
}
