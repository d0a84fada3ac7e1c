// Stand-in for the Five ad SDK's event tracker (not served here): the URL tracked for one beacon event.
package beacon;

public class EventTracker {
    public final P3.a_2 event;
    public final String url;

    public EventTracker(P3.a_2 event, String url) {
        this.event = event;
        this.url = url;
    }
}
