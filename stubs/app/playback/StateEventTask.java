// Stands in for the ad SDK's task that delivers a playback state event to its dispatcher. Plain: it
// holds the event for the dispatcher's thread and does nothing more.
package app.playback;

import actions.EventDispatcher;

public final class StateEventTask implements Runnable {
    public final int event;
    public final EventDispatcher dispatcher;

    public StateEventTask(int event, EventDispatcher dispatcher) {
        this.event = event;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
    }
}
