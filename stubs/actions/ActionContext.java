// Stands in for the ad SDK's event dispatcher: the handler its events are posted to.
package actions;

public final class ActionContext {
    public final Object handler;

    public ActionContext(Object handler) {
        this.handler = handler;
    }
}
