// Stand-in for the Five ad SDK's event beacon (not served here): the URL sent for one beacon event.
package beacon;

public class EventBeacon {
    public final P3.a_2 event;
    public final String url;

    public EventBeacon(P3.a_2 event, String url) {
        this.event = event;
        this.url = url;
    }
}
