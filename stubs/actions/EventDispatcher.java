// Stands in for the ad SDK's event dispatcher: the handler its events are posted to.
package actions;

public final class EventDispatcher {
    public final Object handler;

    public EventDispatcher(Object handler) {
        this.handler = handler;
    }
}
