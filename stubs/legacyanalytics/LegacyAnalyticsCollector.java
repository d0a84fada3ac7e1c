// Stand-in for a Media3/ExoPlayer internal (a private member or lambda) that the app's code reaches; only the members the app's code uses.
package legacyanalytics;

public class LegacyAnalyticsCollector {
    public LegacyEventTime currentEventTime() { return new LegacyEventTime(); }
    public void send(LegacyEventTime eventTime, int eventFlag, events.EventDispatch event) {}
}
