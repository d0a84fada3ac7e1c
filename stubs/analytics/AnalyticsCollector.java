// Stand-in for a Media3/ExoPlayer internal (a private member or lambda) that the app's code reaches; only the members the app's code uses.
package analytics;

public class AnalyticsCollector {
    public EventTime currentEventTime() { return new EventTime(); }
    public void send(EventTime eventTime, int eventFlag, events.EventDispatch event) {}
}
