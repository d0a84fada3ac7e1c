// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adstate;

public class ImpressionTracker {
    public android.os.Handler handler;
    /** The beacons and trackers of the ad's data, each for one beacon event. */
    public static class AdData { public java.util.List<Object> eventBeacons; public java.util.List<Object> eventTrackers; }
    public static class AdSession { public AdData adData = new AdData(); }
    public static class UrlTracker { public void track(String url) {} }
    public AdSession adSession = new AdSession();
    public UrlTracker tracker = new UrlTracker();
    public void sendBeacon(String url, long timeMs, double positionMs, P3.a_2 event, Object extra) {}
    /** The ad's state: its ad (a), whose data (w) holds the viewable-impression beacon URL (b). */
    public static class Urls { public String b; }
    public static class Ad { public Urls w = new Urls(); }
    public static class State { public Ad a = new Ad(); }
    public State f = new State();
    /** The beacon kinds reported so far. */
    public final java.util.Set<P3.c_2> reported = java.util.EnumSet.noneOf(P3.c_2.class);
    /** Sends the beacon of an event type, when it has a URL. */
    public void b(int eventType, long timeMs, double positionMs, String url, Object extra) {
        if (url != null) sendBeacon(url, timeMs, positionMs, null, extra);
    }
    public void c(P3.c_2 kind) { reported.add(kind); }
}
