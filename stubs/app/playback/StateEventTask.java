// Stands in for the ad SDK's task that delivers a playback state event to its dispatcher. Plain: it
// holds the event for the dispatcher's thread and does nothing more.
package app.playback;

import actions.ActionContext;

public final class StateEventTask implements Runnable {
    public final int event;
    public final ActionContext dispatcher;

    public StateEventTask(int event, ActionContext dispatcher) {
        this.event = event;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
    }
}
